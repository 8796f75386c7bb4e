/*
 * Assigns DownloadHeadViewHolder's task label and start-all label from the header view by id.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class DownloadHeadViewHolder_ViewBinding implements Unbinder {
  public DownloadHeadViewHolder_ViewBinding(DownloadHeadViewHolder target, View source) {
    // Both lookups are required and must resolve to TextViews, so the header layout needs both
    // ids.
    target.dm_item_head_tv_task = Utils.findRequiredViewAsType(source, R.id.dm_item_head_tv_task, "field 'dm_item_head_tv_task'", TextView.class);
    target.dm_item_head_tv_allstart = Utils.findRequiredViewAsType(source, R.id.dm_item_head_tv_allstart, "field 'dm_item_head_tv_allstart'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
