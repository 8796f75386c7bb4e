/*
 * Builds a binding for ask_subject_top_item that holds its FrameLayout root and five child views,
 * among them an image view for the subject icon and three text views. Callers get it through
 * inflate, which creates the view tree, or through bind on an existing tree. Both paths run the
 * same ordered lookups, so a returned binding always has every field set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.facebook.drawee.view.SimpleDraweeView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for ask_subject_top_item: a FrameLayout root and the views its callers read.
 */
public final class AskSubjectTopItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so callers get no TextView methods on questionTitle without a cast.
   */
  @NonNull
  public final View questionTitle;

  @NonNull
  public final SimpleDraweeView subjectIcon;

  @NonNull
  public final TextView subjectTitle;

  @NonNull
  public final TextView subjectDesc;

  @NonNull
  public final TextView listLabel;

  private AskSubjectTopItemBinding(@NonNull FrameLayout rootView,
      @NonNull View questionTitle,
      @NonNull SimpleDraweeView subjectIcon,
      @NonNull TextView subjectTitle,
      @NonNull TextView subjectDesc,
      @NonNull TextView listLabel) {
    this.rootView = rootView;
    this.questionTitle = questionTitle;
    this.subjectIcon = subjectIcon;
    this.subjectTitle = subjectTitle;
    this.subjectDesc = subjectDesc;
    this.listLabel = listLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskSubjectTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskSubjectTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ask_subject_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskSubjectTopItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss: if subjectDesc and listLabel are both
    // absent, id is left at R.id.subjectDesc and only that name is reported.
    missingId: {
      id = R.id.questionTitle;
      View questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.subjectIcon;
      SimpleDraweeView subjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (subjectIcon == null) {
        break missingId;
      }

      id = R.id.subjectTitle;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.subjectDesc;
      TextView subjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (subjectDesc == null) {
        break missingId;
      }

      id = R.id.listLabel;
      TextView listLabel = ViewBindings.findChildViewById(rootView, id);
      if (listLabel == null) {
        break missingId;
      }

      return new AskSubjectTopItemBinding((FrameLayout) rootView, questionTitle, subjectIcon, subjectTitle, subjectDesc, listLabel);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
