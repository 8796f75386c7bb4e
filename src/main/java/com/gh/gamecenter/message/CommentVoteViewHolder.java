/*
 * Holds the views of a comment-like message row: avatar, like count, time and content, tied by
 * @BindView to layout ids and filled in by CommentVoteViewHolder_ViewBinding; the constructor
 * passes null to the base class.
 */
package com.gh.gamecenter.message;

import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.R;

public class CommentVoteViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.message_comment_user_icon)
    public SimpleDraweeView userIcon;

    @BindView(R.id.comment_like_count)
    public TextView likeCountTv;

    @BindView(R.id.message_comment_time)
    public TextView commentTime;

    @BindView(R.id.message_comment_content)
    public TextView commentContent;


    protected CommentVoteViewHolder() {
        super(null);
    }
}
