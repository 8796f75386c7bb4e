/*
 * Assigns AreaViewHolder's name label and its "more" and "select" icons from the row view by id,
 * failing if any of them is missing or has the wrong type.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class AreaViewHolder_ViewBinding implements Unbinder {
  /**
   * All three lookups are required, so a row layout must contain each of these ids.
   */
  public AreaViewHolder_ViewBinding(AreaViewHolder target, View source) {
    target.areaName = Utils.findRequiredViewAsType(source, R.id.area_item_name, "field 'areaName'", TextView.class);
    target.areaMore = Utils.findRequiredViewAsType(source, R.id.area_item_more, "field 'areaMore'", ImageView.class);
    target.areaSelect = Utils.findRequiredViewAsType(source, R.id.area_item_select, "field 'areaSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
