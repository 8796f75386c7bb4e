/*
 * Assigns GameDetailGameTagTypeViewHolder's tag label from the item view by id, failing if the
 * view is missing or is not a TextView.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameDetailGameTagTypeViewHolder_ViewBinding implements Unbinder {
  public GameDetailGameTagTypeViewHolder_ViewBinding(GameDetailGameTagTypeViewHolder target,
      View source) {
    // This is the only field, and its lookup is required.
    target.type = Utils.findRequiredViewAsType(source, R.id.gamedetail_tag_content, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
