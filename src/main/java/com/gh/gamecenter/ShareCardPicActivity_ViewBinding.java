/*
 * Binds ShareCardPicActivity's eleven view fields by id and wires two of those views, the
 * change-image and share controls, to the activity's OnChangPicListener and OnShareListener
 * methods. Clicks arrive through DebouncingOnClickListener, which passes on a click and filters
 * rapid repeats. The two clickable views are also kept in fields of the binding, so unbind can
 * remove their listeners after nulling the activity's fields. A second unbind throws, since the
 * first one clears target.
 */
package com.gh.gamecenter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class ShareCardPicActivity_ViewBinding<T extends ShareCardPicActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View mShareChangImageRlView;

  private View mShareShareRlView;

  @UiThread
  public ShareCardPicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mShareContentTv = Utils.findRequiredViewAsType(source, R.id.sharecard_content, "field 'mShareContentTv'", TextView.class);
    target.mShareGameNameTv = Utils.findRequiredViewAsType(source, R.id.sharecard_game_name, "field 'mShareGameNameTv'", TextView.class);
    target.mShareGameIconDv = Utils.findRequiredViewAsType(source, R.id.sharecard_game_icon, "field 'mShareGameIconDv'", SimpleDraweeView.class);
    target.mShareQrCodeDv = Utils.findRequiredViewAsType(source, R.id.sharecard_qrcode, "field 'mShareQrCodeDv'", SimpleDraweeView.class);
    target.mShareContentImgRv = Utils.findRequiredViewAsType(source, R.id.sharecard_game_content_img, "field 'mShareContentImgRv'", SimpleDraweeView.class);
    target.mShareScreenshotRl = Utils.findRequiredViewAsType(source, R.id.sharecard_screenshot, "field 'mShareScreenshotRl'", ScrollView.class);
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.reuse_actionbar, "field 'mActionbar'", RelativeLayout.class);
    View view;
    // The quoted text names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.sharecard_chang_img, "field 'mShareChangImageRl' and method 'OnChangPicListener'");
    target.mShareChangImageRl = Utils.castView(view, R.id.sharecard_chang_img, "field 'mShareChangImageRl'", RelativeLayout.class);
    mShareChangImageRlView = view;
    // Routes a filtered click to the activity's change-image handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnChangPicListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.sharecard_share_btn, "field 'mShareShareRl' and method 'OnShareListener'");
    target.mShareShareRl = Utils.castView(view, R.id.sharecard_share_btn, "field 'mShareShareRl'", RelativeLayout.class);
    mShareShareRlView = view;
    // Routes a filtered click to the activity's share handler, which captures and saves a new
    // bitmap on each call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnShareListener();
      }
    });
    target.mShareChangImageIcon = Utils.findRequiredViewAsType(source, R.id.sharecard_chang_img_icon, "field 'mShareChangImageIcon'", ImageView.class);
    target.mShareChangImageTv = Utils.findRequiredViewAsType(source, R.id.sharecard_chang_img_tv, "field 'mShareChangImageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShareContentTv = null;
    target.mShareGameNameTv = null;
    target.mShareGameIconDv = null;
    target.mShareQrCodeDv = null;
    target.mShareContentImgRv = null;
    target.mShareScreenshotRl = null;
    target.mActionbar = null;
    target.mShareChangImageRl = null;
    target.mShareShareRl = null;
    target.mShareChangImageIcon = null;
    target.mShareChangImageTv = null;

    // Removing the listeners means the two views no longer reach the activity through their click
    // handlers.
    mShareChangImageRlView.setOnClickListener(null);
    mShareChangImageRlView = null;
    mShareShareRlView.setOnClickListener(null);
    mShareShareRlView = null;

    // From here on the binding holds no reference to the activity.
    this.target = null;
  }
}
