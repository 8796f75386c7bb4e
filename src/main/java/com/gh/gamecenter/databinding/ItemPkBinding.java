package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.PKView;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for item_pk. pkView is typed as PKView, so the layout must declare that class under
 * pkView.
 */
public final class ItemPkBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final TextView endDateTv;

  @m0_2
  public final TextView linkTv;

  @m0_2
  public final TextView pkTitleTv;

  @m0_2
  public final PKView pkView;

  @m0_2
  public final TextView statisticsTv;

  public ItemPkBinding(@m0_2 ConstraintLayout rootView, @m0_2 TextView endDateTv,
      @m0_2 TextView linkTv, @m0_2 TextView pkTitleTv, @m0_2 PKView pkView,
      @m0_2 TextView statisticsTv) {
    this.rootView = rootView;
    this.endDateTv = endDateTv;
    this.linkTv = linkTv;
    this.pkTitleTv = pkTitleTv;
    this.pkView = pkView;
    this.statisticsTv = statisticsTv;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemPkBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout params. attachToParent true
   * requires a non-null parent.
   */
  @m0_2
  public static ItemPkBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemPkBinding bind(@m0_2 View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.Id.endDateTv;
      TextView endDateTv = (TextView) d_2.a(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.Id.linkTv;
      TextView linkTv = (TextView) d_2.a(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.Id.pkTitleTv;
      TextView pkTitleTv = (TextView) d_2.a(rootView, id);
      if (pkTitleTv == null) {
        break missingId;
      }

      id = R.Id.pkView;
      // A view under this id that is not a PKView throws ClassCastException rather than breaking
      // to the missing-id error.
      PKView pkView = (PKView) d_2.a(rootView, id);
      if (pkView == null) {
        break missingId;
      }

      id = R.Id.statisticsTv;
      TextView statisticsTv = (TextView) d_2.a(rootView, id);
      if (statisticsTv == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a ConstraintLayout for this cast to pass.
      return new ItemPkBinding((ConstraintLayout) rootView, endDateTv, linkTv, pkTitleTv, pkView,
          statisticsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
