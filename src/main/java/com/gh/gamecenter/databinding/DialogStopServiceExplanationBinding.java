package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.MaxHeightNestedScrollView;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for R.layout.dialog_stop_service_explanation. All four children are required, and the
 * root must be a RelativeLayout.
 */
public final class DialogStopServiceExplanationBinding implements c_2 {
  @m0_2
  public final RelativeLayout rootView;

  @m0_2
  public final TextView contentText;

  @m0_2
  public final TextView okButton;

  @m0_2
  public final MaxHeightNestedScrollView scrollView;

  @m0_2
  public final TextView titleText;

  public DialogStopServiceExplanationBinding(@m0_2 RelativeLayout rootView,
      @m0_2 TextView contentText, @m0_2 TextView okButton,
      @m0_2 MaxHeightNestedScrollView scrollView, @m0_2 TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.okButton = okButton;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @m0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DialogStopServiceExplanationBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogStopServiceExplanationBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back for bind(). Here parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_stop_service_explanation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DialogStopServiceExplanationBinding bind(@m0_2 View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentText = (TextView) d_2.a(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView okButton = (TextView) d_2.a(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The view with R.id.scrollView must be a MaxHeightNestedScrollView, not just any scroll
      // view, or this cast throws.
      MaxHeightNestedScrollView scrollView = (MaxHeightNestedScrollView) d_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogStopServiceExplanationBinding((RelativeLayout) rootView, contentText,
          okButton, scrollView, titleText);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
