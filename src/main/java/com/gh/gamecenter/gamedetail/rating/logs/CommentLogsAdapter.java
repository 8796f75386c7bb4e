/*
 * Shows a game's rating comment log as a RecyclerView list of comment rows followed by one footer
 * row. getItemViewType marks only the last position as type 101. onCreateViewHolder turns that
 * type into a FooterViewHolder and every other type into a bound comment row, and onBindViewHolder
 * fills each row from the RatingComment at the same index. Comment text goes through
 * formatContent, which parses tag pairs into styled segments and joins them into one
 * SpannableStringBuilder. The view model is kept so the footer can be bound with it, together with
 * the loading, error and end-of-list state from ListAdapter.
 */
package com.gh.gamecenter.gamedetail.rating.logs;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.NormalListViewModel;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.GameCommentLogItemBinding;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.feature.entity.Auth;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.analytics.ArticleUiUtils;

/**
 * Row count and row type both depend on mEntityList inherited from ListAdapter; positions below
 * its size map one-to-one to its entries.
 */
public final class CommentLogsAdapter extends ListAdapter<RatingComment> {

    /**
     * Handed to the footer on bind; comment rows do not use it.
     */
    @NotNull
    public final NormalListViewModel<RatingComment> viewModel;

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views directly.
     */
    public final class CommentLogItemViewHolder extends BaseRecyclerViewHolder<Object> {

        @NotNull
        public final GameCommentLogItemBinding binding;

        public CommentLogItemViewHolder(@NotNull GameCommentLogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final GameCommentLogItemBinding getBinding() {
            return this.binding;
        }
    }

    public CommentLogsAdapter(@NotNull Context context, @NotNull NormalListViewModel<RatingComment> viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so no footer shows either; otherwise one extra
        // position is added for the footer, e.g. 3 comments give 4 rows.
        List<RatingComment> list = this.mEntityList;
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return this.mEntityList.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Only the final position is the footer type, so every other position stays a valid index
        // into mEntityList.
        if (i == getItemCount() - 1) {
            return 101;
        }
        return 100;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof CommentLogItemViewHolder) {
            RatingComment commentLog = (RatingComment) this.mEntityList.get(i);
            CommentLogItemViewHolder logItemViewHolder = (CommentLogItemViewHolder) holder;
            ImageUtils.display(logItemViewHolder.getBinding().userIcon, commentLog.getUser().getIcon());
            SimpleDraweeView simpleDraweeView = logItemViewHolder.getBinding().userBadge;
            Auth auth = commentLog.getUser().getAuth();
            // Users with no Auth object pass a null icon instead of failing on getIcon().
            ImageUtils.display(simpleDraweeView, auth != null ? auth.getIcon() : null);
            ViewGroup viewGroup = logItemViewHolder.getBinding().containerLayout;
            Context mContext = this.mContext;
            // Colors are resolved from resource ids against the adapter's context on every bind,
            // so a recycled row always has them set again.
            viewGroup.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, mContext));
            logItemViewHolder.getBinding().userNameTv.setText(commentLog.getUser().getName());
            TextView textView = logItemViewHolder.getBinding().userNameTv;
            Context mContext2 = this.mContext;
            textView.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100621, mContext2));
            logItemViewHolder.getBinding().ratingStart.setRating(commentLog.getStar());
            logItemViewHolder.getBinding().timeTv.setText(ArticleUiUtils.formatRelativeTime(commentLog.getTime()));
            TextView textView2 = logItemViewHolder.getBinding().content;
            Context mContext3 = this.mContext;
            textView2.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, mContext3));
            // Content is never shown raw; its markup is first turned into spans.
            logItemViewHolder.getBinding().content.setText(formatContent(commentLog.getContent()));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindWithRetry(viewModel, this.mIsLoading, isNetworkError(), mIsOver);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
        // Type 101 comes only from getItemViewType for the last row.
        if (i == 101) {
            View inflate = this.mLayoutInflater.inflate(2131559630, parent, false);
            return new FooterViewHolder(inflate);
        }
        View inflate2 = this.mLayoutInflater.inflate(R.layout.game_comment_log_item, parent, false);
        GameCommentLogItemBinding bind = GameCommentLogItemBinding.bind(inflate2);
        return new CommentLogItemViewHolder(bind);
    }

    // Splits <strike> and <background> markup into plain (0), struck-through (1) and highlighted (2) segments
    public final SpannableStringBuilder formatContent(String origin) {
        String text = origin;
        ArrayList<SpanSegment> segments = new ArrayList<>();
        String text2 = text;
        // Counts passes so the loop stops after 50 even when the remaining text holds both tags of
        // a pair but none can be consumed, as in "</strike>x<strike>", where each pass leaves
        // text2 unchanged.
        int count = 0;
        // Each pass consumes one tag pair at the front of text2, adds the text before it as plain
        // and the text inside it as styled, then keeps only what follows the closing tag. For
        // "a<strike>b</strike>c" the first pass adds (0,"a") and (1,"b") and leaves "c", which the
        // tail step adds as plain.
        do {
            count++;
            int deleteIndex = StringsKt.indexOf(text2, "<strike>", 0, false);
            int bgColorIndex = StringsKt.indexOf(text2, "<background>", 0, false);
            // An opening tag with no closing tag after it cannot be consumed, so it is not chosen.
            if (deleteIndex != -1 && StringsKt.indexOf(text2, "</strike>", deleteIndex, false) == -1) {
                deleteIndex = -1;
            }
            if (bgColorIndex != -1 && StringsKt.indexOf(text2, "</background>", bgColorIndex, false) == -1) {
                bgColorIndex = -1;
            }
            // Picks whichever usable opening tag comes first; the two tags can never start at the
            // same index, so the >= only settles the order.
            if (bgColorIndex != -1 && (deleteIndex == -1 || deleteIndex >= bgColorIndex)) {
                // Splitting with limit 2 cuts at the first opening tag only, and the second split
                // cuts the remainder at the first closing tag after it, so later or repeated tags
                // are left for later passes.
                List<String> ls = new Regex("<background>").split(text2, 2);
                String[] strArr = new String[0];
                String[] split = ls.toArray(strArr);
                if (split.length == 2) {
                    List<String> closingParts = new Regex("</background>").split(split[1], 2);
                    String[] strArr2 = new String[0];
                    String[] split2 = closingParts.toArray(strArr2);
                    if (split2.length == 2) {
                        text2 = split2[1];
                        String before = split[0];
                        String inside = split2[0];
                        // Empty pieces are dropped so adjacent tags add no zero-length segments.
                        if (before.length() > 0) {
                            segments.add(new SpanSegment(0, before));
                        }
                        if (inside.length() > 0) {
                            segments.add(new SpanSegment(2, inside));
                        }
                    }
                }
            } else {
                // Also runs when neither tag is usable; then a split yields fewer than two parts
                // and text2 stays unchanged, which ends the loop unless both tags of a pair still
                // appear somewhere.
                List<String> ls = new Regex("<strike>").split(text2, 2);
                String[] strArr = new String[0];
                String[] split = ls.toArray(strArr);
                if (split.length == 2) {
                    List<String> closingParts = new Regex("</strike>").split(split[1], 2);
                    String[] strArr2 = new String[0];
                    String[] split2 = closingParts.toArray(strArr2);
                    if (split2.length == 2) {
                        text2 = split2[1];
                        String before = split[0];
                        String inside = split2[0];
                        if (before.length() > 0) {
                            segments.add(new SpanSegment(0, before));
                        }
                        if (inside.length() > 0) {
                            segments.add(new SpanSegment(1, inside));
                        }
                    }
                }
            }
        } while ((StringsKt.contains(text2, "<strike>", false) && StringsKt.contains(text2, "</strike>", false)
                || StringsKt.contains(text2, "<background>", false) && StringsKt.contains(text2, "</background>", false))
                && count < 50);
        // Whatever follows the last consumed pair, including any unconsumed tags, is shown as
        // plain text.
        if (text2.length() > 0) {
            segments.add(new SpanSegment(0, text2));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Segments stay empty only when no non-empty piece was found, and then the original string
        // is appended exactly as passed in.
        if (!segments.isEmpty()) {
            for (SpanSegment element : segments) {
                String content = element.getContent();
                builder.append(content);
                if (element.getStyle() == 1) {
                    Context mContext = this.mContext;
                    int color = ExtensionsKt.getColorByIdWithContext(2131099907, mContext);
                    // Each span covers just the content appended above, from the new length minus
                    // the content length up to the new length.
                    builder.setSpan(new ForegroundColorSpan(color), builder.length() - content.length(), builder.length(), 33);
                    builder.setSpan(new StrikethroughSpan(), builder.length() - content.length(), builder.length(), 33);
                } else if (element.getStyle() == 2) {
                    Context mContext2 = this.mContext;
                    int color2 = ExtensionsKt.getColorByIdWithContext(2131100646, mContext2);
                    builder.setSpan(new ForegroundColorSpan(color2), builder.length() - content.length(), builder.length(), 33);
                    Context mContext3 = this.mContext;
                    int color3 = ExtensionsKt.getColorByIdWithContext(2131100643, mContext3);
                    builder.setSpan(new BackgroundColorSpan(color3), builder.length() - content.length(), builder.length(), 33);
                }
            }
        } else {
            builder.append(origin);
        }
        return builder;
    }

    @NotNull
    public final NormalListViewModel<RatingComment> getViewModel() {
        return this.viewModel;
    }

    /**
     * Immutable pairing of a text piece with the style code formatContent reads when applying
     * spans; any code other than 1 or 2 gets no span.
     */
    public static final class SpanSegment {

        @NotNull
        public final String content;

        public final int style;

        public SpanSegment(int style, @NotNull String content) {
            this.style = style;
            this.content = content;
        }

        @NotNull
        public final String getContent() {
            return this.content;
        }

        public final int getStyle() {
            return this.style;
        }
    }
}
