/*
 * Binds the six row views of AskQuestionsHotViewHolder by id into its fields and clears them again
 * on unbind. It sets no listeners, since the holder registers its own clicks.
 */
package com.gh.gamecenter.ask;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class AskQuestionsHotViewHolder_ViewBinding implements Unbinder {
  private AskQuestionsHotViewHolder target;

  @UiThread
  public AskQuestionsHotViewHolder_ViewBinding(AskQuestionsHotViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // type, so a layout mismatch shows up when the holder is created.
    target.mAskUsericon = Utils.findRequiredViewAsType(source, R.id.ask_item_usericon, "field 'mAskUsericon'", SimpleDraweeView.class);
    target.mAskUsername = Utils.findRequiredViewAsType(source, R.id.ask_item_username, "field 'mAskUsername'", TextView.class);
    target.mAskTitle = Utils.findRequiredViewAsType(source, R.id.ask_item_title, "field 'mAskTitle'", TextView.class);
    target.mAskContent = Utils.findRequiredViewAsType(source, R.id.ask_item_content, "field 'mAskContent'", TextView.class);
    target.mAskImg = Utils.findRequiredViewAsType(source, R.id.ask_item_img, "field 'mAskImg'", SimpleDraweeView.class);
    target.mAskVotecount = Utils.findRequiredViewAsType(source, R.id.ask_item_votecount, "field 'mAskVotecount'", TextView.class);
  }

  @Override
  public void unbind() {
    AskQuestionsHotViewHolder target = this.target;
    // A second unbind throws here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAskUsericon = null;
    target.mAskUsername = null;
    target.mAskTitle = null;
    target.mAskContent = null;
    target.mAskImg = null;
    target.mAskVotecount = null;
  }
}
