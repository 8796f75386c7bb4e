/*
 * Assigns FooterViewHolder's spinner and hint by required lookups, and its two side lines by
 * optional lookups that may leave them null.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class FooterViewHolder_ViewBinding implements Unbinder {
  public FooterViewHolder_ViewBinding(FooterViewHolder target, View source) {
    target.loading = Utils.findRequiredViewAsType(source, R.id.footerview_loading, "field 'loading'", ProgressBar.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.footerview_hint, "field 'hint'", TextView.class);
    // findViewById returns null when the layout lacks the id, which lets footer layouts without
    // side lines still bind.
    target.lineLeft = source.findViewById(R.id.footerview_line_left);
    target.lineRight = source.findViewById(R.id.footerview_line_right);
  }

  @Override
  public void unbind() {
  }
}
