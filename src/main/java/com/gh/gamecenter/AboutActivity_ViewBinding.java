/*
 * Connects an AboutActivity, or a subclass, to views under a source view. The constructor fills
 * mAboutVersion and mAboutPb on the target. It also sets click listeners on the version text and
 * on the about_shengming view, and both call target.OnClick. Both clickable views are kept in
 * private fields so that unbind can detach their listeners, reset the target's fields and release
 * the target.
 */
package com.gh.gamecenter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View aboutVersionView;

  private View aboutShengmingView;

  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.a(source, R.id.about_version_tv, "field 'mAboutVersion' and method 'OnClick'");
    target.mAboutVersion = Utils.b(view, R.id.about_version_tv, "field 'mAboutVersion'", TextView.class);
    aboutVersionView = view;
    // The listener captures the constructor's final target parameter, not this.target, so it keeps
    // reaching the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.OnClick(v);
      }
    });
    target.mAboutPb = Utils.a(source, R.id.about_version_pb, "field 'mAboutPb'", ProgressBar.class);
    view = Utils.a(source, R.id.about_shengming, "method 'OnClick'");
    aboutShengmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Call at most once: after the first call this.target is null, so a second call throws
    // NullPointerException at the next field write.
    T target = this.target;
    target.mAboutVersion = null;
    target.mAboutPb = null;

    aboutVersionView.setOnClickListener(null);
    aboutVersionView = null;
    aboutShengmingView.setOnClickListener(null);
    aboutShengmingView = null;

    this.target = null;
  }
}
