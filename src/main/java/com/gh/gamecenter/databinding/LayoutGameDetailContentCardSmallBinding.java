/*
 * Binds the layout_game_detail_content_card_small layout to four typed view fields plus its
 * ConstraintLayout root. Inflation and binding work as a pair: inflate creates the view tree, then
 * hands its root to bind. bind checks iconIv, newIv, redDotTv and titleTv in that order and
 * returns a holder only when all of them exist. If any is missing, bind throws instead of
 * returning a partial binding.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGameDetailContentCardSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView iconIv;

  @NonNull
  public final ImageView newIv;

  @NonNull
  public final TextView redDotTv;

  @NonNull
  public final TextView titleTv;

  public LayoutGameDetailContentCardSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconIv, @NonNull ImageView newIv, @NonNull TextView redDotTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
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
  public static LayoutGameDetailContentCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the root is left unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailContentCardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root view even when a parent
    // is given; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_game_detail_content_card_small, parent, false);
    // parent must be non-null when attaching, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailContentCardSmallBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that failed to resolve.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with id
    // still naming that view. For example, a missing redDotTv leaves id equal to R.id.redDotTv.
    missingId: {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutGameDetailContentCardSmallBinding((ConstraintLayout) rootView, iconIv, newIv,
          redDotTv, titleTv);
    }
    // Resolves the failing id to its resource name, for example "package:id/newIv", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
