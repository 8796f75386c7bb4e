/*
 * Fills the skin holder's five views at bind time and nulls them on unbind. Each lookup must find
 * its id with the declared type, or an exception names the field at once. unbind works once; the
 * target is cleared at the end, so a second call throws.
 */
package com.gh.gamecenter.gamedetail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameDetailSkinViewHolder_ViewBinding<T extends GameDetailSkinViewHolder> implements Unbinder {
  protected T target;

  public GameDetailSkinViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.skinDownloadTv = Utils.findRequiredViewAsType(source, R.id.skin_tv_download, "field 'skinDownloadTv'", TextView.class);
    // Only this lookup checks for ProgressBar and the rest check for TextView, so changing a
    // widget type means changing the class here and in the holder.
    target.skinDownloadPb = Utils.findRequiredViewAsType(source, R.id.skin_pb_progressbar, "field 'skinDownloadPb'", ProgressBar.class);
    target.skinDownloadPerTv = Utils.findRequiredViewAsType(source, R.id.skin_tv_per, "field 'skinDownloadPerTv'", TextView.class);
    target.skinDownloadDes = Utils.findRequiredViewAsType(source, R.id.skin_tv_des, "field 'skinDownloadDes'", TextView.class);
    target.skinDownloadName = Utils.findRequiredViewAsType(source, R.id.skin_tv_name, "field 'skinDownloadName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.skinDownloadTv = null;
    target.skinDownloadPb = null;
    target.skinDownloadPerTv = null;
    target.skinDownloadDes = null;
    target.skinDownloadName = null;

    this.target = null;
  }
}
