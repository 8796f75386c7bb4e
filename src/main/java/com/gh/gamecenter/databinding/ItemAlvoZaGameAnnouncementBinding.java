package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for item_my_halo_game_announcement. bind builds it only when the arrow, icon and title
 * are all found.
 */
public final class ItemAlvoZaGameAnnouncementBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final ImageView arrowIv;

  @m0_2
  public final SimpleDraweeView iconIv;

  @m0_2
  public final TextView titleTv;

  public ItemAlvoZaGameAnnouncementBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 ImageView arrowIv, @m0_2 SimpleDraweeView iconIv, @m0_2 TextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemAlvoZaGameAnnouncementBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemAlvoZaGameAnnouncementBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately so bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.item_my_halo_game_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemAlvoZaGameAnnouncementBinding bind(@m0_2 View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The arrow is checked first. If it is missing, the exception names it even when the icon or
    // title is also absent.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = (ImageView) d_2.a(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      SimpleDraweeView iconIv = (SimpleDraweeView) d_2.a(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) d_2.a(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemAlvoZaGameAnnouncementBinding((ConstraintLayout) rootView, arrowIv, iconIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
