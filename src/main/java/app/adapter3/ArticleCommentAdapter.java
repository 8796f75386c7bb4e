/*
 * Lists the comments of one article in a RecyclerView, followed by a single footer row, and
 * fetches pages from the article-comments API. The constructor clears the reply bar by calling
 * onReply(null) and starts the first load. A successful loadComments response replaces the list on
 * page 1 or appends to it otherwise, marks the end when fewer than 20 items arrive, switches the
 * loading and empty views to the list, and rebinds every row. A failure either shows the empty
 * view, for a 404 with a non-empty error body, or sets loadError and rebinds only the footer. Each
 * comment row binds its content and an optional quoted parent, and routes clicks to liking,
 * replying, the popup menu, the user home and the badge dialogs.
 */
package app.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.feature.entity.ArticleCommentParent;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.analytics.CommentUtils;
import app.analytics.DialogHelper;
import app.analytics.GameRouter;
import app.analytics.LoginChecker;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import app.event.CommentEvent;
import app.utils.ToastUtils2;
import app.tracking.TextHelper;
import eventbus.EventHub;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import network.HttpFailure;
import reactive.IoScheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.progress.ProgressStateView;
import viewholder.CommentViewHolder;

public class ArticleCommentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public String articleId;
    public ReplyListener replyBar;
    public List<CommentEntity> comments;
    /**
     * Number of the last page that loaded successfully; it starts at 1 and changes only in
     * onResponse, so loadNextPage after a failure asks for the same page again.
     */
    public int page;
    /**
     * loading blocks overlapping requests; endReached and loadError choose the text and spinner
     * that bindFooter shows.
     */
    public boolean loading, loadError, endReached;
    public View loadingView;
    public View emptyView;
    public RecyclerView recyclerView;

    public ArticleCommentAdapter(Context context, String articleId, ReplyListener replyListener, View loadingView, View emptyView, RecyclerView recyclerView) {
        super(context);
        this.articleId = articleId;
        this.replyBar = replyListener;
        this.comments = new ArrayList<>();
        page = 1;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        // The reply bar starts with no target comment before any row exists.
        this.replyBar.onReply(null);
        loadFirstPage();
    }

    /**
     * The popup is anchored on the holder's moreButton, and its callback posts a CommentEvent for
     * this comment.
     */
    public static void showCommentMenu(final CommentViewHolder commentViewHolder, final CommentEntity comment, View view) {
        CommentUtils.showPopupMenu(commentViewHolder.moreButton, comment, false, "资讯文章-评论",
                () -> postCommentEvent(comment));
    }

    private void openDetail(CommentEntity comment, View view) {
        GameRouter.openUserHome(context, comment.getUser().getId(), "", "文章-评论详情");
    }

    private void openDetailAlt(CommentEntity comment, View view) {
        GameRouter.openUserHome(context, comment.getUser().getId(), "", "文章-评论详情");
    }

    /**
     * Forwards the click to badgeIcon, so a tap on the badge name runs whatever listener badgeIcon
     * holds, which bindCommentItem sets to checkLoginThenUser.
     */
    public static void triggerReplyClick(CommentViewHolder commentViewHolder, View view) {
        commentViewHolder.badgeIcon.performClick();
    }

    private void showReplyInput(CommentEntity comment) {
        replyBar.onReply(comment);
    }

    private void openCommentUser(CommentEntity comment) {
        String viewBadge = comment.getUser().getName() + "（" + comment.getUser().getId() + "）";
        GameRouter.openBadgeWall(context, comment.getUser().getId(),
                comment.getUser().getName(), comment.getUser().getIcon());
    }

    public static void postCommentEvent(CommentEntity comment) {
        EventHub.getDefault().post(new CommentEvent(comment));
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still yields one row.
        return comments.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommentViewHolder) {
            bindCommentItem((CommentViewHolder) holder, position);
        } else if (holder instanceof ProgressStateView) {
            bindFooter((ProgressStateView) holder);
        }
    }

    /**
     * Shows the badge dialog for the comment author's badge; its callback opens that author's
     * badge wall through openCommentUser.
     */
    private void checkLoginThenUser(CommentEntity comment, View view) {
        DialogHelper.showViewBadgeDialog(context, comment.getUser().getBadge(), () -> openCommentUser(comment));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 14 is the footer type returned by getItemViewType; any other type inflates a comment
        // row.
        if (viewType == 14) {
            View footerView = inflater.inflate(R.layout.refresh_footerview, parent, false);
            return new ProgressStateView(footerView);
        }
        View view = inflater.inflate(R.layout.comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 3 comments the count is 4, so position 3
        // gives 14 and positions 0 to 2 give 100.
        return position == getItemCount() - 1 ? 14 : 100;
    }

    public void loadNextPage() {
        loadComments(page + 1);
    }

    /**
     * The comment is matched by id, not by reference; if no id matches, nothing changes.
     */
    public void removeComment(CommentEntity comment) {
        int index = indexOfComment(comments, comment);
        if (index != -1) {
            comments.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void loadFirstPage() {
        loadComments(1);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isEndReached() {
        return endReached;
    }

    private void onReplyClick(CommentViewHolder commentViewHolder, CommentEntity comment, View view) {
        // A tap anywhere on the row counts as a reply only while the holder's reply button is
        // visible, and login is required before the reply bar gets the comment.
        if (commentViewHolder.replyButton.getVisibility() == View.VISIBLE) {
            LoginChecker.requireLoginWithoutCallback(context, "资讯文章-评论-回复", () -> showReplyInput(comment));
        }
    }

    /**
     * Linear scan using Objects.equals on ids, so two null ids also match; it returns the first
     * match, or -1 when there is none.
     */
    public static int indexOfComment(List<CommentEntity> comments, CommentEntity comment) {
        for (int i = 0; i < comments.size(); i++) {
            if (Objects.equals(comment.getId(), comments.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private void onLikeClick(final CommentEntity comment, final CommentViewHolder commentViewHolder, View view) {
        // The holder's like count and icon views are passed on through sendLike, so CommentUtils
        // can update them after login succeeds.
        LoginChecker.requireLoginWithoutCallback(context, "资讯文章-评论-点赞", () -> sendLike(comment, commentViewHolder));
    }

    private void openParentUser(ArticleCommentParent articleCommentParent) {
        String viewBadge = articleCommentParent.getUser().getName() + "（" + articleCommentParent.getUser().getId() + "）";
        GameRouter.openBadgeWall(context, articleCommentParent.getUser().getId(),
                articleCommentParent.getUser().getName(), articleCommentParent.getUser().getIcon());
    }

    /**
     * Same badge-dialog flow as checkLoginThenUser, but for the author of the quoted parent
     * comment.
     */
    private void openParentAvatar(ArticleCommentParent articleCommentParent, View view) {
        DialogHelper.showViewBadgeDialog(context, articleCommentParent.getUser().getBadge(), () -> openParentUser(articleCommentParent));
    }

    private void sendLike(final CommentEntity comment, final CommentViewHolder commentViewHolder) {
        CommentUtils.likeComment(context, comment, commentViewHolder.likeCount, commentViewHolder.likeIcon, null);
    }

    public final void bindCommentItem(final CommentViewHolder holder, final int position) {
        // The position is always below comments.size(), because the footer position is bound
        // through bindFooter instead.
        final CommentEntity comment = comments.get(position);
        CommentUtils.bindViewHolder(context, holder, comment);

        CommentUtils.bindTime(holder.timeText, comment.getTime());

        // The source name is appended after the time text as "time · source", and only when a
        // source with a non-empty name exists.
        if (comment.getSource() != null && !comment.getSource().getName().isEmpty()) {
            holder.timeText.setText(holder.timeText.getText() + " · " + comment.getSource().getName());
        }

        // The pattern matches text wrapped in double braces or in triple hashes; TextHelper
        // receives those matches together with a LinkAction.
        TextHelper.setWrappedTextOrEmpty(holder.contentText, comment.getContent(), "\\{\\{(.+?)\\}\\}|###(.+?)###", new TextHelper.LinkAction(context, "评论详情"));

        final ArticleCommentParent parent = comment.getParent();
        // The quote block is hidden when there is no parent or the parent's author has an empty
        // name.
        if (parent == null || TextUtils.isEmpty(parent.getUser().getName())) {
            holder.quoteContainer.setVisibility(View.GONE);
        } else {
            holder.quoteContainer.setVisibility(View.VISIBLE);
            holder.quoteAuthor.setText(String.format("@%s", parent.getUser().getName()));
            if (parent.getUser().getBadge() != null) {
                holder.quoteAuthorBadge.setVisibility(View.VISIBLE);
                ImageUtils.display(holder.quoteAuthorBadge, parent.getUser().getBadge().getIcon());
            } else {
                holder.quoteAuthorBadge.setVisibility(View.GONE);
            }
            String processedContent;
            // An inactive parent shows the hide-hint string in a lighter colour in place of its
            // own text.
            if (parent.getActive()) {
                processedContent = parent.getComment();
                holder.quoteContent.setTextColor(context.getResources().getColor(R.color.text_5d5d5d));
            } else {
                processedContent = context.getString(R.string.comment_hide_hint);
                holder.quoteContent.setTextColor(context.getResources().getColor(R.color.text_d5d5d5));
            }
            TextHelper.setWrappedTextOrEmpty(holder.quoteContent, processedContent, "\\{\\{(.+?)\\}\\}|###(.+?)###", new TextHelper.LinkAction(context, "评论详情"));
        }

        holder.likeContainer.setOnClickListener(v -> onLikeClick(comment, holder, v));
        holder.itemView.setOnClickListener(v -> onReplyClick(holder, comment, v));
        holder.moreButton.setOnClickListener(v -> showCommentMenu(holder, comment, v));
        holder.userIcon.setOnClickListener(v -> openDetail(comment, v));
        holder.userName.setOnClickListener(v -> openDetailAlt(comment, v));
        holder.badgeIcon.setOnClickListener(v -> checkLoginThenUser(comment, v));
        holder.badgeName.setOnClickListener(v -> triggerReplyClick(holder, v));
        holder.quoteAuthorBadge.setOnClickListener(v -> openParentAvatar(parent, v));


        // Any non-zero priority shows badgeView; zero hides it, and both branches are needed
        // because holders are recycled.
        if (comment.getPriority() != 0) {
            holder.badgeView.setVisibility(View.VISIBLE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
    }

    public final void bindFooter(ProgressStateView holder) {
        // An error takes precedence, then end of data (split into an empty list versus no more
        // comments), and otherwise the spinner shows.
        if (loadError) {
            holder.getProgressBar().setVisibility(View.GONE);
            holder.getMessageView().setText(R.string.loading_error_network);
        } else if (endReached) {
            if (comments.size() == 0) {
                holder.getProgressBar().setVisibility(View.GONE);
                holder.getMessageView().setText(R.string.comment_empty);
            } else {
                holder.getMessageView().setText(R.string.comment_nomore);
                holder.getProgressBar().setVisibility(View.GONE);
            }
        } else {
            holder.getMessageView().setText(R.string.loading);
            holder.getProgressBar().setVisibility(View.VISIBLE);
        }
    }

    public void loadComments(int p) {
        // A second call made while a request is in flight is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;

        RetrofitManager.getInstance().getApi().getArticleComments(articleId, p).subscribeOn(IoScheduler.get()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<List<CommentEntity>>() {
            @Override
            public void onResponse(List<CommentEntity> response) {
                super.onResponse(response);

                // Page 1 acts as a refresh and replaces the held comments; later pages append to
                // them.
                if (p == 1) {
                    comments.clear();
                }
                comments.addAll(response);
                // A page of exactly 20 leaves endReached false, so one more request is made, and
                // if it returns empty the end is marked then.
                if (response.size() < 20) {
                    endReached = true;
                }

                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // Rows may have been added or replaced in any number, and the footer's state may
                // have changed, so every item is rebound.
                notifyDataSetChanged();
                // page and loading are updated only after the rows are applied, so a new load can
                // only start once this response is fully handled.
                page = p;
                loading = false;
            }

            @Override
            public void onFailure(HttpFailure exception) {
                super.onFailure(exception);
                try {
                    // Reading errorBody can throw the IOException caught below. A 404 whose body
                    // is non-empty hides the list and shows the empty view with a toast.
                    if (exception != null && exception.code() == 404 && exception.response().errorBody().string().length() > 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        ToastUtils2.showToast(context, R.string.content_delete_toast);
                    } else {
                        ToastUtils2.showToast(context, R.string.comment_failure_hint);
                        // For other failures, only the footer row is rebound so it can show the
                        // network-error text.
                        loadError = true;
                        loading = false;
                        notifyItemChanged(getItemCount() - 1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
