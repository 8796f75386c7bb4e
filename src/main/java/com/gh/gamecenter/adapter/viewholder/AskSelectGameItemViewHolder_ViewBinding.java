/*
 * Fills the six view fields of an AskSelectGameItemViewHolder from a source view by id, and clears
 * them again in unbind; the binding keeps a reference to the holder only until unbind.
 */
package com.gh.gamecenter.adapter.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class AskSelectGameItemViewHolder_ViewBinding implements Unbinder {
  private AskSelectGameItemViewHolder target;

  @UiThread
  public AskSelectGameItemViewHolder_ViewBinding(AskSelectGameItemViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws IllegalStateException if the id is missing or the view has another
    // class; the quoted field name goes into that message.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.ask_selectgame_item_icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mVoteBtn = Utils.findRequiredViewAsType(source, R.id.ask_selectgame_item_votebtn, "field 'mVoteBtn'", TextView.class);
    target.mVotecount = Utils.findRequiredViewAsType(source, R.id.ask_selectgame_item_votecount, "field 'mVotecount'", TextView.class);
    target.mVoteRl = Utils.findRequiredViewAsType(source, R.id.ask_selectgame_item_voterl, "field 'mVoteRl'", RelativeLayout.class);
    // mSelecthint is a plain View, so only its presence is checked, not its type.
    target.mSelecthint = Utils.findRequiredView(source, R.id.ask_selectgame_item_selecthint, "field 'mSelecthint'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.ask_selectgame_item_name, "field 'mName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AskSelectGameItemViewHolder target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.mIcon = null;
    target.mVoteBtn = null;
    target.mVotecount = null;
    target.mVoteRl = null;
    target.mSelecthint = null;
    target.mName = null;
  }
}
