/*
 * Looks up KaiFuTimeViewHolder's header and time views by id when it is built, failing at once if
 * either is missing or not of the expected type, and clears both fields in unbind.
 */
package com.gh.gamecenter.kaifu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class KaiFuTimeViewHolder_ViewBinding implements Unbinder {
  private KaiFuTimeViewHolder target;

  public KaiFuTimeViewHolder_ViewBinding(KaiFuTimeViewHolder target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.kaifu_item_header, "field 'header'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.kaifu_item_time_tv, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    KaiFuTimeViewHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.time = null;
  }
}
