/*
 * Gives typed access to the views of the layout_game_detail_content_card layout, so callers can
 * reach them without their own id lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind resolves six required child views by id, in a fixed order, and builds the
 * holder. The constructor only stores what it is given, so bind is the step that ensures every
 * field is non-null; a missing child ends in a NullPointerException that names its id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.TextBannerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGameDetailContentCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextBannerView contentBannerView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final SimpleDraweeView iconIv;

  @NonNull
  public final ImageView newIv;

  @NonNull
  public final TextView redDotTv;

  @NonNull
  public final TextView titleTv;

  public LayoutGameDetailContentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextBannerView contentBannerView, @NonNull TextView contentTv,
      @NonNull SimpleDraweeView iconIv, @NonNull ImageView newIv, @NonNull TextView redDotTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentBannerView = contentBannerView;
    this.contentTv = contentTv;
    this.iconIv = iconIv;
    this.newIv = newIv;
    this.redDotTv = redDotTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetailContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the inflated root rather than parent, which bind
    // needs; parent still supplies the layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.layout_game_detail_content_card, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailContentCardBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that failed to resolve.
    int id;
    // id is set before each lookup, so the first child that is not found decides what is reported.
    // If both contentTv and titleTv were absent, the break happens at contentTv and the message
    // names contentTv.
    missingId: {
      id = R.id.contentBannerView;
      TextBannerView contentBannerView = ViewBindings.findChildViewById(rootView, id);
      if (contentBannerView == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      SimpleDraweeView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.newIv;
      ImageView newIv = ViewBindings.findChildViewById(rootView, id);
      if (newIv == null) {
        break missingId;
      }

      id = R.id.redDotTv;
      TextView redDotTv = ViewBindings.findChildViewById(rootView, id);
      if (redDotTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a layout whose root is not a ConstraintLayout
      // fails on this cast with ClassCastException.
      return new LayoutGameDetailContentCardBinding((ConstraintLayout) rootView, contentBannerView,
          contentTv, iconIv, newIv, redDotTv, titleTv);
    }
    // getResourceName turns the numeric id left in id into a readable "package:id/name" string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
