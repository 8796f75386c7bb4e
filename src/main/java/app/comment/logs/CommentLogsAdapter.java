/*
 * Shows paged rating comments in a RecyclerView with a trailing loading footer, and turns inline
 * <strike> and <background> markers in the comment text into styled spans. getItemCount and
 * getItemViewType reserve the last position for the footer, and onCreateViewHolder inflates a
 * layout for each of the two view types. onBindViewHolder fills comment rows from items or passes
 * the view model's loading, error and end flags to the footer. buildStyledText first cuts the text
 * into typed LogSegment pieces, then appends them to a SpannableStringBuilder with colours
 * resolved through mContext.
 */
package app.comment.logs;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import app.paging.BasePagedViewModel;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.GameCommentLogItemBinding;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.feature.entity.Auth;

import app.analytics.ArticleUiUtils;

import app.tracking.ExtensionsKt;

import kotlin.text.StringsKt;
import kotlin.text.Regex;

import app.paging.BaseListAdapter;

import app.crash.ItemViewHolder;

import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import org.jetbrains.annotations.NotNull;

public final class CommentLogsAdapter extends BaseListAdapter<RatingComment> {
    @NotNull
    public final BasePagedViewModel<RatingComment, RatingComment> viewModel;

    public CommentLogsAdapter(@NotNull Context context, @NotNull BasePagedViewModel<RatingComment, RatingComment> viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Any other holder type receives no binding here.
        if (holder instanceof CommentViewHolder) {
            RatingComment item = this.items.get(position);
            CommentViewHolder viewHolder = (CommentViewHolder) holder;

            // 用户头像
            ImageUtils.display(viewHolder.getBinding().userIcon, item.getUser().getIcon());
            // A user without auth passes null to the badge image, so the badge is not loaded from
            // any earlier auth.
            Auth auth = item.getUser().getAuth();
            ImageUtils.display(viewHolder.getBinding().userBadge,
                    auth != null ? auth.getIcon() : null);

            // 设置背景颜色
            viewHolder.getBinding().containerLayout.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, mContext));

            // 用户名称
            viewHolder.getBinding().userNameTv.setText(item.getUser().getName());
            viewHolder.getBinding().userNameTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_black, mContext));

            // 评分
            viewHolder.getBinding().ratingStart.setRating(item.getStar());

            // 时间
            viewHolder.getBinding().timeTv.setText(ArticleUiUtils.formatRelativeTime(item.getTime()));

            // 评论内容
            viewHolder.getBinding().content.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, mContext));
            // The content colour is set first and acts as the default for segments that carry no
            // span of their own; struck and highlighted segments override it with their own
            // foreground spans.
            viewHolder.getBinding().content.setText(buildStyledText(item.getContent()));

        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).updateState(viewModel, this.isLoading, this.isNetworkError, this.isOver);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // 101 is the footer type that getItemViewType returns for the last position; every other
        // type becomes a comment row.
        if (viewType == 101) {
            View view = inflater.inflate(R.layout.refresh_footerview, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.game_comment_log_item, parent, false);
            GameCommentLogItemBinding binding = GameCommentLogItemBinding.bind(view);
            return new CommentViewHolder(binding);
        }
    }

    @NotNull
    public final BasePagedViewModel<RatingComment, RatingComment> getViewModel() {
        return viewModel;
    }

    @Override
    public int getItemCount() {
        // The footer slot exists only when there are items, so a null or empty list shows no rows
        // at all, not even a loading footer. With 5 items the count is 6.
        if (this.items != null && !this.items.isEmpty()) {
            return this.items.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; with 6 positions, 0 to 4 are comments (type 100)
        // and 5 is the footer (type 101).
        if (position == getItemCount() - 1) {
            return 101;
        } else {
            return 100;
        }
    }

    /**
     * Keeps the view binding so that onBindViewHolder can reach the row's views without looking
     * them up again.
     */
    public final class CommentViewHolder extends ItemViewHolder<Object> {
        @NotNull
        public final GameCommentLogItemBinding binding;

        public CommentViewHolder(@NotNull GameCommentLogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public GameCommentLogItemBinding getBinding() {
            return binding;
        }
    }

    // 文本片段：type 0 普通，1 删除线，2 背景高亮
    public static final class LogSegment {
        public final int type;
        @NotNull
        public final String text;

        public LogSegment(int type, @NotNull String text) {
            this.type = type;
            this.text = text;
        }

        public int getType() {
            return type;
        }

        @NotNull
        public String getText() {
            return text;
        }
    }

    /**
     * Each pass consumes the earliest complete tag pair.
     * "a<strike>b</strike>c<background>d</background>" first yields (0,"a"),(1,"b") and leaves
     * "c<background>d</background>". The next pass yields (0,"c"),(2,"d") and leaves "", so no
     * tail segment is added.
     */
    public final SpannableStringBuilder buildStyledText(String content) {
        java.util.ArrayList<LogSegment> segments = new java.util.ArrayList<>();
        String remaining = content;
        final int maxIterations = 50; // 防止无限循环
        int iterations = 0;

        do {
            iterations++;
            
            // 检查两种标签
            int strikeStart = StringsKt.indexOf(remaining, "<strike>", 0, false);
            int backgroundStart = StringsKt.indexOf(remaining, "<background>", 0, false);
            // An opening tag with no closing tag after it cannot be consumed, so it is not chosen.
            if (strikeStart != -1 && StringsKt.indexOf(remaining, "</strike>", strikeStart, false) == -1) {
                strikeStart = -1;
            }
            if (backgroundStart != -1 && StringsKt.indexOf(remaining, "</background>", backgroundStart, false) == -1) {
                backgroundStart = -1;
            }
            
            // 优先处理更早出现的标签
            boolean processBackground = false;
            // Two different tags cannot start at the same index, so the strict comparison fully
            // decides the order, and strike is chosen only when it is the sole valid tag or comes
            // first.
            if (backgroundStart != -1 && (strikeStart == -1 || backgroundStart < strikeStart)) {
                processBackground = true;
            }
            
            if (processBackground) {
                // A limit of 2 splits only at the first opening tag and the first following
                // closing tag, so tags nested inside the chosen span stay as literal text within
                // that segment.
                String[] parts = new Regex("<background>").split(remaining, 2).toArray(new String[0]);
                if (parts.length == 2) {
                    String afterBg = parts[1];
                    String[] parts2 = new Regex("</background>").split(afterBg, 2).toArray(new String[0]);
                    if (parts2.length == 2) {
                        String prefix = parts[0];
                        String backgroundText = parts2[0];
                        remaining = parts2[1];
                        
                        // 添加前缀文本
                        if (prefix.length() > 0) {
                            segments.add(new LogSegment(0, prefix));
                        }
                        // 添加背景文本
                        if (backgroundText.length() > 0) {
                            segments.add(new LogSegment(2, backgroundText)); // type 2: background
                        }
                    }
                }
            } else {
                String[] parts = new Regex("<strike>").split(remaining, 2).toArray(new String[0]);
                if (parts.length == 2) {
                    String afterOpen = parts[1];
                    String[] parts2 = new Regex("</strike>").split(afterOpen, 2).toArray(new String[0]);
                    if (parts2.length == 2) {
                        String prefix = parts[0];
                        String strikeText = parts2[0];
                        remaining = parts2[1];
                        if (prefix.length() > 0) {
                            segments.add(new LogSegment(0, prefix));
                        }
                        if (strikeText.length() > 0) {
                            segments.add(new LogSegment(1, strikeText));
                        }
                    }
                }
            }
        } while (((StringsKt.contains(remaining, "<strike>", false) && StringsKt.contains(remaining, "</strike>", false)) ||
                 (StringsKt.contains(remaining, "<background>", false) && StringsKt.contains(remaining, "</background>", false))) &&
                 iterations < maxIterations);

        // 添加剩余文本
        if (remaining.length() > 0) {
            segments.add(new LogSegment(0, remaining));
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!segments.isEmpty()) {
            for (LogSegment segment : segments) {
                String text = segment.getText();
                builder.append(text);

                if (segment.getType() == 1) {
                    // 删除线文本
                    int grayColor = ExtensionsKt.getColorWithContext(R.color.hint, mContext);
                    // The segment was just appended, so its span runs from the builder's old
                    // length to its new length.
                    int start = builder.length() - text.length();
                    int end = builder.length();
                    builder.setSpan(new ForegroundColorSpan(grayColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (segment.getType() == 2) {
                    // 背景高亮文本
                    int textColor = ExtensionsKt.getColorWithContext(R.color.text_white, mContext);
                    int backgroundColor = ExtensionsKt.getColorWithContext(R.color.text_theme, mContext);
                    int start = builder.length() - text.length();
                    int end = builder.length();
                    builder.setSpan(new ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new android.text.style.BackgroundColorSpan(backgroundColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            // 无片段时直接显示原文
            builder.append(content);
        }

        return builder;
    }

}
