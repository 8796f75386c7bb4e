/*
 * Holds typed references to the views of the fragment_game_collection_poster layout, with a
 * RelativeLayout as its root. Inflation always hands off to bind. bind resolves eleven child ids
 * in a fixed order and constructs the holder only when all of them are present. Otherwise it
 * throws, naming the first absent id. No child here is an include, so every field is a plain view
 * and no nested binding is built.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.common.view.StatusBarView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * A successful bind guarantees that every final field points at a live view inside rootView.
 */
public final class FragmentGameCollectionPosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView posterBg;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AvatarBorderView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Plain assignment with no validation; view lookup and existence checks happen only in bind.
   */
  public FragmentGameCollectionPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView desTv, @NonNull View divider,
      @NonNull TextView followTv, @NonNull TextView nameTv, @NonNull ImageView posterBg,
      @NonNull StatusBarView statusBar, @NonNull FlexboxLayout tagContainer,
      @NonNull TextView titleTv, @NonNull AvatarBorderView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.desTv = desTv;
    this.divider = divider;
    this.followTv = followTv;
    this.nameTv = nameTv;
    this.posterBg = posterBg;
    this.statusBar = statusBar;
    this.tagContainer = tagContainer;
    this.titleTv = titleTv;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * Returns the same RelativeLayout object that bind received as rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCollectionPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root; it is equivalent to passing a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCollectionPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false so the inflater returns the layout's own root
    // rather than the parent, and the code below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_game_collection_poster, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a layout missing any required id fails at inflation time rather
    // than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentGameCollectionPosterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Every break inside this block lands on the error lines after it, so the constructor call at
    // the end is reached only when all eleven lookups succeeded.
    missingId: {
      // Assigning id just before each lookup is what lets the shared error path report the exact
      // failing view.
      id = R.id.backIv;
      // The lookup starts at the root's children, so an id that only the root carried would not be
      // found.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.posterBg;
      ImageView posterBg = ViewBindings.findChildViewById(rootView, id);
      if (posterBg == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userIcon;
      AvatarBorderView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Last lookup in the sequence; if only userName is missing, the ten earlier views are found
      // but discarded and the exception names userName.
      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast to RelativeLayout holds only if the layout's root element has that type;
      // otherwise this throws ClassCastException.
      return new FragmentGameCollectionPosterBinding((RelativeLayout) rootView, backIv, desTv,
          divider, followTv, nameTv, posterBg, statusBar, tagContainer, titleTv, userIcon, userName);
    }
    // Resolves the numeric id held in id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
