/*
 * Holds the views of one WenDa message row: user and game icons, a user name and several text
 * fields, all set by WenDaViewHolder_ViewBinding.
 */
package com.gh.gamecenter.message;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class WenDaViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are public so code outside the class can reach them.
     * WenDaViewHolder_ViewBinding sets each one from its view id and sets it to null on unbind.
     */
    @BindView(R.id.wenda_user_icon)
    public SimpleDraweeView userIcon;
    @BindView(R.id.wenda_user_name)
    public TextView userName;
    @BindView(R.id.wenda_request_control)
    public TextView requestControl;
    @BindView(R.id.wenda_comment_answer)
    public TextView commentAnswer;
    @BindView(R.id.wenda_game_icon)
    public SimpleDraweeView gameIcon;
    @BindView(R.id.wenda_content)
    public TextView wendaContent;
    @BindView(R.id.wenda_comment)
    public TextView wendaComment;
    @BindView(R.id.wenda_time)
    public TextView wendaTime;

    protected WenDaViewHolder() {
        super(null);
    }
}
