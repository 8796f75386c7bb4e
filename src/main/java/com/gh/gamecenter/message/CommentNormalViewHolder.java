/*
 * Holds the views of a comment message row: avatar, user name, request-control label, content,
 * answer and time, each tied by @BindView to a layout id and filled in by
 * CommentNormalViewHolder_ViewBinding; the no-argument constructor passes null to the base class.
 */
package com.gh.gamecenter.message;

import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.R;

public class CommentNormalViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.message_comment_user_icon)
    public SimpleDraweeView userIcon;

    @BindView(R.id.message_comment_user_name)
    public TextView userName;

    @BindView(R.id.message_comment_request_control)
    public TextView requestControl;

    @BindView(R.id.message_comment_content)
    public TextView commentContent;

    @BindView(R.id.message_comment_answer)
    public TextView commentAnswer;

    @BindView(R.id.message_comment_time)
    public TextView commentTime;


    protected CommentNormalViewHolder() {
        super(null);
    }
}
