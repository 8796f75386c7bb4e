package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for item_my_halo_reservation_more, with a ConstraintLayout root holding a divider and a
 * "more" text.
 */
public final class ItemAlvoZaReservationMoreBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final View divider;

  @m0_2
  public final TextView moreTv;

  public ItemAlvoZaReservationMoreBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 View divider, @m0_2 TextView moreTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.moreTv = moreTv;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemAlvoZaReservationMoreBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemAlvoZaReservationMoreBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_my_halo_reservation_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemAlvoZaReservationMoreBinding bind(@m0_2 View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is kept as a plain View, so no cast is needed and any view type fits.
      View divider = d_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = (TextView) d_2.a(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new ItemAlvoZaReservationMoreBinding((ConstraintLayout) rootView, divider, moreTv);
    }
    // id is left at the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
