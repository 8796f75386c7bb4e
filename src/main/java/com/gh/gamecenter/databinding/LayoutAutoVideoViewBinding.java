/*
 * Wraps an inflated layout whose root view is itself the AutomaticVideoView, so rootView and
 * autoVideoView point at one object. The inflate overloads create the view from
 * R.layout.layout_auto_video_view and hand it to bind, which casts it, and callers then reach the
 * view through getRoot or autoVideoView.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gh.gamecenter.R;
import com.gh.gamecenter.home.video.AutomaticVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class LayoutAutoVideoViewBinding implements ViewBinding {

  @NonNull
  public final AutomaticVideoView rootView;

  @NonNull
  public final AutomaticVideoView autoVideoView;

  public LayoutAutoVideoViewBinding(@NonNull AutomaticVideoView rootView,
      @NonNull AutomaticVideoView autoVideoView) {
    this.rootView = rootView;
    this.autoVideoView = autoVideoView;
  }

  @Override
  @NonNull
  public AutomaticVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoVideoViewBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard, because no child lookup runs here. A root of any
    // other type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AutomaticVideoView autoVideoView = (AutomaticVideoView) rootView;

    return new LayoutAutoVideoViewBinding((AutomaticVideoView) rootView, autoVideoView);
  }

  @NonNull
  public static LayoutAutoVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_auto_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
