/*
 * Gives typed access to the item_report_reason layout: an ImageView and a TextView under a
 * RelativeLayout root. inflate builds the tree and calls bind. bind finds reasonArrowIv, then
 * reasonTv, and constructs the binding only if both are present. The first missing view is
 * reported by resource name in a NullPointerException.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReportReasonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView reasonArrowIv;

  @NonNull
  public final TextView reasonTv;

  public ItemReportReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reasonArrowIv, @NonNull TextView reasonTv) {
    this.rootView = rootView;
    this.reasonArrowIv = reasonArrowIv;
    this.reasonTv = reasonTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The later addView requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportReasonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // reasonArrowIv is searched first. If it and reasonTv are both absent, the error names
    // reasonArrowIv.
    missingId: {
      id = R.id.reasonArrowIv;
      ImageView reasonArrowIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reasonArrowIv == null) {
        break missingId;
      }

      id = R.id.reasonTv;
      TextView reasonTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the field type. Another root class fails
      // here.
      return new ItemReportReasonBinding((RelativeLayout) rootView, reasonArrowIv, reasonTv);
    }
    // Turns the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
