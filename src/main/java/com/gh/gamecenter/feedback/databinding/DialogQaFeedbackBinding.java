/*
 * Wraps the QA feedback dialog layout and hands its eight child views to callers as typed fields.
 * inflate creates the tree from dialog_qa_feedback and passes it to bind, which looks each view up
 * by id in a fixed order and builds the binding only when all eight are found. The first absent
 * view stops the lookups and becomes a NullPointerException naming its id, so a partly bound
 * object is never returned.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_qa_feedback: a FrameLayout root and the views its callers read.
 */
public final class DialogQaFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentEt;

  @NonNull
  public final RecyclerView reasonRv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView suggestionTv;

  /**
   * Held as a plain View, so callers get only View methods, such as click listeners and
   * visibility, on the close control.
   */
  @NonNull
  public final View closeBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final TextView suggestTv;

  /**
   * Arguments arrive in the order bind finds them; five are TextViews, so swapping two of those
   * would still compile but attach the wrong views to the fields.
   */
  private DialogQaFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentEt,
      @NonNull RecyclerView reasonRv,
      @NonNull TextView submitTv,
      @NonNull TextView suggestionTv,
      @NonNull View closeBtn,
      @NonNull TextView titleTv,
      @NonNull EditText feedbackEt,
      @NonNull TextView suggestTv) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.reasonRv = reasonRv;
    this.submitTv = submitTv;
    this.suggestionTv = suggestionTv;
    this.closeBtn = closeBtn;
    this.titleTv = titleTv;
    this.feedbackEt = feedbackEt;
    this.suggestTv = suggestTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQaFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so its XML layout
    // attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQaFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_qa_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQaFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentEt;
      // findChildViewById searches the root's children, and the assignment casts to the declared
      // type, so a view of another class under this id fails here with ClassCastException.
      TextView contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.reasonRv;
      RecyclerView reasonRv = ViewBindings.findChildViewById(rootView, id);
      if (reasonRv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.suggestionTv;
      TextView suggestionTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.feedbackEt;
      EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.suggestTv;
      TextView suggestTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root class
      // throws ClassCastException.
      return new DialogQaFeedbackBinding((FrameLayout) rootView, contentEt, reasonRv, submitTv, suggestionTv, closeBtn, titleTv, feedbackEt, suggestTv);
    }
    // Reached only through a break; id holds the last id tried, which is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
