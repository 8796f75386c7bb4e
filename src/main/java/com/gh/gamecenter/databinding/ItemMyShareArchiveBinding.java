package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Holds the root and six child views of item_my_share_archive. All are fixed after construction.
 */
public final class ItemMyShareArchiveBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final TextView actionTv;

  @m0_2
  public final TextView descTv;

  @m0_2
  public final ImageView optionsIv;

  @m0_2
  public final TextView timeTv;

  @m0_2
  public final TextView titleTv;

  @m0_2
  public final TextView versionTv;

  public ItemMyShareArchiveBinding(@m0_2 ConstraintLayout rootView, @m0_2 TextView actionTv,
      @m0_2 TextView descTv, @m0_2 ImageView optionsIv, @m0_2 TextView timeTv,
      @m0_2 TextView titleTv, @m0_2 TextView versionTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.descTv = descTv;
    this.optionsIv = optionsIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.versionTv = versionTv;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemMyShareArchiveBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root only when asked. A null parent with
   * attachToParent true fails at addView.
   */
  @m0_2
  public static ItemMyShareArchiveBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_share_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemMyShareArchiveBinding bind(@m0_2 View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest
    // one, such as actionTv before descTv.
    missingId: {
      id = R.Id.actionTv;
      TextView actionTv = (TextView) d_2.a(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.Id.descTv;
      TextView descTv = (TextView) d_2.a(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.Id.optionsIv;
      ImageView optionsIv = (ImageView) d_2.a(rootView, id);
      if (optionsIv == null) {
        break missingId;
      }

      id = R.Id.timeTv;
      TextView timeTv = (TextView) d_2.a(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.Id.titleTv;
      TextView titleTv = (TextView) d_2.a(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.Id.versionTv;
      TextView versionTv = (TextView) d_2.a(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views.
      return new ItemMyShareArchiveBinding((ConstraintLayout) rootView, actionTv, descTv, optionsIv,
          timeTv, titleTv, versionTv);
    }
    // The message carries the resource name of the id that was left in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
