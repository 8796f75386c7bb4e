/*
 * Binds the six view fields of KcSelectGameActivity to views found under a given root view, and
 * clears them again. The constructor has to run before the activity uses those fields; unbind may
 * run once, after which every bound field is null.
 */
package com.gh.gamecenter.kuaichuan.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class KcSelectGameActivity_ViewBinding implements Unbinder {
  private KcSelectGameActivity target;

  /**
   * Each lookup finds the view by id under source and casts it to the field's type. If the view is
   * absent or of another type, the error raised names the quoted field.
   */
  public KcSelectGameActivity_ViewBinding(KcSelectGameActivity target, View source) {
    this.target = target;

    target.mSelectRv = Utils.findRequiredViewAsType(source, R.id.select_game_rv, "field 'mSelectRv'", RecyclerView.class);
    target.mSelectSend = Utils.findRequiredViewAsType(source, R.id.select_game_send, "field 'mSelectSend'", TextView.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_game_all, "field 'selectAll'", CheckBox.class);
    target.installCount = Utils.findRequiredViewAsType(source, R.id.install_count, "field 'installCount'", TextView.class);
    target.installRl = Utils.findRequiredViewAsType(source, R.id.select_game_installed_ll, "field 'installRl'", RelativeLayout.class);
    target.mSelectPb = Utils.findRequiredViewAsType(source, R.id.select_game_pb, "field 'mSelectPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    KcSelectGameActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectRv = null;
    target.mSelectSend = null;
    target.selectAll = null;
    target.installCount = null;
    target.installRl = null;
    target.mSelectPb = null;
  }
}
