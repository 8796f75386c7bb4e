/*
 * Assigns AskTabItemViewHolder's image icon, type label and untyped container view from the item
 * view by id.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class AskTabItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Every lookup is required; the container is taken as a plain View, so any view type under
   * tab_item is accepted.
   */
  public AskTabItemViewHolder_ViewBinding(AskTabItemViewHolder target, View source) {
    target.mTabItemIcon = Utils.findRequiredViewAsType(source, R.id.tab_item_icon, "field 'mTabItemIcon'", SimpleDraweeView.class);
    target.mTabItemType = Utils.findRequiredViewAsType(source, R.id.tab_item_type, "field 'mTabItemType'", TextView.class);
    target.mTabItem = Utils.findRequiredView(source, R.id.tab_item, "field 'mTabItem'");
  }

  @Override
  public void unbind() {
  }
}
