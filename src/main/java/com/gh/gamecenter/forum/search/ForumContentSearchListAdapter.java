/*
 * Binds forum search results to a RecyclerView list that ends in a loading footer, and picks one
 * of two row layouts from the entrance string fixed at construction. setData swaps in the new
 * result list and then either appends rows or fully refreshes them. onCreateViewHolder and
 * onBindViewHolder test the same final entrance value, so the holder made for a row always matches
 * the cast used when binding it. On each bind, an item gets a Questions object built from its own
 * fields, is reported once as shown through the tracker, and gets a click listener that records
 * the click and opens the article, video or question detail screen. getSyncData exposes the items
 * by id for page syncing.
 */
package com.gh.gamecenter.forum.search;

import forum.search.ForumContentSearchListViewModel;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.TrimmedPaddingTextView;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding;
import com.gh.gamecenter.databinding.ForumSearchContentListBinding;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.Badge;
import com.gh.gamecenter.feature.entity.Questions;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.forum.home.ForumArticleAskItemViewHolder;
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.ArticleUiUtils;
import helper.AnalyticsTracker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.utils.CenteredImageSpan;
import app.utils.TimeUtils;
import app.utils.ColoredSpanBuilder;

import kotlin.text.StringsKt;

import account.UserSession;

import com.gh.common.syncpage.ISyncAdapterHandler;

/**
 * Content rows use view type 100 and the single trailing footer uses 101. The parent adapter
 * supplies mContext, mLayoutInflater, mEntityList and the footer state flags read here, since none
 * of them are declared in this class.
 */
public final class ForumContentSearchListAdapter extends ListAdapter<AnswerEntity> implements ISyncAdapterHandler {

    public static final String FORUM_DETAIL_LABEL = "查看论坛详情";
    public static final Companion Companion = new Companion();
    /**
     * Supplies the search key sent with each search click event, and the current page number that
     * setData uses to choose between appending and a full refresh.
     */
    public final ForumContentSearchListViewModel viewModel;
    /**
     * When this equals 论坛首页+(搜索), rows use the community answer item layout; otherwise they use
     * the search content list layout. It is also passed on as the entrance of the detail screens
     * opened from rows.
     */
    public final String entrance;
    /**
     * Receives a show event once per item id, and a detail-click event after each navigation. It
     * is also handed to ForumArticleAskItemViewHolder for rows built in the forum home layout.
     */
    public final ForumContentSearchTracker eventListener;
    /**
     * Ids whose show event has already been sent, so rebinding a row after scrolling back does not
     * report it again. setData clears it on every full refresh, so reloaded items are reported
     * once more.
     */
    public final Set<String> exposedIds = new LinkedHashSet<>();

    public ForumContentSearchListAdapter(@NotNull Context context, @NotNull ForumContentSearchListViewModel mListViewModel,
            @NotNull String mEntrance, @NotNull ForumContentSearchTracker eventListener) {
        super(context);

        viewModel = mListViewModel;
        entrance = mEntrance;
        this.eventListener = eventListener;
    }

    public final String getEntrance() {
        return entrance;
    }

    public final ForumContentSearchListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Holder for the layout used outside the forum home entrance. It only keeps the binding, so
     * bind code can switch between the normal container and the embedded answer item.
     */
    public static final class ForumSearchContentListViewHolder extends BaseRecyclerViewHolder<Object> {

        public final ForumSearchContentListBinding binding;

        public ForumSearchContentListViewHolder(@NotNull ForumSearchContentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ForumSearchContentListBinding getBinding() {
            return binding;
        }
    }

    @Override
    @Nullable
    public Pair<String, Object> getSyncData(int position) {
        // Any position at or past the item count yields null, so the footer slot at index size is
        // never synced.
        if (position >= mEntityList.size()) {
            return null;
        }
        AnswerEntity answerEntity = mEntityList.get(position);
        // A null id is sent as an empty-string key, while the entity itself is still returned.
        return new Pair<>(answerEntity.getId() == null ? "" : answerEntity.getId(), answerEntity);
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the footer. Otherwise one slot is added for the
        // footer, so 20 items give a count of 21.
        return !mEntityList.isEmpty() ? mEntityList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一项为底部加载视图
        if (position == getItemCount() - 1) {
            // Only the last slot is the footer. Because getItemCount adds it only for a non-empty
            // list, position 0 of an empty list is never asked for.
            return 101;
        }

        return 100;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 100: // 内容条目
                // The item is read by the same index as the row, which works because the footer is
                // always the final slot.
                final AnswerEntity item = mEntityList.get(position);

                // Questions is rebuilt from the item's own id, title and answer count on every
                // bind. Later reads of item.getQuestions() therefore see the same id and title as
                // the item itself.
                Questions questions = new Questions();
                questions.setId(item.getId());
                questions.setTitle(item.getTitle());
                questions.setAnswerCount(item.getCount().getAnswer());
                item.setQuestions(questions);

                // Linear scan of the exposed ids. Intrinsics.areEqual also matches a null id
                // against a stored null, so an item without an id is reported only once.
                boolean isExposed = true;
                for (String id : exposedIds) {
                    if (Intrinsics.areEqual(item.getId(), id)) {
                        isExposed = false;
                        break;
                    }
                }
                if (isExposed) {
                    // The stored id comes from the Questions object built above, so it equals
                    // item.getId() and matches what the scan compares against.
                    exposedIds.add(item.getQuestions().getId());
                    eventListener.trackItemShow(item.getId(), item.getType(), ForumContentSearchTracker.Companion.toSourceName(item.getQuestions().getTitle()),
                            position);
                }

                // Must agree with the entrance test in onCreateViewHolder, because the holder is
                // cast to the class created there.
                if (Intrinsics.areEqual(entrance, "论坛首页+(搜索)")) {
                    ForumArticleAskItemViewHolder holder2 = (ForumArticleAskItemViewHolder) holder;
                    holder2.bindAnswer(item, entrance, "", position);

                    if (Intrinsics.areEqual(item.getType(), "question")) {
                        holder2.getBinding().content.setVisibility(View.GONE);
                        String title = item.getQuestions().getTitle();
                        if (title == null) {
                            title = "";
                        }
                        // The two spaces give one character for the ask-label image span at index
                        // 0 and one as a gap before the HTML title. A null title becomes empty,
                        // leaving just the label.
                        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder("  ");
                        spannableBuilder.setSpan(new CenteredImageSpan(mContext, com.gh.gamecenter.R.drawable.ic_ask_label), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableBuilder.append(ExtensionsKt.htmlToSpanned(title));
                        holder2.getBinding().title.setText(spannableBuilder);
                    } else {
                        if (Intrinsics.areEqual(item.getType(), "video")) {
                            TrimmedPaddingTextView content = holder2.getBinding().content;
                            // Video rows show the content line only when the description has text.
                            // Every other non-question type always shows it.
                            ExtensionsKt.setViewGoneOrVisible(content, item.getDescription().length() == 0);
                        } else {
                            holder2.getBinding().content.setVisibility(View.VISIBLE);
                        }
                        // The plain title is used when the item has no videos. The video label is
                        // appended whenever the item has videos.
                        if (item.getVideos().isEmpty()) {
                            TextView textView = holder2.getBinding().title;
                            String title3 = item.getQuestions().getTitle();
                            textView.setText(title3 != null ? ExtensionsKt.htmlToSpanned(title3) : null);
                        } else {
                            // Unlike the question label, this image covers the second of the two
                            // spaces and is appended after the title. The title reads text, gap,
                            // video label.
                            SpannableStringBuilder videoImg = new ColoredSpanBuilder("  ")
                                    .withImage(1, 2, com.gh.gamecenter.R.drawable.ic_article_video_label)
                                    .build();
                            TextView textView = holder2.getBinding().title;
                            SpannableStringBuilder contentText = new SpannableStringBuilder();
                            String title2 = item.getQuestions().getTitle();
                            textView.setText(contentText.append(title2 != null ? ExtensionsKt.htmlToSpanned(title2) : null).append(videoImg));
                        }
                    }

                    TextView textView = holder2.getBinding().content;

                    // Any type containing video takes the description, and every other type the
                    // HTML-converted brief, with a null brief clearing the text. For questions
                    // this still runs, although the content view was hidden above.
                    textView.setText((Spanned) (
                            StringsKt.contains(item.getType(), "video", false)
                                    ? ExtensionsKt.htmlToSpanned(item.getDescription())
                                    : (item.getBrief() != null) ? ExtensionsKt.htmlToSpanned(item.getBrief()) : null
                            )
                    );

                    holder.itemView.setOnClickListener(view -> {
                        // Combined page title saved on the holder before navigation. It is checked
                        // for null in each branch except the question one.
                        String pageEntrance = BaseActivity.combineTitles(entrance, "");
                        // Official forums are labelled 综合论坛. Any other bbs type, including null,
                        // becomes 游戏论坛.
                        String bbsType = "综合论坛";
                        if (!Intrinsics.areEqual(item.getBbs().getType(), "official_bbs")) {
                            bbsType = "游戏论坛";
                        }
                        String contentType = item.getType();
                        // Only community_article and video are matched exactly. Every other type,
                        // question included, falls to the question detail branch and is tracked as
                        // 提问帖.
                        if (Intrinsics.areEqual(contentType, "community_article")) {
                            // The position is sent one-based, so the first row reports 1. A null
                            // item or user id is sent as an empty string.
                            AnalyticsTracker.INSTANCE.trackSearchContentClick("内容tab", item.getBbs().getId(), bbsType,
                                    item.getId() == null ? "" : item.getId(), "帖子", item.getUser().getId() == null ? "" : item.getUser().getId(), viewModel.getSearchKey(), position + 1);
                            ForumArticleAskItemViewHolder vh = (ForumArticleAskItemViewHolder) holder;
                            Intrinsics.checkNotNull(pageEntrance);
                            vh.setSavedEntrance(pageEntrance);
                            StringBuilder feedbackContent = new StringBuilder();
                            feedbackContent.append(item.getTitle()).append('（').append(item.getId()).append('）');
                            Context context = mContext;
                            CommunityEntity communityEntity = new CommunityEntity(item.getBbs().getId(), null, 2, null);
                            String id = item.getId();
                            // An article with a null id throws here before any screen opens. The
                            // question branch substitutes an empty string instead.
                            Intrinsics.checkNotNull(id);
                            context.startActivity(ArticleDetailActivity.createIntentWithColumn(context, communityEntity, id, entrance, "", null, "社区-搜索-内容榜单"));
                        } else if (Intrinsics.areEqual(contentType, "video")) {
                            AnalyticsTracker.INSTANCE.trackSearchContentClick("内容tab", item.getBbs().getId(), bbsType,
                                    item.getId() == null ? "" : item.getId(), "视频帖", item.getUser().getId() == null ? "" : item.getUser().getId(), viewModel.getSearchKey(), position + 1);
                            ForumArticleAskItemViewHolder vh = (ForumArticleAskItemViewHolder) holder;
                            Intrinsics.checkNotNull(pageEntrance);
                            vh.setSavedEntrance(pageEntrance);
                            StringBuilder feedbackContent = new StringBuilder();
                            feedbackContent.append(item.getTitle()).append('（').append(item.getId()).append('）');
                            ForumVideoDetailActivity.Companion companion = ForumVideoDetailActivity.Companion;
                            Context context = mContext;
                            // The video screen gets the item id as is, without a null check.
                            context.startActivity(companion.createIntent(context, item.getId(), item.getBbs().getId(), "社区-搜索-内容榜单"));
                        } else {
                            AnalyticsTracker.INSTANCE.trackSearchContentClick("内容tab", item.getBbs().getId(), bbsType,
                                    item.getId() == null ? "" : item.getId(), "提问帖", item.getUser().getId() == null ? "" : item.getUser().getId(), viewModel.getSearchKey(), position + 1);
                            ForumArticleAskItemViewHolder vh = (ForumArticleAskItemViewHolder) holder;
                            Intrinsics.checkNotNull(pageEntrance);
                            vh.setSavedEntrance(pageEntrance);
                            StringBuilder feedbackContent = new StringBuilder();
                            feedbackContent.append(item.getTitle()).append('（').append(item.getId()).append('）');
                            NewQuestionDetailActivity.Companion companion = NewQuestionDetailActivity.Companion;
                            Context context = mContext;
                            String id = item.getId();
                            context.startActivity(companion.getIntent(context, id == null ? "" : id, entrance, "", "社区-搜索-内容榜单"));
                        }
                        // Sent after the activity has been started, with the zero-based position,
                        // unlike the one-based value given to the search click event.
                        eventListener.trackDetailClick(item.getId(), item.getType(), ForumContentSearchTracker.Companion.toSourceName(item.getQuestions().getTitle()), position);
                    });
                } else {
                    // Outside the forum home entrance, a video row shows the embedded answer
                    // layout and hides the normal container. Every other type does the reverse.
                    ForumSearchContentListViewHolder holder2 = (ForumSearchContentListViewHolder) holder;
                    if (Intrinsics.areEqual(item.getType(), "video")) {
                        holder2.getBinding().normalContainer.setVisibility(View.GONE);
                        holder2.getBinding().includedAnswerItem.getRoot().setVisibility(View.VISIBLE);
                        CommunityAnswerItemBinding includedAnswerItemBinding = holder2.getBinding().includedAnswerItem;

                        TrimmedPaddingTextView questionTitle = includedAnswerItemBinding.questionTitle;
                        // The type is always video in this branch, so the answer checks are fixed:
                        // this call always gets true, and the one for title further down always
                        // gets false.
                        ExtensionsKt.setViewGoneOrVisible(questionTitle, !Intrinsics.areEqual(item.getType(), "answer"));

                        includedAnswerItemBinding.questionTitle.setText(item.getQuestions().getTitle());
                        includedAnswerItemBinding.userName.setText(item.getUser().getName());
                        includedAnswerItemBinding.userBadgeName.setText(item.getUser().getBadge() == null ? null : item.getUser().getBadge().getName());

                        SimpleDraweeView simpleDraweeView = includedAnswerItemBinding.userBadgeIcon;
                        Badge badge = item.getUser().getBadge();
                        // A missing badge passes a null icon. The same null check then toggles the
                        // badge icon view just below.
                        ImageUtils.display(simpleDraweeView, badge != null ? badge.getIcon() : null);
                        SimpleDraweeView simpleDraweeView1 = includedAnswerItemBinding.quoteUserIcon;
                        String userIcon = null;
                        AnswerEntity answer = item.getQuote();
                        UserEntity answerUser;
                        // The quote's user icon is used only when both the quote and its user
                        // exist; otherwise null is displayed.
                        if (answer != null && (answerUser = answer.getUser()) != null) {
                            userIcon = answerUser.getIcon();
                        }
                        ImageUtils.display(simpleDraweeView1, userIcon);

                        SimpleDraweeView simpleDraweeView2 = includedAnswerItemBinding.userBadgeIcon;
                        ExtensionsKt.setViewGoneOrVisible(simpleDraweeView2, item.getUser().getBadge() == null);

                        TextView concernBtn = includedAnswerItemBinding.concernBtn;
                        // The follow button is toggled when the viewer already follows, or when
                        // the author is the signed-in user.
                        ExtensionsKt.setViewGoneOrVisible(concernBtn, item.getMe().isFollower() || Intrinsics.areEqual(item.getUser().getId(), UserSession.getInstance().getUserId()));
                        // The separator uses the same three conditions that drive the statusTv
                        // visibility call below, so it goes with the status label. A followed item
                        // with time t shows " · " followed by the relative time.
                        includedAnswerItemBinding.timeTv.setText((item.getMe().isFollower() || Intrinsics.areEqual(item.getStatus(), "pending") || Intrinsics.areEqual(item.getStatus(), "fail") ? " · " : "") + ArticleUiUtils.formatRelativeTime(item.getTime()));
                        TextView statusTv = includedAnswerItemBinding.statusTv;
                        // The argument is true only when the viewer does not follow and the status
                        // is neither pending nor fail. For example, pending gives true ^ true,
                        // which is false.
                        ExtensionsKt.setViewGoneOrVisible(statusTv, (Intrinsics.areEqual(item.getStatus(), "pending") || Intrinsics.areEqual(item.getStatus(), "fail") ? true : item.getMe().isFollower()) ^ true);

                        // Following outranks the status, so a followed item whose status is fail
                        // still shows follow_status. The text, colour and icon below use the same
                        // order, with fail as the fallback for any other status.
                        includedAnswerItemBinding.statusTv.setText(item.getMe().isFollower() ? com.gh.gamecenter.R.string.follow_status : Intrinsics.areEqual(item.getStatus(), "pending") ? com.gh.gamecenter.R.string.content_pending_status : com.gh.gamecenter.R.string.fail_status);
                        TextView textView = includedAnswerItemBinding.statusTv;

                        Context context = includedAnswerItemBinding.statusTv.getContext();
                        textView.setTextColor(ExtensionsKt.getColorByIdWithContext(
                                        item.getMe().isFollower()
                                                ? R.color.theme_alpha_80
                                                : Intrinsics.areEqual(item.getStatus(), "pending") ? R.color.add_friends_gray : R.color.text_CCFF5269
                                , context)
                        );
                        TextView statusView = includedAnswerItemBinding.statusTv;
                        ExtensionsKt.setCompoundDrawableRes(statusView
                                , item.getMe().isFollower()
                                ? com.gh.gamecenter.R.drawable.ic_forum_follow
                                : Intrinsics.areEqual(item.getStatus(), "pending") ? com.gh.gamecenter.R.drawable.ic_forum_pending : com.gh.gamecenter.R.drawable.icon_forum_fail
                                , null
                                , null);

                        TrimmedPaddingTextView title3 = includedAnswerItemBinding.title;
                        ExtensionsKt.setViewGoneOrVisible(title3, Intrinsics.areEqual(item.getType(), "answer"));
                        includedAnswerItemBinding.title.setText(StringsKt.contains(item.getType(), "video", false)
                                ? item.getTitle()
                                : item.getQuestions().getTitle());
                        includedAnswerItemBinding.content.setText((CharSequence) (StringsKt.contains(item.getType(), "video", false) ? item.getDescription() : item.getBrief()));

                        // A new rounded grey background with 4dp corners is built on every bind
                        // for the quote box.
                        ViewGroup wrapperLayout = includedAnswerItemBinding.quoteContainer;
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(Color.parseColor("#F5F6F7"));
                        gradientDrawable.setCornerRadius(ExtensionsKt.dpToPx(4));
                        wrapperLayout.setBackground(gradientDrawable);
                        TextView textView2 = includedAnswerItemBinding.quoteUserName;
                        AnswerEntity answer2 = item.getQuote();
                        UserEntity userEntity;
                        textView2.setText((answer2 == null || (userEntity = answer2.getUser()) == null) ? null : userEntity.getName());
                        TextView textView3 = includedAnswerItemBinding.quoteContent;
                        AnswerEntity answer3 = item.getQuote();
                        textView3.setText(answer3 != null ? answer3.getBrief() : null);
                        includedAnswerItemBinding.forumNameTv.setText(item.getBbs().getName());

                        // A separate ForumArticleAskItemViewHolder is built around the embedded
                        // binding, with a null tracker, so this row can reuse its bindAnswer
                        // logic.
                        ForumArticleAskItemViewHolder itemHolder = new ForumArticleAskItemViewHolder(includedAnswerItemBinding, null);
                        itemHolder.bindAnswer(item, entrance, "", position);


                        // Set after bindAnswer, so this listener replaces any click listener
                        // bindAnswer placed on the same view. This path sends only
                        // trackDetailClick, and it does so before opening the video screen.
                        itemHolder.itemView.setOnClickListener(view -> {
                            eventListener.trackDetailClick(item.getId(), item.getType(), ForumContentSearchTracker.Companion.toSourceName(item.getQuestions().getTitle()), position);
                            ForumVideoDetailActivity.Companion companion = ForumVideoDetailActivity.Companion;
                            Context context2 = mContext;
                            context2.startActivity(companion.createIntent(context2, item.getId(), item.getBbs().getId(), "社区-搜索-内容榜单"));
                        });
                    } else {
                        holder2.getBinding().includedAnswerItem.getRoot().setVisibility(View.GONE);
                        holder2.getBinding().normalContainer.setVisibility(View.VISIBLE);
                        ForumSearchContentListBinding binding = holder2.getBinding();

                        ImageView imageView = binding.playIv;
                        // The play icon and duration badge depend on the same empty-videos check,
                        // so they always appear together.
                        ExtensionsKt.setViewGoneOrVisible(imageView, item.getVideos().isEmpty());

                        TextView textView = binding.durationTv;
                        ExtensionsKt.setViewGoneOrVisible(textView, item.getVideos().isEmpty());

                        // Only the first video's duration is shown. 00:00 is written when there
                        // are no videos, but the badge is then toggled by the empty check above.
                        binding.durationTv.setText(!item.getVideos().isEmpty() ? item.getVideos().get(0).getDuration() : "00:00");
                        TextView textView2 = binding.durationTv;
                        GradientDrawable gradientDrawable2 = new GradientDrawable();
                        Context context3 = mContext;
                        gradientDrawable2.setColor(ExtensionsKt.getColorByIdWithContext(R.color.black_alpha_60, context3));
                        gradientDrawable2.setCornerRadius(ExtensionsKt.dpToPx(2));
                        textView2.setBackground(gradientDrawable2);

                        // Builds the counts line, so 5 comments and 12 votes give 5评论 · 12点赞.
                        TextView textView3 = binding.countTv;
                        StringBuilder sb = new StringBuilder();
                        sb.append(item.getCount().getComment());
                        sb.append("评论 · ");
                        sb.append(item.getCount().getVote());
                        sb.append("点赞");
                        textView3.setText(sb.toString());
                        // A null time is formatted as 0.
                        binding.timeTv.setText(TimeUtils.formatTime(
                                item.getTime() != null ? item.getTime() : 0, "yyyy-MM-dd")
                        );

                        if (Intrinsics.areEqual(item.getType(), "question")) {
                            TextView textView4 = holder2.getBinding().countTv;
                            // The two counts are added before the text is appended, so 3 answers
                            // and 2 replies show 5评论. This replaces the comments-and-likes line
                            // set above.
                            textView4.setText(item.getCount().getAnswer() + item.getCount().getReply() + "评论");
                            holder2.getBinding().contentTv.setVisibility(View.GONE);
                            String title = item.getQuestions().getTitle();
                            if (title == null) {
                                title = "";
                            }
                            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder("  ");
                            spannableBuilder.setSpan(new CenteredImageSpan(mContext, com.gh.gamecenter.R.drawable.ic_ask_label), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableBuilder.append(ExtensionsKt.htmlToSpanned(title));
                            holder2.getBinding().titleTv.setText(spannableBuilder);
                        } else {
                            holder2.getBinding().contentTv.setVisibility(View.VISIBLE);
                            TextView textView5 = holder2.getBinding().titleTv;
                            String title2 = item.getQuestions().getTitle();
                            textView5.setText(title2 != null ? ExtensionsKt.htmlToSpanned(title2) : null);
                        }

                        // The thumbnail is the first video's poster when there are videos,
                        // otherwise the first image. With neither, the image view is hidden.
                        if (!item.getVideos().isEmpty()) {
                            String url = item.getVideos().get(0).getPoster();
                            ImageUtils.loadImage$default(ImageUtils.INSTANCE, holder2.getBinding().image,
                                    url, false, null, false, null, null, 56, null);
                            holder2.getBinding().image.setVisibility(View.VISIBLE);
                        } else if (!item.getImages().isEmpty()) {
                            holder2.getBinding().image.setVisibility(View.VISIBLE);
                            ImageUtils.loadImage$default(ImageUtils.INSTANCE, holder2.getBinding().image,
                                    item.getImages().get(0), false, null, false, null, null, 56, null);
                        } else {
                            holder2.getBinding().image.setVisibility(View.GONE);
                        }

                        TextView textView6 = holder2.getBinding().contentTv;
                        String summary = item.getBrief();
                        // The brief is set even when a question hid contentTv above. A null brief
                        // clears the text.
                        textView6.setText(summary != null ? ExtensionsKt.htmlToSpanned(summary) : null);

                        // Mirrors the forum home click handling, with three differences: the first
                        // tracker argument is empty, pageEntrance is not saved, and the article
                        // and question screens get 论坛-搜索-搜索结果 as their source.
                        holder.itemView.setOnClickListener(view -> {
                            String bbsType = "综合论坛";
                            if (!Intrinsics.areEqual(item.getBbs().getType(), "official_bbs")) {
                                bbsType = "游戏论坛";
                            }
                            String contentType = item.getType();
                            if (Intrinsics.areEqual(contentType, "community_article")) {
                                AnalyticsTracker.INSTANCE.trackSearchContentClick("", item.getBbs().getId(), bbsType,
                                        item.getId() == null ? "" : item.getId(), "帖子", item.getUser().getId() == null ? "" : item.getUser().getId(), viewModel.getSearchKey(), position + 1);
                                Context context4 = mContext;
                                CommunityEntity communityEntity2 = new CommunityEntity(item.getBbs().getId(), null, 2, null);
                                String id2 = item.getId();
                                Intrinsics.checkNotNull(id2);
                                context4.startActivity(ArticleDetailActivity.createIntentWithColumn(context4, communityEntity2, id2, entrance, "", null, "论坛-搜索-搜索结果"));
                            } else if (Intrinsics.areEqual(contentType, "video")) {
                                AnalyticsTracker.INSTANCE.trackSearchContentClick("", item.getBbs().getId(), bbsType,
                                        item.getId() == null ? "" : item.getId(), "视频帖", item.getUser().getId() == null ? "" : item.getUser().getId(), viewModel.getSearchKey(), position + 1);
                                ForumVideoDetailActivity.Companion companion3 = ForumVideoDetailActivity.Companion;
                                Context context5 = mContext;
                                context5.startActivity(companion3.createIntent(context5, item.getId(), item.getBbs().getId(), "社区-搜索-内容榜单"));
                            } else {
                                AnalyticsTracker.INSTANCE.trackSearchContentClick("", item.getBbs().getId(), bbsType,
                                        item.getId() == null ? "" : item.getId(), "提问帖", item.getUser().getId() == null ? "" : item.getUser().getId(), viewModel.getSearchKey(), position + 1);
                                NewQuestionDetailActivity.Companion companion4 = NewQuestionDetailActivity.Companion;
                                Context context6 = mContext;
                                String id3 = item.getId();
                                context6.startActivity(companion4.getIntent(context6, id3 == null ? "" : id3, entrance, "", "论坛-搜索-搜索结果"));
                            }
                            eventListener.trackDetailClick(item.getId(), item.getType(), ForumContentSearchTracker.Companion.toSourceName(item.getQuestions().getTitle()), position);
                        });
                    }
                }
                break;
            case 101: // 底部加载视图
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                footerViewHolder.resetPadding();
                // The footer shows loading, network error or end-of-list from the parent adapter's
                // flags, restyled here to 12sp grey hint text.
                footerViewHolder.showState(mIsLoading, mIsNetworkError, mIsOver);
                footerViewHolder.getHintView().setTextSize(12f);
                footerViewHolder.getHintView().setTextColor(ContextCompat.getColor(mContext, R.color.aaaaaa));
                break;
        }
    }

    @Override
    public RecyclerView.@NotNull ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Creates the holder for each view type. The entrance test must match the one in
        // onBindViewHolder, because content rows are cast to the holder class chosen here.
        if (viewType == 101) {
            View view = mLayoutInflater.inflate(R.layout.footer_view, parent, false);
            return new FooterViewHolder(view);
        } else if (Intrinsics.areEqual(entrance, "论坛首页+(搜索)")) {
            CommunityAnswerItemBinding binding = CommunityAnswerItemBinding.bind(mLayoutInflater.inflate(com.gh.gamecenter.R.layout.community_answer_item, parent, false));
            // Rows in the forum home layout pass the tracker to their holder. The video rows in
            // the other layout build their holder with null.
            return new ForumArticleAskItemViewHolder(binding, eventListener);
        } else {
            ForumSearchContentListBinding forumSearchContentListBinding = ForumSearchContentListBinding.bind(mLayoutInflater.inflate(com.gh.gamecenter.R.layout.forum_search_content_list, parent, false));
            return new ForumSearchContentListViewHolder(forumSearchContentListBinding);
        }
    }

    /**
     * 追加数据时只做局部插入，其余情况清空曝光记录并整体刷新
     */
    @Override
    public void setData(@NotNull List<AnswerEntity> updateData) {
        // A null or empty current list counts as size 0, which forces a full refresh below.
        int oldSize = 0;
        if (mEntityList != null && mEntityList.size() > 0) {
            oldSize = mEntityList.size();
        }
        // A copy is taken, so later changes to the caller's list do not alter the adapter's rows.
        mEntityList = new ArrayList<>(updateData);

        // A full refresh clears the exposure record when the list was empty before, when the list
        // shrank, or when the view model reports page 2. For example, 20 old rows and 40 new on
        // page 3 insert 20 rows starting at position 20.
        if ((oldSize == 0 || oldSize > updateData.size() || viewModel.getCurrentPage() == 2)) {
            exposedIds.clear();
            notifyDataSetChanged();
        } else {
            // Only the new tail is notified. A list of the same size gives an empty range, so rows
            // already on screen are not rebound even if their content changed.
            notifyItemRangeInserted(oldSize, updateData.size() - oldSize);
        }
    }


    /**
     * Has no members. The static Companion field holds its only instance created in this class.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
