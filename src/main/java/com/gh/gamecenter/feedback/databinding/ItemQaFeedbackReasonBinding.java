/*
 * Binds item_qa_feedback_reason, whose FrameLayout root holds one required TextView, reasonTv.
 * Both inflate overloads inflate the layout and pass the root to bind. bind returns the binding,
 * or throws a NullPointerException naming reasonTv's ID when that view is absent.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for item_qa_feedback_reason: a FrameLayout root and the views its callers read.
 */
public final class ItemQaFeedbackReasonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView reasonTv;

  private ItemQaFeedbackReasonBinding(@NonNull FrameLayout rootView, @NonNull TextView reasonTv) {
    this.rootView = rootView;
    this.reasonTv = reasonTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaFeedbackReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaFeedbackReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is created detached so its layout params come from parent. Attaching is done by
    // addView, which needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_qa_feedback_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaFeedbackReasonBinding bind(@NonNull View rootView) {
    // Set before the lookup so the message after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.reasonTv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a FrameLayout.
      return new ItemQaFeedbackReasonBinding((FrameLayout) rootView, reasonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
