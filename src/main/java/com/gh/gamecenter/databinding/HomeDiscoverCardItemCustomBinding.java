/*
 * Gives typed access to the root ConstraintLayout and six children of the
 * home_discover_card_item_custom layout, which uses the same ids and view types as the non-custom
 * card. Both inflate overloads create the view tree and pass it to bind. bind can also attach to
 * an existing view. bind looks up each required child in order and stops at the first absent one,
 * reporting that id's resource name in a NullPointerException. The constructor only copies
 * references, so its callers decide which views fill each field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeDiscoverCardItemCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final HorizontalScrollView labelHSV;

  @NonNull
  public final ImageView prefsIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titlePic;

  public HomeDiscoverCardItemCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allTv, @NonNull LinearLayout labelContainer,
      @NonNull HorizontalScrollView labelHSV, @NonNull ImageView prefsIv,
      @NonNull RecyclerView recyclerView, @NonNull ImageView titlePic) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.labelContainer = labelContainer;
    this.labelHSV = labelHSV;
    this.prefsIv = prefsIv;
    this.recyclerView = recyclerView;
    this.titlePic = titlePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoverCardItemCustomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labelled block gives a single exit for every failed lookup, so one message-building path
    // below serves all six checks.
    missingId: {
      id = R.id.allTv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported; if both labelContainer and titlePic
      // are absent, only labelContainer is named.
      id = R.id.labelContainer;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.labelHSV;
      HorizontalScrollView labelHSV = ViewBindings.findChildViewById(rootView, id);
      if (labelHSV == null) {
        break missingId;
      }

      id = R.id.prefsIv;
      ImageView prefsIv = ViewBindings.findChildViewById(rootView, id);
      if (prefsIv == null) {
        break missingId;
      }

      // The field is recyclerView but the id looked up is recycler_view; the layout must keep that
      // exact id or binding fails here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titlePic;
      ImageView titlePic = ViewBindings.findChildViewById(rootView, id);
      if (titlePic == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a non-ConstraintLayout root then throws
      // ClassCastException, not the missing-view exception.
      return new HomeDiscoverCardItemCustomBinding((ConstraintLayout) rootView, allTv,
          labelContainer, labelHSV, prefsIv, recyclerView, titlePic);
    }
    // id still holds the value of the failed lookup, because each step assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeDiscoverCardItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverCardItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done by hand below, so
    // inflate's own attach behaviour is not involved.
    View root = inflater.inflate(R.layout.home_discover_card_item_custom, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
