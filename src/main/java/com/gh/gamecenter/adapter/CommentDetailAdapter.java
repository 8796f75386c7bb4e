/*
 * Shows an article's comments in a RecyclerView, with one footer row after them that reports the
 * loading state. Construction calls the reply listener with null and then loads page 1.
 * loadComments fetches 20 comments per page on the io scheduler and handles the result on the main
 * thread, where it replaces or extends the comments list and toggles the loading, empty and list
 * views. The loading, hasNoMore, loadFailed and page fields are shared between the load callbacks
 * and bindFooter: they decide which hint the footer shows and which page loadNextPage asks for.
 * Each comment row is rebound with click handlers for liking, replying, the menu, the user home,
 * badges and the quoted author.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import viewholder.CommentViewHolder;
import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ImageUtils;
import app.tracking.TextHelper;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.feature.entity.ArticleCommentParent;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import event.CommentEvent;

import app.analytics.CommentUtils;
import com.gh.common.util.CheckLoginUtils;
import app.analytics.GameRouter;
import com.gh.common.util.DialogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.HttpException;

import app.adapter3.ReplyListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CommentDetailAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public String articleId;
    /**
     * Comment rows take adapter positions 0 to size-1, and the footer takes position size.
     */
    public List<CommentEntity> comments;
    public boolean hasNoMore;
    /**
     * Set for as long as a request is in flight, so loadComments drops any call made while it is
     * set.
     */
    public boolean loading;
    public boolean loadFailed;
    /**
     * Last page that loaded successfully; loadNextPage asks for page + 1.
     */
    public int page;
    public ReplyListener listener;
    public View loadingView;
    public View emptyView;
    public RecyclerView recyclerView;

    public CommentDetailAdapter(final Context context, String articleId, ReplyListener listener, View loadingView, View emptyView, RecyclerView recyclerView) {
        super(context);
        this.articleId = articleId;
        this.listener = listener;
        comments = new ArrayList<>();
        page = 1;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        // Called with null before any load; later the same callback gets the comment picked for a
        // reply through notifyCommentChanged.
        listener.onReply(null);
        loadFirstPage();
    }

    /**
     * Matches by id with Objects.equals, so two null ids count as equal; returns the first
     * matching index, or -1 when the list is empty or nothing matches.
     */
    public static int findIndex(List<CommentEntity> list, final CommentEntity entity) {
        int index = -1;
        for (int i = 0; i < list.size(); ++i) {
            if (Objects.equals(entity.getId(), list.get(i).getId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void toggleLike(final CommentEntity entity, final CommentViewHolder holder) {
        // The like count and icon views are passed in so CommentUtils can update this row itself.
        CommentUtils.voteComment(mContext, entity, holder.likeCount, holder.likeIcon, null);
    }

    private void onLikeClick(final CommentEntity entity, final CommentViewHolder holder, View view) {
        // The vote runs only from the checkLogin callback.
        CheckLoginUtils.checkLogin(mContext, "资讯文章-评论-点赞", () -> toggleLike(entity, holder));
    }

    public static void clickBadgeIcon(CommentViewHolder holder, View view) {
        // Lets a tap on the badge name act like a tap on the badge icon, which runs onBadgeClick
        // for this row.
        holder.badgeIcon.performClick();
    }

    private void openQuoteUser(ArticleCommentParent quote) {
        String name = quote.getUser().getName() + "（" + quote.getUser().getId() + "）";
        GameRouter.openBadgeWall(mContext, quote.getUser().getId(), quote.getUser().getName(), quote.getUser().getIcon());
    }

    private void onQuoteAvatarClick(final ArticleCommentParent quote, View view) {
        // Shows the quoted user's badge dialog; the dialog's callback opens that user's badge
        // wall.
        DialogUtils.showBadgeDialog(mContext, quote.getUser().getBadge(), () -> openQuoteUser(quote));
    }

    private void notifyCommentChanged(CommentEntity entity) {
        listener.onReply(entity);
    }

    private void onReplyClick(CommentViewHolder holder, final CommentEntity entity, View view) {
        // Acts only while the reply button is visible; after the login check the entity goes to
        // the listener.
        if (holder.replyButton.getVisibility() == View.VISIBLE) {
            CheckLoginUtils.checkLogin(mContext, "资讯文章-评论-回复", () -> notifyCommentChanged(entity));
        }
    }

    public static void postDeleteEvent(CommentEntity entity) {
        // Posts on the default EventBus, so subscribers registered elsewhere receive the comment.
        EventBus.getDefault().post(new CommentEvent(entity));
    }

    public static void onMoreClick(CommentViewHolder holder, final CommentEntity entity, View view) {
        // The popup is anchored to the row's more button, and its callback posts the comment as a
        // CommentEvent.
        CommentUtils.showPopupMenu(holder.moreButton, entity, false, "资讯文章-评论", () -> postDeleteEvent(entity));
    }

    private void onUserIconClick(final CommentEntity entity, View view) {
        GameRouter.openUserHome(mContext, entity.getUser().getId(), "", "文章-评论详情");
    }

    private void onUserNameClick(final CommentEntity entity, View view) {
        GameRouter.openUserHome(mContext, entity.getUser().getId(), "", "文章-评论详情");
    }

    private void openAuthorUser(CommentEntity entity) {
        String name = entity.getUser().getName() + "（" + entity.getUser().getId() + "）";
        GameRouter.openBadgeWall(mContext, entity.getUser().getId(), entity.getUser().getName(), entity.getUser().getIcon());
    }

    private void onBadgeClick(final CommentEntity entity, View view) {
        DialogUtils.showBadgeDialog(mContext, entity.getUser().getBadge(), () -> openAuthorUser(entity));
    }

    public final void bindComment(CommentViewHolder holder, int i) {
        final CommentEntity entity = comments.get(i);
        // Common fields are bound by CommentUtils first; the steps below then adjust the time,
        // content, quote and badges.
        CommentUtils.bindViewHolder(mContext, holder, entity);
        CommentUtils.setCommentTime(holder.timeText, entity.getTime());
        if (entity.getSource() != null && !entity.getSource().getRegionName().isEmpty()) {
            // Appends the region after the formatted time, so a time text "T" with region "R"
            // becomes "T · R".
            holder.timeText.setText(holder.timeText.getText() + " · " + entity.getSource().getRegionName());
        }
        // The pattern matches spans written as {{...}} or ###...###, and those spans are handed to
        // LinkAction.
        TextHelper.setWrappedTextOrEmpty(holder.contentText, entity.getContent(), "\\{\\{(.+?)\\}\\}|###(.+?)###", new TextHelper.LinkAction(mContext, "评论详情"));
        final ArticleCommentParent quote = entity.getParent();
        // The quote block is hidden when the comment has no parent or the parent's user name is
        // empty.
        if (quote == null || TextUtils.isEmpty(quote.getUser().getName())) {
            holder.quoteContainer.setVisibility(View.GONE);
        } else {
            holder.quoteContainer.setVisibility(View.VISIBLE);
            holder.quoteAuthor.setText(String.format("@%s", quote.getUser().getName()));
            final String text;
            // Both branches set the badge visibility so that a recycled holder does not keep the
            // previous row's badge.
            if (quote.getUser().getBadge() != null) {
                holder.quoteAuthorBadge.setVisibility(View.VISIBLE);
                ImageUtils.display(holder.quoteAuthorBadge, quote.getUser().getBadge().getIcon());
            } else {
                holder.quoteAuthorBadge.setVisibility(View.GONE);
            }
            // An inactive parent shows the hide hint in a lighter color instead of its comment
            // text.
            if (quote.getActive()) {
                text = quote.getComment();
                holder.quoteContent.setTextColor(mContext.getResources().getColor(R.color.text_5d5d5d));
            } else {
                text = mContext.getString(com.gh.gamecenter.R.string.comment_hide_hint);
                holder.quoteContent.setTextColor(mContext.getResources().getColor(R.color.text_d5d5d5));
            }
            TextHelper.setWrappedTextOrEmpty(holder.quoteContent, text, "\\{\\{(.+?)\\}\\}|###(.+?)###", new TextHelper.LinkAction(mContext, "评论详情"));
        }
        // Listeners are set again on every bind because holders are reused; each lambda captures
        // this row's entity.
        holder.likeContainer.setOnClickListener(v -> onLikeClick(entity, holder, v));
        holder.itemView.setOnClickListener(v -> onReplyClick(holder, entity, v));
        holder.moreButton.setOnClickListener(v -> onMoreClick(holder, entity, v));
        holder.userIcon.setOnClickListener(v -> onUserIconClick(entity, v));
        holder.userName.setOnClickListener(v -> onUserNameClick(entity, v));
        holder.badgeIcon.setOnClickListener(v -> onBadgeClick(entity, v));
        holder.badgeName.setOnClickListener(v -> clickBadgeIcon(holder, v));
        holder.quoteAuthorBadge.setOnClickListener(v -> onQuoteAvatarClick(quote, v));
        // Any non-zero priority shows the badge view; zero hides it.
        if (entity.getPriority() != 0) {
            holder.badgeView.setVisibility(View.VISIBLE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Checks failure first, then whether more pages remain, then whether the finished list is
     * empty or simply at its end.
     */
    public final void bindFooter(FooterViewHolder footerViewHolder) {
        if (loadFailed) {
            footerViewHolder.getLoadingBar().setVisibility(View.GONE);
            footerViewHolder.getHintView().setText(com.gh.gamecenter.R.string.loading_error_network);
        } else if (!hasNoMore) {
            footerViewHolder.getHintView().setText(R.string.loading);
            footerViewHolder.getLoadingBar().setVisibility(View.VISIBLE);
        } else {
            if (comments.size() == 0) {
                footerViewHolder.getLoadingBar().setVisibility(View.GONE);
                footerViewHolder.getHintView().setText(com.gh.gamecenter.R.string.comment_empty);
            } else {
                footerViewHolder.getHintView().setText(com.gh.gamecenter.R.string.comment_nomore);
                footerViewHolder.getLoadingBar().setVisibility(View.GONE);
            }
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasNoMore() {
        return hasNoMore;
    }

    public void loadComments(final int pageNumber) {
        if (loading) return;
        loading = true;
        // Asks for 20 comments per page, sending the page number and a time value from
        // Utils.getTime.
        RetrofitManager.getInstance().getApi().getArticleComments(articleId, 20, pageNumber, com.fenvifen.utils.Utils.getTime(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<CommentEntity>>() {
                    @Override
                    public void onResponse(List<CommentEntity> response) {
                        super.onResponse(response);
                        // Page 1 replaces the list, as on a refresh, and later pages are appended.
                        if (pageNumber == 1) {
                            comments.clear();
                        }
                        comments.addAll(response);

                        // A short page marks the end; for example, 13 results set hasNoMore and
                        // the footer then shows the no-more hint.
                        if (response.size() < 20) {
                            hasNoMore = true;
                        }
                        loadingView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Rows may be added or removed, and the footer's hint may change.
                        notifyDataSetChanged();
                        // page changes only on success, so after a failed loadNextPage the next
                        // call asks for the same page again.
                        page = pageNumber;
                        loading = false;
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        try {
                            // A 404 with a non-empty error body is treated as deleted content: the
                            // empty view replaces the list. Reading the body can throw
                            // IOException, which the catch below handles.
                            if (e != null && e.code() == 404 && e.response().errorBody().string().length() > 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                loadingView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                ToastUtils.toast(mContext, R.string.content_delete_toast);
                            } else {
                                // Any other failure keeps the list and rebinds only the footer,
                                // which then shows the network error hint.
                                ToastUtils.toast(mContext, com.gh.gamecenter.R.string.comment_failure_hint);
                                loadFailed = true;
                                loading = false;
                                notifyItemChanged(getItemCount() - 1);
                            }
                        } catch (IOException exception) {
                            // Only an IOException from reading the error body ends up here; it is
                            // printed.
                            exception.printStackTrace();
                        }
                    }
                });
    }

    public void loadNextPage() {
        loadComments(page + 1);
    }

    public void removeComment(CommentEntity entity) {
        // Looks the comment up by id; when no row matches, nothing changes.
        int index = findIndex(comments, entity);
        if (index != -1) {
            comments.remove(index);
            // notifyItemRemoved moves the rows below and the footer up by one without rebinding
            // everything.
            notifyItemRemoved(index);
        }
    }

    public void loadFirstPage() {
        loadComments(1);
    }

    @Override
    public int getItemCount() {
        // One row more than the comments, for the footer.
        return comments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一项为底部加载栏
        if (position == getItemCount() - 1) {
            return 14;
        } else {
            return 100;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class, matching the view types that onCreateViewHolder creates.
        if (holder instanceof CommentViewHolder) {
            bindComment((CommentViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 14 inflates the footer layout; every other type gets a comment_item row.
        if (viewType == 14) {
            View view = mLayoutInflater.inflate(R.layout.footer_layout, parent, false);
            return new FooterViewHolder(view);
        }
        View view = mLayoutInflater.inflate(com.gh.gamecenter.R.layout.comment_item, parent, false);
        return new CommentViewHolder(view);
    }
}
