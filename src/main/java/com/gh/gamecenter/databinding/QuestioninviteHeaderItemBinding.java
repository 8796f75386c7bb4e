/*
 * Wraps the questioninvite_header_item layout as a holder for a RelativeLayout root and one
 * required header TextView, bound from question_invite_header_tv. inflate builds the tree and bind
 * returns the holder, or throws a NullPointerException naming that id if the text view is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestioninviteHeaderItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView headerTv;

  public QuestioninviteHeaderItemBinding(@NonNull RelativeLayout root, @NonNull TextView headerTv) {
    this.root = root;
    this.headerTv = headerTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestioninviteHeaderItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that the exception can report it by name.
    int id;
    missingId: {
      id = R.id.question_invite_header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, R.id.question_invite_header_tv);
      if (headerTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new QuestioninviteHeaderItemBinding((RelativeLayout) rootView, headerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuestioninviteHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestioninviteHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout root for bind, and parent is used only for layout
    // params here.
    View root = inflater.inflate(R.layout.questioninvite_header_item, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
