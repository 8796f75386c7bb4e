/*
 * Binds the dialog_community layout, whose root is a ConstraintLayout, to seven named child views:
 * a LinearLayout content container, the contentTitle, contentDes and title TextViews, a plain View
 * called line, and the negative and positive TextViews. bind does all the lookups and either
 * returns a fully populated binding or throws. inflate and inflateStandalone create the view tree
 * and delegate to bind, and getRoot returns the same root view that was bound.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCommunityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView contentDes;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final View line;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  /**
   * Stores the references without checking them; bind is the path that guarantees each one was
   * actually found under the root.
   */
  public DialogCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull TextView contentDes,
      @NonNull TextView contentTitle, @NonNull View line, @NonNull TextView negative,
      @NonNull TextView positive, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentDes = contentDes;
    this.contentTitle = contentTitle;
    this.line = line;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order; the first absent id breaks out with id still holding
    // that id, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_des;
      TextView contentDes = ViewBindings.findChildViewById(rootView, id);
      if (contentDes == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so any widget with this id passes; the TextView lookups
      // instead fail with ClassCastException if the view found is not a TextView.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogCommunityBinding((ConstraintLayout) rootView, contentContainer, contentDes,
          contentTitle, line, negative, positive, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCommunityBinding inflateStandalone(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout width and height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
