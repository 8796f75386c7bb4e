/*
 * Binds the home_horizontal_slide_video_list layout, whose root is itself the RecyclerView.
 * Because of this, bind does no child lookup and only checks and casts the root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class HomeHorizontalSlideVideoListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public HomeHorizontalSlideVideoListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHorizontalSlideVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHorizontalSlideVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_horizontal_slide_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHorizontalSlideVideoListBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message "rootView" at once, instead of
    // at a later cast or use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the list are one object, so rootView and recyclerView end up referring to the
    // same RecyclerView. A non-RecyclerView root fails here with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new HomeHorizontalSlideVideoListBinding((RecyclerView) rootView, recyclerView);
  }
}
