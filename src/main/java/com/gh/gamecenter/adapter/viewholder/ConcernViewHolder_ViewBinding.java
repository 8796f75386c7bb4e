/*
 * Assigns ConcernViewHolder's game icon, name label and follow label from the row view by id.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.common.view.GameIconView;
import com.gh.gamecenter.R;

public class ConcernViewHolder_ViewBinding implements Unbinder {
  public ConcernViewHolder_ViewBinding(ConcernViewHolder target, View source) {
    // The icon must be a GameIconView, so a layout that puts a different view under
    // concern_item_icon fails here.
    target.concern_item_icon = Utils.findRequiredViewAsType(source, R.id.concern_item_icon, "field 'concern_item_icon'", GameIconView.class);
    // Both labels are required TextViews.
    target.concern_item_name = Utils.findRequiredViewAsType(source, R.id.concern_item_name, "field 'concern_item_name'", TextView.class);
    target.concern_item_concern = Utils.findRequiredViewAsType(source, R.id.concern_item_concern, "field 'concern_item_concern'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
