/*
 * Holds direct references to the root and six child views of the home_discover_card_item layout,
 * so callers can reach them without their own id lookups. Callers either inflate the layout
 * through an inflate overload, and both overloads end in bind, or they call bind on a view that
 * already exists. bind looks up each child in a fixed order and stops at the first one it cannot
 * find. It then throws a NullPointerException that names that id, so bind only returns an instance
 * once all six lookups found a view.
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

public final class HomeDiscoverCardItemBinding implements ViewBinding {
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

  /**
   * Stores the views as given and checks nothing; only bind looks each one up and throws if it is
   * absent, so instances built here directly rely on the caller passing real views.
   */
  public HomeDiscoverCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allTv,
      @NonNull LinearLayout labelContainer, @NonNull HorizontalScrollView labelHSV,
      @NonNull ImageView prefsIv, @NonNull RecyclerView recyclerView,
      @NonNull ImageView titlePic) {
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
  public static HomeDiscoverCardItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return, so control falls to the code below it,
    // which turns the id saved most recently into a readable name.
    missingId: {
      id = R.id.allTv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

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

      // The field is named recyclerView but the layout id is recycler_view; if the id is renamed
      // in the layout, this lookup returns null and bind throws.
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

      // The cast runs only after all six lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-id message.
      return new HomeDiscoverCardItemBinding((ConstraintLayout) rootView, allTv, labelContainer,
          labelHSV, prefsIv, recyclerView, titlePic);
    }
    // getResourceName expands the int id into its full package:id/entry name; for example, if
    // allTv exists but labelContainer does not, the message ends in id/labelContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeDiscoverCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent, while the step below decides whether to add the view.
    View root = inflater.inflate(R.layout.home_discover_card_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
