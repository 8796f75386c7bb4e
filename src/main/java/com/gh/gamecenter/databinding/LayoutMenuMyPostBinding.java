/*
 * Holds the layout_menu_my_post menu layout, a ConstraintLayout root with a required TextView,
 * draftTv. inflate turns the layout into views and calls bind. bind finds draftTv by id and
 * constructs the holder, or throws a NullPointerException with the id's name if the view is
 * absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMenuMyPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView draftTv;

  public LayoutMenuMyPostBinding(@NonNull ConstraintLayout rootView, @NonNull TextView draftTv) {
    this.rootView = rootView;
    this.draftTv = draftTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_my_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuMyPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.draftTv;
      TextView draftTv = ViewBindings.findChildViewById(rootView, id);
      if (draftTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutMenuMyPostBinding((ConstraintLayout) rootView, draftTv);
    }
    // getResourceName gives a readable id name, such as <package>:id/draftTv, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
