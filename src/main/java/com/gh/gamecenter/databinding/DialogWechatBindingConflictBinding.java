/*
 * Wraps the dialog_wechat_binding_conflict layout, a FrameLayout root with three required
 * TextViews found under tv_description, tv_i_know and tv_title. inflate creates the tree,
 * optionally attaches it, and passes it to bind. bind builds the holder or throws naming the first
 * ID it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWechatBindingConflictBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView iKnow;

  @NonNull
  public final TextView title;

  public DialogWechatBindingConflictBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description, @NonNull TextView iKnow, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.iKnow = iKnow;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatBindingConflictBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatBindingConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wechat_binding_conflict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatBindingConflictBinding bind(@NonNull View rootView) {
    // Lookups go description, iKnow, title. If tv_description and tv_title are both absent, the
    // break happens on the first lookup and the message names tv_description.
    int id;
    missingId: {
      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      TextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout requires that bind receive the layout's root view, not a child or
      // a wrapper of another type.
      return new DialogWechatBindingConflictBinding((FrameLayout) rootView, description, iKnow,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
