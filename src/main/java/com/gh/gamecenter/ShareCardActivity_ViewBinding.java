/*
 * Binds ShareCardActivity's seven annotated view fields to views found by id in a source view, and
 * clears them again on unbind. Each lookup fails at once if its id is missing or the view has
 * another class, so a layout change shows up as an error at bind time rather than as a null field
 * later. After unbind the binding drops its reference to the activity, and a second unbind throws.
 */
package com.gh.gamecenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class ShareCardActivity_ViewBinding<T extends ShareCardActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public ShareCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view is
    // not a TextView.
    target.mShareContentTv = Utils.findRequiredViewAsType(source, R.id.sharecard_content, "field 'mShareContentTv'", TextView.class);
    target.mShareGameNameTv = Utils.findRequiredViewAsType(source, R.id.sharecard_game_name, "field 'mShareGameNameTv'", TextView.class);
    target.mShareGameIconDv = Utils.findRequiredViewAsType(source, R.id.sharecard_game_icon, "field 'mShareGameIconDv'", SimpleDraweeView.class);
    target.mShareQrCodeDv = Utils.findRequiredViewAsType(source, R.id.sharecard_qrcode, "field 'mShareQrCodeDv'", SimpleDraweeView.class);
    target.mShareScreenshotLl = Utils.findRequiredViewAsType(source, R.id.sharecard_screenshot, "field 'mShareScreenshotLl'", LinearLayout.class);
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.reuse_actionbar, "field 'mActionbar'", RelativeLayout.class);
    target.mShareBottomLl = Utils.findRequiredViewAsType(source, R.id.sharecard_bottom, "field 'mShareBottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShareContentTv = null;
    target.mShareGameNameTv = null;
    target.mShareGameIconDv = null;
    target.mShareQrCodeDv = null;
    target.mShareScreenshotLl = null;
    target.mActionbar = null;
    target.mShareBottomLl = null;

    // After this the binding no longer references the activity or its views.
    this.target = null;
  }
}
