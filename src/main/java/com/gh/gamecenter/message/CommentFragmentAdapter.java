/*
 * Feeds the comment message list 20 comments per request, with a footer row after the comments
 * once any exist. Each page is fetched with a token from TokenUtils and appended to comments, and
 * the fragment hears about the first result or a failure through OnCallBackListener. Three flags
 * drive the rest: loading is false while a request is pending, loadComplete is set when a page is
 * short or empty, and loadFailed makes the footer offer a tap to retry. Rows of type "reply" use
 * the normal layout and open the comment detail; all other types use the vote layout and open the
 * article.
 */
package com.gh.gamecenter.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.CommentUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.TokenUtils;
import com.gh.gamecenter.CommentDetailActivity;
import com.gh.gamecenter.MessageDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.entity.MessageCommentEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.listener.OnCallBackListener;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CommentFragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * loading is cleared when a request starts and set when it ends; nothing here clears
     * loadComplete once set, so it lasts for this adapter's life.
     */
    private boolean loadComplete, loading;
    private CommentFragment fragment;
    /**
     * Ids of received comments whose isReceive() is false, gathered page by page.
     */
    private List<String> unreadIds;
    private List<MessageCommentEntity> comments;
    private boolean loadFailed;
    private OnCallBackListener listener;

    public CommentFragmentAdapter(CommentFragment context) {
        super(context.i());
        listener = context;
        this.fragment = context;
        comments = new ArrayList<>();
        unreadIds = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // No footer while the list is empty: 0 comments give 0 items, 5 give 6 with the footer at
        // position 5.
        return comments.size() == 0 ? 0 : comments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the footer, 1 a reply and 2 any other comment type; onCreateViewHolder picks
        // the layout by these numbers.
        if (position == getItemCount() - 1) {
            return 0;
        }
        return "reply".equals(comments.get(position).getType()) ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View convertView = inflater.inflate(R.layout.refresh_footerview, parent, false);
            holder = new FooterViewHolder(convertView);
        } else if (viewType == 1) {
            View convertView = inflater.inflate(R.layout.message_comment_item_normal, parent, false);
            holder = new CommentNormalViewHolder(convertView);
        } else {
            View convertView = inflater.inflate(R.layout.message_comment_item_vote, parent, false);
            holder = new CommentVoteViewHolder(convertView);
        }
        return holder;
    }

    public void loadComments(final int position, boolean isRefresh) {
        // Cleared before the request so the fragment's scroll check won't start a second one;
        // every outcome but a 401 sets it back.
        loading = false;
        // isRefresh goes to TokenUtils.getToken, and the token then feeds a request for 20
        // comments starting at offset position.
        TokenUtils.getToken(context, isRefresh)
                .b(new Func1<String, Observable<List<MessageCommentEntity>>>() { // 网络请求
                    @Override
                    public Observable<List<MessageCommentEntity>> call(String token) {
                        return RetrofitManager.getMessage().getMessageCommentData(token, position, 20);
                    }
                })
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Response<List<MessageCommentEntity>>() {
                    @Override
                    public void onResponse(List<MessageCommentEntity> response) {
                        super.onResponse(response);
                        if (response.size() > 0) {
                            for (MessageCommentEntity entity : response) {
                                if (!entity.isReceive()) {
                                    unreadIds.add(entity.getId());
                                }
                            }
                            // A page shorter than 20 is taken as the last.
                            if (response.size() < 20) {
                                loadComplete = true;
                            }

                            // Only the first page switches the fragment from its spinner to the
                            // list.
                            if (position == 0) {
                                listener.onDataLoaded();
                            }

                            comments.addAll(response);

                            // Either the whole list is redrawn or the two-argument call gets the
                            // index where the new page starts and its size: 20 stored plus 20
                            // received gives (20, 20).
                            if (fragment.o() || fragment.b()) {
                                notifyDataSetChanged();
                            } else {
                                CommentFragmentAdapter.this.b(comments.size() - response.size(), response.size());
                            }
                        } else {
                            // An empty page ends paging; the fragment's empty view appears only if
                            // nothing was loaded before.
                            loadComplete = true;
                            if (comments.size() == 0) {
                                listener.onDataEmpty();
                            }
                        }
                        loading = true;
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        // A 401 retries the same offset with isRefresh false while loading stays
                        // false; a null exception or any other code counts as a failure.
                        if (e != null && e.code() == 401) {
                            loadComments(position, false);
                        } else {
                            loading = true;
                            // A failed first page shows the fragment's no-connection view; a
                            // failed later page marks the footer for retry and passes the footer
                            // index to c.
                            if (position == 0) {
                                listener.onLoadFailed();
                            } else {
                                loadFailed = true;
                                CommentFragmentAdapter.this.c(getItemCount() - 1);
                            }
                        }
                    }
                });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentNormalViewHolder) {
            MessageCommentEntity entity = comments.get(position);
            bindNormalComment((CommentNormalViewHolder) holder, entity);
        } else if (holder instanceof CommentVoteViewHolder) {
            MessageCommentEntity entity = comments.get(position);
            bindVoteComment((CommentVoteViewHolder) holder, entity);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }

    private void bindFooter(FooterViewHolder holder) {
        // Failure takes precedence over completion, which takes precedence over the loading
        // spinner.
        if (loadFailed) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText(R.string.loading_failed_tap_to_retry);
            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared and the list redrawn before the request so the footer
                    // shows loading again; the offset getItemCount() - 1 is the comment count.
                    loadFailed = false;
                    notifyDataSetChanged();
                    loadComments(getItemCount() - 1, true);
                }
            });
        } else if (loadComplete) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText(R.string.loading_complete);
            holder.itemView.setClickable(false);
            holder.lineLeft.setVisibility(View.VISIBLE);
            holder.lineRight.setVisibility(View.VISIBLE);
        } else {
            holder.loading.setVisibility(View.VISIBLE);
            holder.hint.setText(R.string.loading);
            holder.itemView.setClickable(false);
        }
    }

    private void bindNormalComment(CommentNormalViewHolder holder, final MessageCommentEntity comment) {

        // Name and icon are set only when the comment carries a user.
        UserEntity userEntity = comment.getUserEntity();
        if (userEntity != null) {
            holder.userName.setText(userEntity.getName());
            ImageUtils.display(holder.userIcon, userEntity.getIcon());
        }

        holder.requestControl.setText("回复了你的评论");
        // The label says someone replied to your comment, so the parent content shows the comment
        // replied to and content shows the reply.
        holder.commentContent.setText(comment.getParentContent());
        holder.commentAnswer.setText(comment.getContent());

        CommentUtils.setCommentTime(holder.commentTime, comment.getTime());
        // Opening the detail also posts commentMarkRead, as touching the list does.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommentDetailActivity.class);
                intent.putExtra("commentId", comment.getId());
                context.startActivity(intent);
                EventBus.getDefault().post(new EBUISwitch("commentMarkRead", 0));
            }
        });

    }

    private void bindVoteComment(CommentVoteViewHolder holder, final MessageCommentEntity comment) {
        holder.commentContent.setText(comment.getContent());
        // Vote rows show a like count and a fixed image resource instead of a user; a tap opens
        // MessageDetailActivity with the comment's article id as newsId.
        holder.likeCountTv.setText("收到" + comment.getNum() + "个赞");
        holder.userIcon.setImageURI("res:///2130837736");

        CommentUtils.setCommentTime(holder.commentTime, comment.getTime());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageDetailActivity.class);
                intent.putExtra("newsId", comment.getArticleId());
                context.startActivity(intent);
                EventBus.getDefault().post(new EBUISwitch("commentMarkRead", 0));
            }
        });
    }

    /**
     * True when no request is pending: loadComments sets it false at the start and true when a
     * response or a non-401 failure arrives.
     */
    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadComplete() {
        return loadComplete;
    }
}
