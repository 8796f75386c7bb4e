/*
 * Binds the ask_recommends_subject_item layout, a ConstraintLayout root with one required image
 * view found by id. Both inflate overloads inflate the layout and pass its root to bind, which
 * throws and names the id when the image view is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AskRecommendsSubjectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView subjectIcon;

  public AskRecommendsSubjectItemBinding(@NonNull ConstraintLayout root,
      @NonNull SimpleDraweeView subjectIcon) {
    this.root = root;
    this.subjectIcon = subjectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AskRecommendsSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskRecommendsSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the inflater does not attach the view. The addView below
    // attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ask_recommends_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskRecommendsSubjectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports subject_icon.
      id = R.id.subject_icon;
      SimpleDraweeView subjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (subjectIcon == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException even when the icon is present.
      return new AskRecommendsSubjectItemBinding((ConstraintLayout) rootView, subjectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
