/*
 * Binds SettingActivity's views from a root view. The constructor finds four switch buttons and
 * two text views by resource id and writes them into the activity's fields. It then finds eight
 * clickable rows and sends their clicks to target.onClick through debounced listeners. Each row is
 * kept in a field of its own so that unbind can later remove its listener. unbind nulls the
 * activity's fields, clears every listener and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.gh.gamecenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have already been cleared.
   */
  protected T target;

  /**
   * The clickable rows have no fields on the activity; they are stored here only so unbind can
   * detach their listeners.
   */
  private View fixDownloadView;

  private View autoInstallView;

  private View autoDeleteView;

  private View deleteDataView;

  private View cacheView;

  private View fontSizeView;

  private View concernGameView;

  private View aboutView;

  /**
   * target is final because every anonymous listener captures it. Each findRequired call throws
   * when its id is absent from source, and its quoted text names the field or method in the error,
   * so every id below must exist in the layout.
   */
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each row: looked up, saved to that row's field, then given its listener.
    View view;
    target.setting_sb_autoinstall = Utils.findRequiredViewAsType(source, R.id.setting_sb_autoinstall, "field 'setting_sb_autoinstall'", SwitchButton.class);
    target.setting_sb_autodelete = Utils.findRequiredViewAsType(source, R.id.setting_sb_autodelete, "field 'setting_sb_autodelete'", SwitchButton.class);
    target.setting_sb_deletedata = Utils.findRequiredViewAsType(source, R.id.setting_sb_deletedata, "field 'setting_sb_deletedata'", SwitchButton.class);
    target.setting_sb_concerngame = Utils.findRequiredViewAsType(source, R.id.setting_sb_concerngame, "field 'setting_sb_concerngame'", SwitchButton.class);
    target.setting_tv_cache = Utils.findRequiredViewAsType(source, R.id.setting_tv_cache, "field 'setting_tv_cache'", TextView.class);
    target.setting_tv_size = Utils.findRequiredViewAsType(source, R.id.setting_tv_size, "field 'setting_tv_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_cv_fix_download, "method 'onClick'");
    fixDownloadView = view;
    // A debouncing listener drops a click that arrives before the previous one has been released,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight rows share target.onClick, which has to tell them apart by the view it is
        // passed.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_autoinstall, "method 'onClick'");
    autoInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_autodelete, "method 'onClick'");
    autoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_deletedata, "method 'onClick'");
    deleteDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_cache, "method 'onClick'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cv_font_size, "method 'onClick'");
    fontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_concerngame, "method 'onClick'");
    concernGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and all the clearing act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setting_sb_autoinstall = null;
    target.setting_sb_autodelete = null;
    target.setting_sb_deletedata = null;
    target.setting_sb_concerngame = null;
    target.setting_tv_cache = null;
    target.setting_tv_size = null;

    // Listeners are removed before the views are dropped, because each listener holds the activity
    // through its captured target.
    fixDownloadView.setOnClickListener(null);
    fixDownloadView = null;
    autoInstallView.setOnClickListener(null);
    autoInstallView = null;
    autoDeleteView.setOnClickListener(null);
    autoDeleteView = null;
    deleteDataView.setOnClickListener(null);
    deleteDataView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    fontSizeView.setOnClickListener(null);
    fontSizeView = null;
    concernGameView.setOnClickListener(null);
    concernGameView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    // Cleared last; from here on a further unbind throws.
    this.target = null;
  }
}
