/*
 * Assigns ten view fields of a DownloadManagerActivity: a ViewPager, three tab LinearLayouts for
 * download, send and update, their TextView labels, two count TextViews and a slide line. No
 * listeners are set here. unbind clears all ten fields and then the target, and it throws if the
 * bindings were already cleared.
 */
package com.gh.gamecenter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownloadManagerActivity_ViewBinding<T extends DownloadManagerActivity> implements Unbinder {
  protected T target;

  public DownloadManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.downloadmanager_viewPager = Utils.a(source, R.id.downloadmanager_viewPager, "field 'downloadmanager_viewPager'", ViewPager.class);
    target.downloadmanager_tv_download = Utils.a(source, R.id.downloadmanager_tv_download, "field 'downloadmanager_tv_download'", TextView.class);
    target.downloadmanager_tv_update = Utils.a(source, R.id.downloadmanager_tv_update, "field 'downloadmanager_tv_update'", TextView.class);
    target.downloadmanager_download_number = Utils.a(source, R.id.downloadmanager_download_number, "field 'downloadmanager_download_number'", TextView.class);
    target.downloadmanager_tv_send = Utils.a(source, R.id.downloadmanager_tv_send, "field 'downloadmanager_tv_send'", TextView.class);
    target.downloadmanager_update_number = Utils.a(source, R.id.downloadmanager_update_number, "field 'downloadmanager_update_number'", TextView.class);
    target.downloadmanager_ll_download = Utils.a(source, R.id.downloadmanager_ll_download, "field 'downloadmanager_ll_download'", LinearLayout.class);
    target.downloadmanager_ll_send = Utils.a(source, R.id.downloadmanager_ll_send, "field 'downloadmanager_ll_send'", LinearLayout.class);
    target.downloadmanager_ll_update = Utils.a(source, R.id.downloadmanager_ll_update, "field 'downloadmanager_ll_update'", LinearLayout.class);
    // Unlike the nine lines above, this lookup has no class argument, so
    // downloadmanager_slide_line takes its result as returned.
    target.downloadmanager_slide_line = Utils.a(source, R.id.downloadmanager_slide_line, "field 'downloadmanager_slide_line'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guards against a second unbind. this.target is null after the first call, and without
    // the guard the writes below would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downloadmanager_viewPager = null;
    target.downloadmanager_tv_download = null;
    target.downloadmanager_tv_update = null;
    target.downloadmanager_download_number = null;
    target.downloadmanager_tv_send = null;
    target.downloadmanager_update_number = null;
    target.downloadmanager_ll_download = null;
    target.downloadmanager_ll_send = null;
    target.downloadmanager_ll_update = null;
    target.downloadmanager_slide_line = null;

    this.target = null;
  }
}
