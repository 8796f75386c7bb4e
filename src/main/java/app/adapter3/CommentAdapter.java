/*
 * Drives a RecyclerView that shows an article digest, an optional hot-comment section, the regular
 * comment list and a loading footer, with a heading row before each non-empty comment section.
 * Loading starts in the constructor: loadHotComments fetches one page of hot comments and then,
 * whether it succeeded or failed, calls loadComments(true), which pages through regular comments
 * ten at a time. The page, noMore, error and loading fields are shared by these loads and by
 * bindFooter, which picks the footer text from them and retries on tap after an error. Comment
 * rows wire likes, replies, copying and badge dialogs. Likes patch the cached HTTP response
 * through updateVoteCache, and replies go out through ReplyListener.
 */
package app.adapter3;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.ShareCardActivity;
import com.gh.gamecenter.ShareCardPicActivity;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.common.retrofit.OkHttpCache;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.CommentHeadItemBinding;
import com.gh.gamecenter.databinding.NewsDigestItemBinding;
import com.gh.gamecenter.feature.entity.ArticleCommentParent;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import event.CommentEvent;

import app.tracking.ExtensionsKt;
import app.tracking.TextHelper;
import app.tracking.UrlTimestamper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.ArticleUiUtils;
import app.analytics.CommentUtils;
import app.analytics.DialogHelper;
import app.analytics.EventTracker;
import app.analytics.GameRouter;
import app.analytics.ImageGridBuilder;
import app.analytics.LoginChecker;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import app.utils.DensityUtils;
import app.utils.NumberFormatter;
import com.gh.common.util.StringUtils;

import viewholder.CommentHeadViewHolder;
import viewholder.CommentViewHolder;

import com.gh.gamecenter.feature.viewholder.NewsDigestViewHolder;

import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import app.utils.ToastUtils2;

import settings.AppSettings;

import app.data.ArticleViewCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Position layout example, with an article, 3 hot comments and 10 regular ones: 0 is the digest, 1
 * the hot heading, 2-4 hot rows, 5 the regular heading, 6-15 regular rows and 16 the footer, for
 * 17 items in all.
 */
public class CommentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_DIGEST = 100;
    public static final int TYPE_HEAD = 101;
    public static final int TYPE_COMMENT = 102;
    public static final int TYPE_FOOTER = 103;

    public ConcernEntity article;
    /**
     * Replaced wholesale by loadHotComments whenever the server returns any hot comments; shown
     * above the regular list.
     */
    public List<CommentEntity> hotComments;
    /**
     * Regular comments in page order; cleared on a first-page load, appended to by later pages,
     * and inserted into by addReply.
     */
    public List<CommentEntity> comments;

    //for load more comment
    public int page;
    /**
     * Set once a page returns fewer than ten comments, or at construction when the article has no
     * comments; the footer then stops showing the loading text.
     */
    public boolean noMore;
    /**
     * Set by a failed comment page and cleared only by tapping the footer.
     */
    public boolean error;
    /**
     * Guards loadComments against overlapping requests; it is reset on both success and failure.
     */
    public boolean loading;

    public ReplyListener listener;
    public boolean firstScroll;
    public RecyclerView recyclerView;
    /**
     * Source label passed to user-home routing and used as the prefix of the entrance strings
     * given to the image grid and the detail screens.
     */
    public String entrance;

    public CommentAdapter(Activity context, ReplyListener listener, RecyclerView recyclerView, ConcernEntity article,
                             String entrance) {
        super(context);
        this.recyclerView = recyclerView;
        this.entrance = entrance;
        this.listener = listener;
        this.noMore = false;
        this.loading = false;
        this.error = false;
        this.firstScroll = true;
        this.page = 1;
        hotComments = new ArrayList<>();
        comments = new ArrayList<>();
        this.article = article;
        // Only fetch when the article reports comments. With a zero count nothing is requested,
        // noMore is set so the footer shows the empty text at once, and the listener gets null.
        // With a null article neither branch runs and no load starts.
        if(article != null && article.getCommentNum() != 0) {
            loadHotComments();
        } else if(this.article != null){
            noMore = true;
            // getItemCount() - 1 is the footer position.
            notifyItemChanged(getItemCount() - 1);
            if (this.listener != null) {
                this.listener.onReply(null);
            }
        }
    }

    /**
     * Matches by id through Objects.equals, not by reference, and returns the first match or -1.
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
     * Removes the entry with the same id from each list in turn, so a comment listed in both
     * sections disappears from both, then lowers the article's comment count by one for the
     * digest. Only the first match in each list is removed.
     */
    public void removeComment(CommentEntity removedItem) {
        if(hotComments.size() > 0) {
            int index = indexOfComment(hotComments, removedItem);
            if(index != -1) hotComments.remove(index);
        }

        if(comments.size() > 0) {
            int index = indexOfComment(comments, removedItem);
            if(index != -1) comments.remove(index);
        }

        if(article != null) {
            int num = article.getCommentNum();
            article.setCommentNum(num - 1);
        }

        // A full refresh is needed because a removal can shift headings and the footer, not only
        // one row.
        notifyDataSetChanged();
    }

    /**
     * Reports a visit. Only a response whose "status" is "success" raises the local view count,
     * redraws the digest at position 0 and bumps ArticleViewCache; an empty response is ignored,
     * and a missing status is logged.
     */
    public final void recordVisit(String newsId) {
        RetrofitManager.getInstance().getApi()
                .postArticleVisit(newsId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new JSONObjectResponse() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if(response.length() != 0) {
                            try {
                                if("success".equals(response.getString("status"))) {
                                    article.setViews(article.getViews() + 1);
                                    notifyItemChanged(0);
                                    ArticleViewCache.increaseViews(mContext, article.getId());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (hotComments.size() !=0) {
            count += hotComments.size() + 1;
        }
        if (comments.size() != 0) {
            count += comments.size() + 1;
        }

        if (article != null) { //for header
            count++;
        }
        count++; //for footer

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int hotSize = hotComments.size() == 0 ? 1 : 2;
        if(position == 0 && article != null) {
            return TYPE_DIGEST;
        } else if((hotComments.size() != 0 && position == 1) ||
                (comments.size() != 0 && (hotComments.size() + hotSize) == position)) {
            return TYPE_HEAD;
        } else if(getItemCount() == position + 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_COMMENT;
        }
    }

    /**
     * Raises the digest's comment count by one; the full refresh redraws it. Needs a non-null
     * article.
     */
    public void incrementCount() {
        article.setCommentNum(article.getCommentNum() + 1);
        notifyDataSetChanged();
    }

    /**
     * Replaces the article without notifying, so rows already bound keep the old values until the
     * next refresh.
     */
    public void setArticle(ConcernEntity article) {
        this.article = article;
    }

    /**
     * Fetches page 1 of ten hot comments. An empty response keeps the existing hot list. In every
     * case the regular list is then reloaded from page 1, so hot comments are requested first and
     * regular ones second; a failure here still starts that load.
     */
    public void loadHotComments() {
        RetrofitManager.getInstance().getApi().getArticleHotComments(article.getId(),10, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<List<CommentEntity>>(){
                    @Override
                    public void onResponse(List<CommentEntity> response) {
                        if(response.size() != 0) {
                            hotComments.clear();
                            hotComments.addAll(response);
                            notifyDataSetChanged();
                        }
                        loadComments(true);
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        loadComments(true);
                    }
                });
    }

    /**
     * Requests the next page of regular comments; it is ignored while a load is in flight.
     */
    public void loadMore() {
        loadComments(false);
    }

    /**
     * Inserts the reply just after the last pinned comment so pinned ones stay on top. The adapter
     * is not notified here.
     */
    public void addReply(CommentEntity reply) {
        int inserted = findLastPinnedIndex();
        comments.add(inserted, reply);
    }

    /**
     *
     * @param isFirst true to clear the loaded comments and start again from the first page
     */
    public void loadComments(final boolean isFirst) {
        // Drops a call made while another request is running, and this includes a first-page
        // reload.
        if(loading) {
            return;
        }

        // The reset happens before the request, so the list empties at once and page 1 is
        // requested.
        if(isFirst) {
            noMore = false;
            comments.clear();
            page = 1;
        }

        loading = true;
        // Pages of ten comments; Utils.getTime(mContext) is passed as the request's time argument.
        RetrofitManager.getInstance().getApi().getArticleComments(article.getId(), 10, page, com.fenvifen.utils.Utils.getTime(mContext))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<List<CommentEntity>>() {
                    @Override
                    public void onResponse(List<CommentEntity> response) {
                        // A short page means there are no more comments. A full page of exactly
                        // ten leaves noMore false, so one more request may come back empty.
                        if(response.size() < 10) {
                            noMore = true;
                        }

                        if(response.size() != 0) {
                            comments.addAll(response);
                        }

                        notifyDataSetChanged();
                        // The page advances only on success, so after an error the same page is
                        // requested again.
                        page = page + 1;
                        loading = false;
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        // The footer then shows the network error text and becomes a retry button.
                        loading = false;
                        error = true;
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Returns the index just past the last comment with non-zero priority, scanning the whole
     * list. Example: priorities [1, 0, 2, 0] give 3; a list with no pinned comments gives 0.
     */
    public int findLastPinnedIndex() {
        int result = 0;
        for(int idx = 0; idx < comments.size(); idx++) {
            if(comments.get(idx).getPriority() != 0) {
                result = idx + 1;
            }
        }
        return result;
    }

    public ConcernEntity getConcern() {
        return this.article;
    }

    /**
     * Rows taken by the hot section, heading included: 3 hot comments give 4, none give 0.
     */
    public int getHotCount() {
        return hotComments.size() != 0 ? hotComments.size() + 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof NewsDigestViewHolder) {
            bindDigest((NewsDigestViewHolder) holder);
        } else if(holder instanceof CommentViewHolder) {
            bindCommentItem((CommentViewHolder) holder, position);
        } else if(holder instanceof FooterViewHolder){
            bindFooter((FooterViewHolder) holder);
        } else if (holder instanceof CommentHeadViewHolder) {
            CommentHeadViewHolder h = (CommentHeadViewHolder) holder;
            h.binding.getRoot().setBackgroundColor(ContextCompat.getColor(mContext, R.color.ui_surface));
            h.binding.commentHeadTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_3a3a3a));
            // The heading at position 1 is the hot one only when hot comments exist; every other
            // heading belongs to the regular list.
            if(hotComments.size() != 0 && position == 1) {
                h.binding.commentHeadTitle.setText(R.string.comment_hot);
            } else {
                h.binding.commentHeadTitle.setText(R.string.comment_new);
            }
        }
    }

    /**
     * Views are recycled, so every color, icon and background is reset before data is bound.
     */
    public final void bindCommentItem(final CommentViewHolder holder, int position) {
        holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.reuse_listview_item_style));
        holder.contentText.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary));
        holder.timeText.setTextColor(ContextCompat.getColor(mContext, R.color.text_tertiary));
        holder.replyButton.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary));
        holder.userName.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
        holder.badgeName.setTextColor(ContextCompat.getColor(mContext, R.color.text_tertiary));
        holder.quoteAuthor.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
        holder.likeIcon.setImageResource(R.drawable.comment_vote_unselect);
        holder.quoteContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.community_comment_reply_background));
        // Shared by the long-press copy handlers and the row click of this binding: a long press
        // sets it, so the click that follows the release is swallowed once instead of starting a
        // reply.
        final AtomicBoolean suppressClick = new AtomicBoolean(false);

        // Offset from adapter position to list index: the digest and the hot heading take 2 slots,
        // and with hot comments the regular heading adds a third. With 3 hot comments, position 2
        // is hot index 0 and position 6 is regular index 6 - 3 - 3 = 0.
        int hotSize = hotComments.size() == 0 ? 2 : 3;
        int idx = 0;
        CommentEntity comment = null;
        boolean isHot = false;
        // A row is hot when position - 2 falls inside hotComments; hot rows keep idx 0 and isHot
        // true.
        if(hotComments.size() != 0 && hotComments.size() > position - 2) {
            comment = hotComments.get(position - 2);
            isHot = true;
        } else if(comments.size() != 0 && comments.size() > position - hotComments.size() - hotSize) {
            idx = position - hotComments.size() - hotSize;
            comment = comments.get(position - hotComments.size() - hotSize);
        }

        // A position that maps to neither list leaves the holder unchanged.
        if(comment == null) {
            return;
        }

        final CommentEntity curComment = comment;
        final int curIdx = idx;
        final boolean isHotFinal = isHot;
        // Content is rendered through TextHelper with a pattern matching {{...}} and ###...###
        // spans, each handled by the link action.
        TextHelper.setWrappedTextOrEmpty(holder.contentText, comment.getContent(),
                "\\{\\{(.+?)\\}\\}|###(.+?)###",
                new TextHelper.LinkAction(holder.contentText.getContext(), "消息详情"));
        final ArticleCommentParent parent = comment.getParent();
        // The quote block appears only for a parent whose user has a non-empty name. A parent with
        // getActive false shows the hide hint in a lighter color instead of its text.
        if(parent != null && !android.text.TextUtils.isEmpty(parent.getUser().getName())) {
            holder.quoteContainer.setVisibility(View.VISIBLE);
            holder.quoteAuthor.setText(String.format("@%s", parent.getUser().getName()));
            if (parent.getUser().getBadge() != null) {
                holder.quoteAuthorBadge.setVisibility(View.VISIBLE);
                ImageUtils.display(holder.quoteAuthorBadge, parent.getUser().getBadge().getIcon());
            } else {
                holder.quoteAuthorBadge.setVisibility(View.GONE);
            }
            String parentContent = parent.getActive()?parent.getComment():
                    mContext.getString(R.string.comment_hide_hint);
            if(parent.getActive()) {
                holder.quoteContent.setTextColor(mContext.getResources().getColor(R.color.text_5d5d5d));
            } else {
                holder.quoteContent.setTextColor(mContext.getResources().getColor(R.color.text_d5d5d5));
            }
            TextHelper.setWrappedTextOrEmpty(holder.quoteContent, parentContent,
                    "\\{\\{(.+?)\\}\\}|###(.+?)###",
                    new TextHelper.LinkAction(holder.quoteContent.getContext(), "消息详情"));
        } else {
            holder.quoteContainer.setVisibility(View.GONE);
        }
        CommentUtils.bindViewHolder(mContext, holder, curComment);
        //bind time
        CommentUtils.setCommentTime(holder.timeText, curComment.getTime());
        // Appends the region name to the already formatted time when the source has one.
        if (curComment.getSource() != null && !curComment.getSource().getRegionName().isEmpty()) {
            holder.timeText.setText(holder.timeText.getText() + " · " + curComment.getSource().getRegionName());
        }
        // Each handler captures the comment bound now; curIdx and isHotFinal feed the vote cache
        // page calculation.
        holder.likeContainer.setOnClickListener(view -> onVoteClick(curComment, holder, curIdx, isHotFinal, view));
        holder.itemView.setOnClickListener(view -> onItemClick(suppressClick, holder, curComment, view));
        holder.contentText.setOnLongClickListener(view -> onTextLongClick(suppressClick, holder, view));
        holder.quoteContent.setOnLongClickListener(view -> onCopyLongClick(suppressClick, holder, view));
        holder.moreButton.setOnClickListener(view -> onMoreClick(holder, curComment, view));
        // Tapping the name or the avatar opens the user's home with the same arguments.
        holder.userName.setOnClickListener(view -> onAvatarClick(curComment, view));
        holder.userIcon.setOnClickListener(view -> onUserNameClick(curComment, view));
        // Tapping the badge icon opens its dialog; tapping the badge name just clicks the icon.
        holder.badgeIcon.setOnClickListener(view -> onShareCommentClick(curComment, view));
        holder.badgeName.setOnClickListener(view -> onTriggerClick(holder, view));
        holder.quoteAuthorBadge.setOnClickListener(view -> onParentAvatarClick(parent, view));

        // Comments with non-zero priority, the pinned ones, show the badge view.
        if (comment.getPriority() != 0) {
            holder.badgeView.setVisibility(View.VISIBLE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the quoted text; returning true consumes the long press.
     */
    public static boolean onCopyLongClick(AtomicBoolean supressClick, CommentViewHolder holder, View view) {
        supressClick.set(true);
        com.gh.gamecenter.common.utils.ExtensionsKt.copyTextAndToast(holder.quoteContent.getText().toString(), "复制成功");
        return true;
    }

    /**
     * Shows the parent author's badge dialog; its action opens that user's badge wall.
     */
    private void onParentAvatarClick(ArticleCommentParent parent, View view) {
        DialogHelper.showViewBadgeDialog(mContext,
                parent.getUser().getBadge(), () -> shareParent(parent));
    }

    private void shareParent(ArticleCommentParent parent) {
        new StringBuilder().append(parent.getUser().getName())
                .append("（").append(parent.getUser().getId()).append("）");
        GameRouter.openBadgeWall(mContext,
                parent.getUser().getId(),
                parent.getUser().getName(),
                parent.getUser().getIcon());
    }

    public static void onTriggerClick(CommentViewHolder holder, View v) {
        holder.badgeIcon.performClick();
    }

    /**
     * Shows the comment author's badge dialog; its action opens that user's badge wall.
     */
    private void onShareCommentClick(CommentEntity curComment, View v) {
        DialogHelper.showViewBadgeDialog(
                mContext,
                curComment.getUser().getBadge(),
                () -> shareComment(curComment));
    }

    private void shareComment(CommentEntity comment) {
        new StringBuilder().append(comment.getUser().getName())
                .append("（").append(comment.getUser().getId()).append("）");
        GameRouter.openBadgeWall(mContext,
                comment.getUser().getId(),
                comment.getUser().getName(),
                comment.getUser().getIcon());
    }

    private void onUserNameClick(CommentEntity comment, View view) {
        GameRouter.openUserHome(mContext, comment.getUser().getId(), this.entrance, "文章-评论详情");
    }

    private void onAvatarClick(CommentEntity comment, View view) {
        GameRouter.openUserHome(mContext, comment.getUser().getId(), this.entrance, "文章-评论详情");
    }

    /**
     * Shows the comment's popup menu; its callback broadcasts a CommentEvent on the default
     * EventBus.
     */
    public static void onMoreClick(CommentViewHolder holder, CommentEntity curComment, View v) {
        CommentUtils.showPopupMenu(holder.moreButton, curComment, true, "资讯文章详情-评论详情",  () -> postCommentEvent(curComment));
    }

    public static void postCommentEvent(CommentEntity comment) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new CommentEvent(comment));
    }

    public static boolean onTextLongClick(AtomicBoolean supressClick, CommentViewHolder holder, View view) {
        supressClick.set(true);
        com.gh.gamecenter.common.utils.ExtensionsKt.copyTextAndToast(holder.contentText.getText().toString(), "复制成功");
        return true;
    }

    /**
     * A pending long press cancels this click. Otherwise the reply runs only when the reply button
     * is visible and, through LoginChecker, after login, handing the comment to the listener.
     */
    private void onItemClick(AtomicBoolean supressClick, CommentViewHolder holder, CommentEntity comment, View view) {
        if(supressClick.get()) {
            supressClick.set(false);
            return;
        }
        if (holder.replyButton.getVisibility() == View.VISIBLE) {
            LoginChecker.requireLoginWithoutCallback(mContext, "资讯文章详情-评论详情-回复", () -> replyComment(comment));
        }
    }

    private void replyComment(CommentEntity comment) {
        listener.onReply(comment);
    }

    /**
     * Voting also requires login first.
     */
    private void onVoteClick(CommentEntity curComment, CommentViewHolder holder, int idx, boolean isHot, View view) {
        LoginChecker.requireLoginWithoutCallback(mContext, "资讯文章详情-评论详情-点赞", () -> voteComment(curComment, holder, idx, isHot));
    }

    /**
     * CommentUtils.voteComment updates the like views; its callback then patches the cached page
     * that holds this comment.
     */
    private void voteComment(CommentEntity curComment, CommentViewHolder holder, int idx, boolean isHot) {
        CommentUtils.voteComment(mContext, curComment, holder.likeCount, holder.likeIcon, () -> buildCommentUrl(idx, isHot, curComment));
    }

    /**
     * Integer division by the page size of 10, plus one as pages start at 1; for example idx 23
     * gives 3. Hot comments always use
     * page 1 of the hot filter, matching the single page loadHotComments fetches.
     */
    private void buildCommentUrl(int idx, boolean isHot, CommentEntity curComment) {
        int curPage = idx / 10 + 1;
        String url;
        if(isHot) {
            url = StringUtils.buildString(AppSettings.CHANNEL_NAME,
                    "article/",
                    article.getId(),
                    "/comments?filter=order:hot&page_size=10",
                    "&page=1");
        } else {
            url = StringUtils.buildString(AppSettings.CHANNEL_NAME,
                    "article/",
                    article.getId(),
                    "/comments?page_size=10&page=",
                    String.valueOf(curPage));
        }

        updateVoteCache(curComment.getId(), url);
    }

    /**
     * Records the vote in the cached JSON of a comment page so that a reload from cache shows it.
     * The URL gets a timestamp from UrlTimestamper before lookup, and nothing happens when no
     * cache exists. The first entry whose "_id" matches has "vote" raised by one, and the array is
     * written back even when nothing matched. Malformed JSON, or an entry reached without "_id" or
     * "vote", is logged and leaves the cache untouched.
     */
    public final void updateVoteCache(String id, String url) {
        if(url == null) return;
        url = UrlTimestamper.addTimestamp(url);

        final String finalUrl = url;
        byte[] cache = OkHttpCache.getCache(mContext, url);
        if(cache != null) {
            try {
                JSONArray array = new JSONArray(new String(cache));
                int len = array.length();
                for(int idx = 0; idx < len; idx++) {
                    JSONObject object = array.getJSONObject(idx);
                    if(object.getString("_id").equals(id)) {
                        object.put("vote", object.getInt("vote") + 1);
                        break;
                    }
                }
                OkHttpCache.updateCache(mContext, finalUrl, array.toString().getBytes());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Order of precedence: the error text, then loading while more pages may exist, then the empty
     * text when both lists are empty, and otherwise the no-more text.
     */
    public final void bindFooter(FooterViewHolder holder) {
        if(error) {
            holder.getLoadingBar().setVisibility(View.GONE);
            holder.getHintView().setText(R.string.loading_error_network);
        } else if(!noMore) {
            holder.getHintView().setText(R.string.loading);
            holder.getLoadingBar().setVisibility(View.VISIBLE);
        } else if(comments.size() == 0 && hotComments.size() == 0) {
            holder.getLoadingBar().setVisibility(View.GONE);
            holder.getHintView().setText(R.string.comment_empty);
        } else {
            holder.getHintView().setText(R.string.comment_nomore);
            holder.getLoadingBar().setVisibility(View.GONE);
        }
        // The listener is set on every bind but acts only in the error state.
        holder.itemView.setOnClickListener(view -> onFooterClick(holder, view));
    }

    /**
     * A retry goes through loadHotComments, so hot comments are fetched again and the regular list
     * restarts at page 1 instead of resuming the failed page.
     */
    private void onFooterClick(FooterViewHolder holder, View view) {
        if(error) {
            error = false;
            holder.getLoadingBar().setVisibility(View.VISIBLE);
            holder.getHintView().setText(R.string.loading);
            loadHotComments();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DIGEST:
                return new NewsDigestViewHolder(NewsDigestItemBinding.inflate(mLayoutInflater, parent, false));
            case TYPE_HEAD:
                return new CommentHeadViewHolder(CommentHeadItemBinding.inflate(mLayoutInflater, parent, false));
            case TYPE_COMMENT:
                View commentLayout = mLayoutInflater.inflate(R.layout.comment_item, parent, false);
                return new CommentViewHolder(commentLayout);
            case TYPE_FOOTER:
                View footerLayout = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                return new FooterViewHolder(footerLayout);
        }

        // Any unknown view type yields null.
        return null;
    }

    /**
     * Needs a non-null article and runs again on every rebind of the digest.
     */
    public final void bindDigest(NewsDigestViewHolder holder) {
        NewsDigestItemBinding binding = holder.binding;
        binding.getRoot().setBackground(ContextCompat.getDrawable(mContext, R.drawable.reuse_listview_item_style));
        binding.gameName.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        binding.content.setTextColor(ContextCompat.getColor(mContext, R.color.text_3a3a3a));
        binding.commentText.setTextColor(ContextCompat.getColor(mContext, R.color.text_tertiary));
        binding.countText.setTextColor(ContextCompat.getColor(mContext, R.color.text_tertiary));
        // A zero view count leaves countText as it was.
        if (article.getViews() != 0) {
            binding.countText.setText(NumberFormatter.formatCountWan(article.getViews()));
        }
        binding.commentText.setText(NumberFormatter.formatCountWan(article.getCommentNum()));
        // A brief is shown up to 100 lines; without one, the full content is cut to 5 lines.
        if (article.getBrief() != null) {
            binding.content.setText(Html.fromHtml(article.getBrief()));
            binding.content.setMaxLines(100);
        } else {
            binding.content.setText(Html.fromHtml(article.getContent()));
            binding.content.setMaxLines(5);
        }
        // 加载图片
        if (article.getImg().size() == 0) {
            binding.imageContainer.setVisibility(View.GONE);
            binding.imageContainer.removeAllViews();
        } else {
            binding.imageContainer.setVisibility(View.VISIBLE);
            binding.imageContainer.removeAllViews();
            // The grid width is the screen width minus 34 dp.
            ImageGridBuilder.populateImageGrid(mContext, binding.imageContainer, article.getImg(),
                    StringUtils.buildString(this.entrance, "+(消息详情)"),
                    mContext.getResources().getDisplayMetrics().widthPixels
                            - DensityUtils.dpToPx(mContext, 34));
        }
        // 加载游戏图标
        if (article.getGame() != null) {
            // Uses the game entity's icon with its subscript and float; otherwise the article's
            // own icon without them.
            binding.gameIcon.displayGameIcon(article.getGame().getIcon(),
                    article.getGame().getIconSubscript(),
                    article.getGame().getIconFloat());
        } else {
            binding.gameIcon.displayGameIcon(article.getGameIcon(),
                    null,
                    (com.gh.gamecenter.common.entity.IconFloat) null);
        }
        binding.gameName.setText(article.getGameName());
        ArticleUiUtils.setRelativeTime(binding.timeText, article.getTime());

        binding.share.setOnClickListener(this::onShareClick);
        binding.getRoot().setOnClickListener(this::onNewsClick);
        binding.commentText.setOnClickListener(this::onCommentClick);

        // Posted so the scroll reads the digest's height after layout.
        holder.binding.getRoot().post(() -> {
            scheduleScroll(holder);
        });
    }

    /**
     * Articles with images are shared as a picture card; otherwise a text card carries the brief,
     * or the content when there is no brief.
     */
    private void onShareClick(View v) {
        if (article.getImg() != null && article.getImg().size() > 0) {
            ShareCardPicActivity.start(mContext, article, entrance);
        } else {
            String shareContent = article.getBrief() != null ? article.getBrief() : article.getContent();
            mContext.startActivity(ShareCardActivity.createIntent(mContext, article, shareContent));
        }
    }

    /**
     * Records a visit, then opens the link in WebActivity when one is set, or else
     * NewsDetailActivity with the article id and entrance extras.
     */
    private void onNewsClick(View view) {
        EventTracker.trackClickItem(mContext, "详情", "消息详情", article.getTitle());
        recordVisit(article.getId());
        if (article.getLink() != null) {
            mContext.startActivity(WebActivity.buildConcernIntent(mContext, article,
                    StringUtils.buildString(entrance, "+(消息详情)")));
        } else {
            Intent intent = new Intent(mContext, NewsDetailActivity.class);
            intent.putExtra("news_id", article.getId());
            intent.putExtra("entrance", StringUtils.buildString(entrance, "+(消息详情)"));
            mContext.startActivity(intent);
        }

    }

    /**
     * Calls the listener with null, the same signal the constructor sends for an article with no
     * comments.
     */
    private void onCommentClick(View view) {
        if (listener != null) listener.onReply(null);
    }

    private void scheduleScroll(NewsDigestViewHolder holder) {
        // firstScroll makes this run once per adapter, even though the digest is bound many times.
        // The digest's height goes to recyclerView.smoothScrollBy after 300 ms, on the main thread.
        if(firstScroll) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancels the timer so its background thread ends after this single run.
                    timer.cancel();
                    recyclerView.post(() -> recyclerView.smoothScrollBy(0, holder.binding.getRoot().getHeight()));
                }
            }, 300);
            // Cleared when the scroll is scheduled, not when it happens, so binds during the 300
            // ms wait schedule nothing.
            firstScroll = false;
        }
    }

    /**
     * Reports whether a comment page request is in flight.
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * True once the last page has arrived or the article has no comments.
     */
    public boolean isNoMore() {
        return noMore;
    }
}
