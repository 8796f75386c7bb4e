package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for item_report_reason: an arrow image and a reason text under a RelativeLayout root.
 */
public final class ItemReportReasonBinding implements c_2 {
  @m0_2
  public final RelativeLayout rootView;

  @m0_2
  public final ImageView reasonArrowIv;

  @m0_2
  public final TextView reasonTv;

  public ItemReportReasonBinding(@m0_2 RelativeLayout rootView,
      @m0_2 ImageView reasonArrowIv, @m0_2 TextView reasonTv) {
    this.rootView = rootView;
    this.reasonArrowIv = reasonArrowIv;
    this.reasonTv = reasonTv;
  }

  @Override
  @m0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemReportReasonBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand only when attachToParent is true. That case needs
   * a non-null parent.
   */
  @m0_2
  public static ItemReportReasonBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemReportReasonBinding bind(@m0_2 View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The arrow is looked up before the text, so it is the one reported when both are absent.
    missingId: {
      id = R.Id.reasonArrowIv;
      ImageView reasonArrowIv = (ImageView) d_2.a(rootView, id);
      if (reasonArrowIv == null) {
        break missingId;
      }

      id = R.Id.reasonTv;
      TextView reasonTv = (TextView) d_2.a(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemReportReasonBinding((RelativeLayout) rootView, reasonArrowIv, reasonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
