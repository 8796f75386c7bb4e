/*
 * Drives a RecyclerView for an article's comment screen. Row 0 is the article digest when a
 * ConcernEntity is present. It is followed by an optional hot section (a header plus the hot
 * comments), an optional new section (a header plus the paged comments) and a footer that shows
 * the load state. The constructor starts loadHotComments, whose success and failure paths both
 * call loadComments(true), so the hot list is requested before the first page of new comments;
 * later pages come through loadMoreComments. The network callbacks, footer binding and paging
 * callers share the fields loading, reachedEnd, loadFailed and page. Comment rows route taps to
 * login checks, voting (which then patches the cached HTTP page), the reply listener, user pages
 * and a DeleteCommentEvent on EventBus.
 */
package com.gh.gamecenter.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.ShareCardActivity;
import com.gh.gamecenter.ShareCardPicActivity;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.adapter.viewholder.CommentHeadViewHolder;
import com.gh.gamecenter.adapter.viewholder.CommentViewHolder;
import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.common.retrofit.OkHttpCache;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import app.tracking.TextHelper;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.CommentHeadItemBinding;
import com.gh.gamecenter.databinding.NewsDigestItemBinding;
import com.gh.gamecenter.feature.entity.ArticleCommentParent;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.viewholder.NewsDigestViewHolder;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import helper.CommentHelper;
import helper.ConcernImageHelper;
import app.analytics.DialogHelper;
import app.analytics.EventTracker;
import com.gh.common.util.NewsUtils;
import app.analytics.GameRouter;
import com.gh.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import http.HttpException;

import app.utils.NumberFormatter;
import app.utils.DensityUtils;
import ma.SearchLogFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reactiveandroid.AndroidSchedulers;
import reactive.Schedulers;

import listener.CommentCallbackListener;

import config.ApiConfig;

import visit.ArticleVisitRecorder;

import toast.ToastUtils;

import keys.SignUtils;

import event.DeleteCommentEvent;

import eventbus.EventBus;

/**
 * Relies on the context and inflater inherited from BaseRecyclerAdapter for all resource lookups,
 * inflation and navigation.
 */
public class MessageDetailAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder dispatches on these view types; onBindViewHolder dispatches on the
     * holder's class instead.
     */
    public static final int TYPE_NEWS_DIGEST = 100;
    public static final int TYPE_COMMENT_HEAD = 101;
    public static final int TYPE_COMMENT = 102;
    public static final int TYPE_FOOTER = 103;

    /**
     * These are kept as two separate lists; getItemViewType and bindCommentViewHolder turn adapter
     * positions into indexes into them by subtracting the digest and header rows.
     */
    public List<CommentEntity> hotComments;
    public List<CommentEntity> newComments;
    public ConcernEntity concernEntity;
    public RecyclerView recyclerView;
    public CommentCallbackListener listener;
    public String entrance;

    /**
     * A one-shot flag; scheduleScrollToDigest clears it, so the automatic scroll past the digest
     * happens on the first bind only.
     */
    public boolean shouldScrollToDigest;
    /**
     * Set when a page returns fewer than 10 comments, or in the constructor when the article has
     * no comments.
     */
    public boolean reachedEnd;
    /**
     * Guards loadComments so that only one page request is in flight at a time.
     */
    public boolean loading;
    /**
     * When set, the footer shows the network error text and becomes tappable to retry.
     */
    public boolean loadFailed;
    /**
     * The next page of new comments to request; it starts at 1 and advances after each successful
     * page.
     */
    public int page;

    /**
     * With a null concern or a zero comment count no request is made. A non-null concern with zero
     * comments is marked as ended so the footer shows the empty text, and the listener is told
     * with null.
     */
    public MessageDetailAdapter(Activity context, CommentCallbackListener l, RecyclerView recyclerView,
                                ConcernEntity concernEntity, String entrance) {
        super(context);
        this.recyclerView = recyclerView;
        this.entrance = entrance;
        listener = l;
        reachedEnd = false;
        loading = false;
        loadFailed = false;
        shouldScrollToDigest = true;
        page = 1;
        hotComments = new ArrayList<>();
        newComments = new ArrayList<>();
        this.concernEntity = concernEntity;

        if (this.concernEntity == null || this.concernEntity.getCommentCount() == 0) {
            if (this.concernEntity != null) {
                reachedEnd = true;
                notifyItemChanged(getItemCount() - 1);
                if (listener != null) {
                    listener.onCommentCallback(null);
                }
            }
            return;
        }

        // Hot comments go first; their callback then loads page 1 of the new comments.
        loadHotComments();
    }

    /**
     * Rebinds every row so the digest's comment count shows the new value; concernEntity must be
     * non-null here.
     */
    public void incrementConcernCount() {
        concernEntity.setCommentCount(concernEntity.getCommentCount() + 1);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the caller must trigger a rebind for the digest row to show
     * the new entity.
     */
    public void setConcernEntity(ConcernEntity entity) {
        concernEntity = entity;
    }

    /**
     * Requests page 1 of hot comments with a page size of 10 and delivers the result on the main
     * thread. An empty response leaves any previous hot list in place.
     */
    public void loadHotComments() {
        RetrofitManager.getInstance().getApi().getHotArticleComments(concernEntity.getId(), 10, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<CommentEntity>>() {
                    @Override
                    public void onResponse(List<CommentEntity> response) {
                        if (response.size() != 0) {
                            hotComments.clear();
                            hotComments.addAll(response);
                            notifyDataSetChanged();
                        }
                        // Reached on both success and failure, so the new comment list is always
                        // reset and reloaded from page 1 after a hot fetch.
                        loadComments(true);
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        loadComments(true);
                    }
                });
    }

    /**
     * A non-forced load of the next page; it is ignored while a request is running and does not
     * check reachedEnd itself, which callers can read through isReachedEnd.
     */
    public void loadMoreComments() {
        loadComments(false);
    }

    /**
     * Inserts right after the block of prioritized comments, so new posts stay under pinned ones;
     * the adapter is not notified here. With priorities [1, 1, 0, 0] the comment lands at index 2.
     */
    public void addNewComment(CommentEntity commentEntity) {
        newComments.add(getLastTopCommentIndex(), commentEntity);
    }

    /**
     * Scans the whole list and keeps the index just after the last entry with nonzero priority.
     * [1, 0, 1, 0] gives 3, and an empty list or one with no priorities gives 0.
     */
    public int getLastTopCommentIndex() {
        int index = 0;
        for (int i = 0; i < newComments.size(); i++) {
            if (newComments.get(i).getPriority() != 0) {
                index = i + 1;
            }
        }
        return index;
    }

    public ConcernEntity getCurrentConcern() {
        return concernEntity;
    }

    /**
     * With force set, the end flag, the new list and the page number are reset before the request.
     * The cleared rows disappear from screen only at the next notify.
     */
    public void loadComments(final boolean force) {
        if (loading) {
            return;
        }

        if (force) {
            reachedEnd = false;
            newComments.clear();
            page = 1;
        }

        loading = true;

        // Requests the current page with a page size of 10, passing ToastUtils.getTime(context) as
        // the extra argument.
        RetrofitManager.getInstance().getApi().getArticleComments(concernEntity.getId(), 10, page,
                ToastUtils.getTime(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<CommentEntity>>() {
                    @Override
                    public void onResponse(List<CommentEntity> response) {
                        // A short page means nothing more is left. For example, 7 results mark the
                        // end, and so does an empty page.
                        if (response.size() < 10) {
                            reachedEnd = true;
                        }
                        if (response.size() != 0) {
                            newComments.addAll(response);
                        }
                        notifyDataSetChanged();
                        // Advances even for an empty page, so the next non-forced call asks for
                        // the following page.
                        page++;
                        loading = false;
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        loading = false;
                        loadFailed = true;
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Counts only the hot comments plus their header, not the new comments. Three hot comments
     * give 4, and none give 0.
     */
    public int getCommentCount() {
        int count = 0;
        if (hotComments.size() != 0) {
            count += hotComments.size() + 1;
        }
        return count;
    }

    /**
     * Each non-empty list adds its size plus one header. The digest and footer add 2, or only the
     * footer adds 1 when there is no concern. For 3 hot and 5 new comments with a concern, the
     * count is 4 + 6 + 2 = 12.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (hotComments.size() != 0) {
            count += hotComments.size() + 1;
        }
        if (newComments.size() != 0) {
            count += newComments.size() + 1;
        }

        return concernEntity == null ? count + 1 : count + 2;
    }

    /**
     * With 3 hot and 5 new comments: 0 is the digest, 1 the hot header, 2 to 4 hot comments, 5 (3
     * + headerSize 2) the new header, 6 to 10 new comments and 11 the footer. With no hot
     * comments, headerSize is 1 and the new header sits at 1.
     */
    @Override
    public int getItemViewType(int position) {
        int headerSize = hotComments.size() == 0 ? 1 : 2;
        if (position == 0 && concernEntity != null) {
            return TYPE_NEWS_DIGEST;
        }
        if ((hotComments.size() != 0 && position == 1) ||
                (newComments.size() != 0 && hotComments.size() + headerSize == position)) {
            return TYPE_COMMENT_HEAD;
        }
        // Checked after the headers, so the last row is the footer only when it is not also a
        // header position.
        if (getItemCount() == position + 1) {
            return TYPE_FOOTER;
        }

        return TYPE_COMMENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NewsDigestViewHolder) {
            bindNewsDigestViewHolder((NewsDigestViewHolder) holder);
        } else if (holder instanceof CommentViewHolder) {
            bindCommentViewHolder((CommentViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooterViewHolder((FooterViewHolder) holder);
        } else if (holder instanceof CommentHeadViewHolder) {
            CommentHeadViewHolder headViewHolder = (CommentHeadViewHolder) holder;
            headViewHolder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, 2131100687));
            headViewHolder.binding.titleView.setTextColor(ContextCompat.getColor(context, com.gh.gamecenter.common.R.color.text_3a3a3a));
            // The hot header is always at position 1, so any other header row is the new-comments
            // header.
            if (hotComments.size() != 0 && position == 1) {
                headViewHolder.binding.titleView.setText(R.string.comment_hot);
            } else {
                headViewHolder.binding.titleView.setText(R.string.comment_new);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null for view types this adapter does not define.
        switch (viewType) {
            case TYPE_COMMENT: {
                View view = inflater.inflate(R.layout.comment_item, parent, false);
                return new CommentViewHolder(view);
            }
            case TYPE_COMMENT_HEAD:
                return new CommentHeadViewHolder(CommentHeadItemBinding.inflate(inflater, parent, false));
            case TYPE_NEWS_DIGEST:
                return new NewsDigestViewHolder(NewsDigestItemBinding.inflate(inflater, parent, false));
            case TYPE_FOOTER: {
                View view = inflater.inflate(2131559630, parent, false);
                return new FooterViewHolder(view);
            }
            default:
                return null;
        }
    }

    /**
     * Looks up the cached response body for url under the key from SignUtils.getCacheKey and
     * parses it as a JSON array. It adds one to the "vote" of the first comment whose "_id"
     * matches, then writes the whole array back. A null url or a missing cache entry does nothing.
     * A parse error or a missing field is printed and leaves the cache unchanged.
     */
    public final void updateVoteCache(String commentId, String url) {
        if (url == null) {
            return;
        }

        String key = SignUtils.getCacheKey(url);
        byte[] cache = OkHttpCache.getCache(context, key);
        if (cache == null) {
            return;
        }

        JSONArray comments;
        try {
            comments = new JSONArray(new String(cache));
            for (int i = 0, comment_length = comments.length(); i < comment_length; i++) {
                JSONObject comment = comments.getJSONObject(i);
                if (comment.getString("_id").equals(commentId)) {
                    comment.put("vote", comment.getInt("vote") + 1);
                    break;
                }
            }
            // The array is written back even when no comment matched, in which case its content is
            // the re-serialized original.
            OkHttpCache.updateCache(context, key, comments.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除评论 , 更新评论区的数据
     */
    public void removeComment(CommentEntity commentEntity) {
        // Removes by id from both lists, so a comment that appears in both the hot and new lists
        // disappears from each.
        if (hotComments.size() > 0) {
            int index = indexOfComment(hotComments, commentEntity);
            if (index != -1) {
                hotComments.remove(index);
            }
        }

        if (newComments.size() > 0) {
            int index = indexOfComment(newComments, commentEntity);
            if (index != -1) {
                newComments.remove(index);
            }
        }

        // The count goes down once per call, whether or not either list held the comment.
        if (concernEntity != null) {
            int commentCount = concernEntity.getCommentCount();
            concernEntity.setCommentCount(commentCount - 1);
        }

        notifyDataSetChanged();
    }

    /**
     * Compares ids with Objects.equals, so two null ids count as a match; returns the first
     * matching index or -1.
     */
    public static int indexOfComment(List<CommentEntity> comments, CommentEntity comment) {
        for (int i = 0; i < comments.size(); i++) {
            if (Objects.equals(comment.getId(), comments.get(i).getId())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * loadFailed is checked first, so the error text wins over the loading and end states. An
     * ended list shows the empty text only when both lists are empty.
     */
    public final void bindFooterViewHolder(FooterViewHolder holder) {
        if (loadFailed) {
            holder.getLoadingBar().setVisibility(View.GONE);
            holder.getHintView().setText(R.string.loading_error_network);
        } else if (!reachedEnd) {
            holder.getHintView().setText(2131886658);
            holder.getLoadingBar().setVisibility(View.VISIBLE);
        } else {
            if (newComments.size() == 0 && hotComments.size() == 0) {
                holder.getLoadingBar().setVisibility(View.GONE);
                holder.getHintView().setText(R.string.comment_empty);
            } else {
                holder.getHintView().setText(R.string.comment_nomore);
                holder.getLoadingBar().setVisibility(View.GONE);
            }
        }

        // The listener is set in every state, but onFooterClick acts only when loadFailed is set.
        holder.itemView.setOnClickListener(v -> onFooterClick(holder, v));
    }

    /**
     * The resets at the top run before the position check, so a recycled view gets the default
     * colors and icon even when no comment maps to this position.
     */
    public final void bindCommentViewHolder(CommentViewHolder viewHolder, int position) {
        viewHolder.itemView.setBackground(ContextCompat.getDrawable(context, 2131232702));
        viewHolder.contentView.setTextColor(ContextCompat.getColor(context, 2131100636));
        viewHolder.timeView.setTextColor(ContextCompat.getColor(context, 2131100642));
        viewHolder.replyView.setTextColor(ContextCompat.getColor(context, 2131100636));
        viewHolder.userNameView.setTextColor(ContextCompat.getColor(context, 2131100638));
        viewHolder.badgeNameView.setTextColor(ContextCompat.getColor(context, 2131100642));
        viewHolder.quoteAuthorView.setTextColor(ContextCompat.getColor(context, 2131100638));
        viewHolder.likeIcon.setImageResource(R.drawable.comment_vote_unselect);
        viewHolder.quoteContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.community_comment_reply_background));

        final CommentEntity currentEntity;
        final boolean isHotComment;
        final int listPosition;

        // 用来防止点击复制而穿透到文本框外层导致点击整个item回复的事件
        final AtomicBoolean textIsCopy = new AtomicBoolean(false);

        int status = 3; // 用来确认是第几行开始为新评论
        if (hotComments.size() == 0) {
            status = 2;
        }

        // Hot comments start at position 2 (after the digest and hot header). New comments start
        // after the hot rows plus status leading rows. With 3 hot comments, position 4 is hot
        // index 2, and position 6 is new index 6 - 3 - 3 = 0; with no hot comments, position 2 is
        // new index 0. listPosition is the index within newComments, and hot comments use 0.
        if (hotComments.size() != 0 && hotComments.size() > position - 2) {
            currentEntity = hotComments.get(position - 2);
            listPosition = 0;
            isHotComment = true;
        } else if (newComments.size() != 0 && newComments.size() > (position - hotComments.size() - status)) {
            currentEntity = newComments.get(position - hotComments.size() - status);
            listPosition = position - hotComments.size() - status;
            isHotComment = false;
        } else {
            currentEntity = null;
            listPosition = 0;
            isHotComment = false;
        }

        // Reached for positions that map to neither list, leaving only the reset styling applied.
        if (currentEntity == null) {
            return;
        }

        // Segments matching {{…}} or ###…### are handed to TextHelper along with a LinkAction; the
        // quote text below uses the same pattern.
        TextHelper.setWrappedTextOrEmpty(viewHolder.contentView, currentEntity.getContent(),
                "\\{\\{(.+?)\\}\\}|###(.+?)###",
                new TextHelper.LinkAction(viewHolder.contentView.getContext(), "消息详情"));

        ArticleCommentParent parentCommentModel = currentEntity.getParent();

        // 加载回复原评内容
        if (parentCommentModel == null || TextUtils.isEmpty(parentCommentModel.getUser().getName())) {
            viewHolder.quoteContainer.setVisibility(View.GONE);
        } else {
            viewHolder.quoteContainer.setVisibility(View.VISIBLE);
            viewHolder.quoteAuthorView.setText(String.format("@%s", parentCommentModel.getUser().getName()));

            if (parentCommentModel.getUser().getBadge() != null) {
                viewHolder.quoteBadgeView.setVisibility(View.VISIBLE);
                ImageUtils.display(viewHolder.quoteBadgeView, parentCommentModel.getUser().getBadge().getIcon());
            } else {
                viewHolder.quoteBadgeView.setVisibility(View.GONE);
            }

            String quoteText;
            // An inactive parent shows the hide hint in a lighter color instead of its original
            // text.
            if (parentCommentModel.getActive()) {
                quoteText = parentCommentModel.getComment();
                viewHolder.quoteContentView.setTextColor(context.getResources().getColor(com.gh.gamecenter.common.R.color.text_5d5d5d));
            } else {
                viewHolder.quoteContentView.setTextColor(context.getResources().getColor(com.gh.gamecenter.common.R.color.text_d5d5d5));
                quoteText = context.getString(R.string.comment_hide_hint);
            }

            TextHelper.setWrappedTextOrEmpty(viewHolder.quoteContentView, quoteText,
                    "\\{\\{(.+?)\\}\\}|###(.+?)###",
                    new TextHelper.LinkAction(viewHolder.quoteContentView.getContext(), "消息详情"));
        }

        CommentHelper.bindCommentUser(context, viewHolder, currentEntity);
        CommentHelper.setCommentTime(viewHolder.timeView, currentEntity.getTime());
        // Appends " · " and the region name to the time text, but only when a region is present
        // and its name is not empty.
        if (currentEntity.getRegion() != null && !currentEntity.getRegion().getName().isEmpty()) {
            viewHolder.timeView.setText(viewHolder.timeView.getText() + " · " + currentEntity.getRegion().getName());
        }
        // 点赞
        viewHolder.likeContainer.setOnClickListener(v -> onLikeClick(currentEntity, viewHolder, listPosition, isHotComment, v));

        // 整个回复的点击
        viewHolder.itemView.setOnClickListener(v -> onCommentItemClick(textIsCopy, viewHolder, currentEntity, v));

        // 文字复制
        viewHolder.contentView.setOnLongClickListener(v -> copyReplyOnLongClick(textIsCopy, viewHolder, v));

        // 引用评论复制
        viewHolder.quoteContentView.setOnLongClickListener(v -> copyCommentOnClick(textIsCopy, viewHolder, v));

        // 更多操作（删除评论）
        viewHolder.moreView.setOnClickListener(v -> onCommentCardClick(viewHolder, currentEntity, v));

        // 进入个人中心
        viewHolder.userNameView.setOnClickListener(v -> openUserProfile(currentEntity, v));
        // The avatar opens the same user home as the name, with the same entrance labels.
        viewHolder.userIconView.setOnClickListener(v -> openUserProfileFromAvatar(currentEntity, v));

        // The badge icon opens a badge dialog whose confirm action opens the author's badge wall.
        viewHolder.badgeIconView.setOnClickListener(v -> confirmOpenUser(currentEntity, v));
        // Forwards to the badge icon via performClick, so the badge name and icon share one
        // handler.
        viewHolder.badgeNameView.setOnClickListener(v -> performReplyClick(viewHolder, v));
        viewHolder.quoteBadgeView.setOnClickListener(v -> onParentAvatarClick(parentCommentModel, v));

        // 作者的标签
        if (currentEntity.getPriority() != 0) {
            viewHolder.authorBadgeView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.authorBadgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the shared flag so the row click that can follow this long press is swallowed once by
     * onCommentItemClick. Returning true consumes the long press.
     */
    private static boolean copyCommentOnClick(AtomicBoolean copy, CommentViewHolder viewHolder, View v) {
        copy.set(true);
        ExtensionsKt.copyTextAndToast(viewHolder.quoteContentView.getText().toString(), "复制成功");
        return true;
    }

    /**
     * Only posts the event; this adapter's lists change only when removeComment is called.
     */
    private static void postCommentEvent(CommentEntity currentEntity) {
        EventBus.getDefault().post(new DeleteCommentEvent(currentEntity));
    }

    /**
     * Same flag handling as copyCommentOnClick, but copies the comment's own text.
     */
    private static boolean copyReplyOnLongClick(AtomicBoolean copy, CommentViewHolder viewHolder, View v) {
        copy.set(true);
        ExtensionsKt.copyTextAndToast(viewHolder.contentView.getText().toString(), "复制成功");
        return true;
    }

    private static void performReplyClick(CommentViewHolder viewHolder, View v) {
        viewHolder.badgeIconView.performClick();
    }

    /**
     * Opens the more-options menu for the comment; its callback posts the delete event.
     */
    private static void onCommentCardClick(CommentViewHolder viewHolder, CommentEntity currentEntity, View v) {
        CommentHelper.showMoreOptions(viewHolder.moreView, currentEntity, true, "资讯文章详情-评论详情", () -> postCommentEvent(currentEntity));
    }

    /**
     * Opens the parent author's badge wall with their id, name and icon.
     */
    private void openParentUser(ArticleCommentParent parentCommentModel) {
        String entranceLabel = parentCommentModel.getUser().getName() + "（" + parentCommentModel.getUser().getId() + "）";
        GameRouter.openBadgeWall(context, parentCommentModel.getUser().getId(), parentCommentModel.getUser().getName(), parentCommentModel.getUser().getIcon());
    }

    /**
     * Shows the parent author's badge; confirming opens that user's badge wall.
     */
    private void onParentAvatarClick(ArticleCommentParent parentCommentModel, View v) {
        DialogUtils.showBadgeDialog(context, parentCommentModel.getUser().getBadge(), () -> openParentUser(parentCommentModel));
    }

    private void openUserProfileFromAvatar(CommentEntity currentEntity, View v) {
        GameRouter.openUserHome(context, currentEntity.getUser().getId(), entrance, "文章-评论详情");
    }

    private void openUserProfile(CommentEntity currentEntity, View v) {
        GameRouter.openUserHome(context, currentEntity.getUser().getId(), entrance, "文章-评论详情");
    }

    private void confirmOpenUser(CommentEntity currentEntity, View v) {
        DialogUtils.showBadgeDialog(context, currentEntity.getUser().getBadge(), () -> openUserDetail(currentEntity));
    }

    /**
     * Opens the comment author's badge wall, the confirm action of confirmOpenUser.
     */
    private void openUserDetail(CommentEntity currentEntity) {
        String entranceLabel = currentEntity.getUser().getName() + "（" + currentEntity.getUser().getId() + "）";
        GameRouter.openBadgeWall(context, currentEntity.getUser().getId(), currentEntity.getUser().getName(),
                currentEntity.getUser().getIcon());
    }

    /**
     * A pending copy flag is cleared and the click ignored. Otherwise a reply starts only when the
     * reply view is visible, behind a login check.
     */
    private void onCommentItemClick(AtomicBoolean textIsCopy, CommentViewHolder viewHolder, CommentEntity currentEntity, View v) {
        if (textIsCopy.get()) {
            textIsCopy.set(false);
        } else {
            if (viewHolder.replyView.getVisibility() == View.VISIBLE) {
                DialogHelper.checkLogin(context, "资讯文章详情-评论详情-回复", () -> replyToComment(currentEntity));
            }
        }
    }

    /**
     * Hands the comment to the listener so the host can reply to it; onCloseClick sends null
     * instead.
     */
    private void replyToComment(CommentEntity currentEntity) {
        listener.onCommentCallback(currentEntity);
    }

    /**
     * Voting requires login; the vote itself runs in likeComment once checkLogin lets it through.
     */
    private void onLikeClick(CommentEntity currentEntity, CommentViewHolder viewHolder, int listPosition, boolean isHotComment, View v) {
        DialogHelper.checkLogin(context, "资讯文章详情-评论详情-点赞",
                () -> likeComment(currentEntity, viewHolder, listPosition, isHotComment));
    }

    /**
     * Delegates the vote and the like count and icon update to CommentHelper, passing a callback
     * that patches the cached comment page.
     */
    private void likeComment(CommentEntity currentEntity, CommentViewHolder viewHolder, final int listPosition, final boolean isHotComment) {
        CommentHelper.voteComment(context, currentEntity,
                viewHolder.likeCountView, viewHolder.likeIcon, () -> loadCommentReplies(listPosition, isHotComment, currentEntity));
    }

    private void loadCommentReplies(final int position, final boolean isHotComment, CommentEntity currentEntity) {
        // The page in the key is position / 10 + 1, since pages start at 1. listPosition 23 gives
        // "...&page=3", and any position below 10 gives "&page=1".
        int deviation = position / 10 + 1;
        String key;
        // Hot comments are only ever fetched as page 1 with a size of 10, so their cache key
        // always names page 1 and the hot filter.
        if (isHotComment) {
            key = SearchLogFormatter.buildString(ApiConfig.API_HOST, "article/", concernEntity.getId(),
                    "/comments?filter=order:hot&page_size=10", "&page=1");
        } else {
            key = SearchLogFormatter.buildString(ApiConfig.API_HOST, "article/", concernEntity.getId(),
                    "/comments?page_size=10&page=", String.valueOf(deviation));
        }
        updateVoteCache(currentEntity.getId(), key);
    }

    /**
     * Acts only after a failure. It clears the flag, shows the loading state immediately and
     * restarts from the hot comments, which forces the new list back to page 1.
     */
    private void onFooterClick(FooterViewHolder viewHolder, View v) {
        if (loadFailed) {
            loadFailed = false;
            viewHolder.getLoadingBar().setVisibility(View.VISIBLE);
            viewHolder.getHintView().setText(2131886658);
            loadHotComments();
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds the digest from concernEntity, which must be non-null here.
     */
    public final void bindNewsDigestViewHolder(final NewsDigestViewHolder holder) {
        holder.binding.getRoot().setBackground(ContextCompat.getDrawable(context, 2131232702));
        holder.binding.gameNameView.setTextColor(ContextCompat.getColor(context, 2131100621));
        holder.binding.contentView.setTextColor(ContextCompat.getColor(context, com.gh.gamecenter.common.R.color.text_3a3a3a));
        holder.binding.commentCountView.setTextColor(ContextCompat.getColor(context, 2131100642));
        holder.binding.readCountView.setTextColor(ContextCompat.getColor(context, 2131100642));

        // Views are written only when nonzero; otherwise the view keeps the text it already had.
        if (concernEntity.getViews() != 0) {
            holder.binding.readCountView.setText(NumberFormatter.format(concernEntity.getViews()));
        }

        holder.binding.commentCountView.setText(NumberFormatter.format(concernEntity.getCommentCount()));

        // Full content gets up to 100 lines; otherwise the summary is capped at 5 lines.
        if (concernEntity.getFullContent() != null) {
            holder.binding.contentView.setText(Html.fromHtml(concernEntity.getFullContent()));
            holder.binding.contentView.setMaxLines(100);
        } else {
            holder.binding.contentView.setText(Html.fromHtml(concernEntity.getContent()));
            holder.binding.contentView.setMaxLines(5);
        }

        // 加载图片
        if (concernEntity.getImages().size() == 0) {
            holder.binding.imageContainer.setVisibility(View.GONE);
            holder.binding.imageContainer.removeAllViews();
        } else {
            holder.binding.imageContainer.setVisibility(View.VISIBLE);
            holder.binding.imageContainer.removeAllViews();
            ConcernImageHelper.addImages(context, holder.binding.imageContainer, concernEntity.getImages(),
                    SearchLogFormatter.buildString(entrance, "+(消息详情)"),
                    context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(context, 34.0F));
        }

        // Without a game object, it falls back to the concern's own game icon with no subscript or
        // float.
        if (concernEntity.getGame() != null) {
            holder.binding.gameIconView.displayGameIcon(concernEntity.getGame().getIcon(),
                    concernEntity.getGame().getIconSubscript(), concernEntity.getGame().getIconFloat());
        } else {
            holder.binding.gameIconView.displayGameIcon(concernEntity.getGameIcon(), null, (com.gh.gamecenter.common.entity.IconFloat) null);
        }
        holder.binding.gameNameView.setText(concernEntity.getGameName());
        NewsUtils.setNewsPublishOn(holder.binding.timeView, concernEntity.getTime());

        holder.binding.shareView.setOnClickListener(this::onShareClick);
        holder.binding.getRoot().setOnClickListener(this::onDigestClick);
        holder.binding.commentView.setOnClickListener(this::onCloseClick);
        // Posted so the digest has been laid out and has a real height by the time the scroll
        // reads it.
        holder.binding.getRoot().post(() -> scheduleScrollToDigest(holder));
    }

    /**
     * 首次绑定时，延迟滚过资讯摘要的高度
     */
    private void scheduleScrollToDigest(NewsDigestViewHolder holder) {
        // Waits 300 ms on a Timer thread, then posts back to the RecyclerView to scroll by the
        // digest's height so the comments sit at the top. The flag is cleared right away, so later
        // binds do not schedule another scroll.
        if (shouldScrollToDigest) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    recyclerView.post(() -> recyclerView.smoothScrollBy(0, holder.binding.getRoot().getHeight()));
                }
            }, 300);
            shouldScrollToDigest = false;
        }
    }

    /**
     * The digest's comment button notifies the listener with null, the same signal the constructor
     * sends for an article with no comments.
     */
    private void onCloseClick(View view) {
        if (listener != null) {
            listener.onCommentCallback(null);
        }
    }

    /**
     * Tracks the click and reports the visit, then opens the link in WebActivity if there is one,
     * or else NewsDetailActivity with the news id. The entrance label gains "+(消息详情)" in both
     * cases.
     */
    private void onDigestClick(View v) {
        EventTracker.trackClickItem(context, "详情", "消息详情", concernEntity.getTitle());
        reportArticleVisit(concernEntity.getId());

        if (concernEntity.getLink() != null) {
            context.startActivity(WebActivity.getIntent(context, concernEntity,
                    SearchLogFormatter.buildString(entrance, "+(消息详情)")));
        } else {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra("newsId", concernEntity.getId());
            intent.putExtra("entrance", SearchLogFormatter.buildString(entrance, "+(消息详情)"));
            context.startActivity(intent);
        }
    }

    /**
     * An empty response is ignored. On status "success" the local view count goes up by one, row 0
     * is rebound to show it, and the visit is recorded for this article.
     */
    public final void reportArticleVisit(String articleId) {
        RetrofitManager.getInstance().getApi().postArticleVisit(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JSONObjectResponse() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.length() == 0) {
                            return;
                        }

                        try {
                            if ("success".equals(response.getString("status"))) {
                                concernEntity.setViews(concernEntity.getViews() + 1);
                                notifyItemChanged(0);

                                ArticleVisitRecorder.record(context, concernEntity.getId());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Articles with images get the picture share card; others get the text card, preferring full
     * content over the summary.
     */
    private void onShareClick(View v) {
        if (concernEntity.getImages() != null && concernEntity.getImages().size() > 0) {
            ShareCardPicActivity.startShareCardPicActivity(context, concernEntity, entrance);
        } else {
            String content = concernEntity.getFullContent() != null ? concernEntity.getFullContent() : concernEntity.getContent();
            context.startActivity(ShareCardActivity.getIntent(context, concernEntity, content));
        }
    }

    /**
     * Exposes the in-flight state for callers that page on scroll.
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Lets paging callers stop calling loadMoreComments once a short page has arrived.
     */
    public boolean isReachedEnd() {
        return reachedEnd;
    }
}
