/*
 * Sets up click handling for a SelectUserIconActivity. A skip-media-store TextView is bound as a
 * field, and eight default icon views are bound only as click sources. All nine forward clicks to
 * target.onClick. The nine views are held in private fields because only mSkipMediaStore exists on
 * the target, so unbind needs these references to remove the listeners. unbind detaches all nine
 * listeners, then clears mSkipMediaStore and the target.
 */
package com.gh.gamecenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectUserIconActivity_ViewBinding<T extends SelectUserIconActivity> implements Unbinder {
  protected T target;

  private View skipMediaStoreView;

  /**
   * The eight icon views have no matching field on the target, so these references are the only
   * way unbind can reach them.
   */
  private View defaultIcon1View;

  private View defaultIcon2View;

  private View defaultIcon3View;

  private View defaultIcon4View;

  private View defaultIcon5View;

  private View defaultIcon6View;

  private View defaultIcon7View;

  private View defaultIcon8View;

  public SelectUserIconActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.a(source, R.id.skip_media_store, "field 'mSkipMediaStore' and method 'onClick'");
    target.mSkipMediaStore = Utils.b(view, R.id.skip_media_store, "field 'mSkipMediaStore'", TextView.class);
    skipMediaStoreView = view;
    // All nine listeners call the same target.onClick, so the activity must tell the skip button
    // and the eight icons apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // Only the method is bound here: the icon view is not assigned to the target, and its
    // description string names only onClick.
    view = Utils.a(source, R.id.user_default_icon_1, "method 'onClick'");
    defaultIcon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.a(source, R.id.user_default_icon_2, "method 'onClick'");
    defaultIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.a(source, R.id.user_default_icon_3, "method 'onClick'");
    defaultIcon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.a(source, R.id.user_default_icon_4, "method 'onClick'");
    defaultIcon4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.a(source, R.id.user_default_icon_5, "method 'onClick'");
    defaultIcon5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.a(source, R.id.user_default_icon_6, "method 'onClick'");
    defaultIcon6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.a(source, R.id.user_default_icon_7, "method 'onClick'");
    defaultIcon7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // This is the last of eight identical icon bindings, user_default_icon_1 through
    // user_default_icon_8. Adding a ninth icon needs a new private field, a block here and a
    // matching reset in unbind.
    view = Utils.a(source, R.id.user_default_icon_8, "method 'onClick'");
    defaultIcon8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Listeners go first, reading only private references. A second call throws
    // NullPointerException here because those references are already null.
    skipMediaStoreView.setOnClickListener(null);
    skipMediaStoreView = null;
    defaultIcon1View.setOnClickListener(null);
    defaultIcon1View = null;
    defaultIcon2View.setOnClickListener(null);
    defaultIcon2View = null;
    defaultIcon3View.setOnClickListener(null);
    defaultIcon3View = null;
    defaultIcon4View.setOnClickListener(null);
    defaultIcon4View = null;
    defaultIcon5View.setOnClickListener(null);
    defaultIcon5View = null;
    defaultIcon6View.setOnClickListener(null);
    defaultIcon6View = null;
    defaultIcon7View.setOnClickListener(null);
    defaultIcon7View = null;
    defaultIcon8View.setOnClickListener(null);
    defaultIcon8View = null;
    // this.target is still set at this point, so the field write works; the target is cleared on
    // the next line.
    target.mSkipMediaStore = null;
    this.target = null;
  }
}
