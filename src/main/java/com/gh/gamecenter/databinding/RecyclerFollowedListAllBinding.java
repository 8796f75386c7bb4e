/*
 * Binds a list item whose ConstraintLayout root contains a name text view and a background view.
 * Both inflate overloads lead to bind, which looks the two children up by id in that order. If one
 * is missing it throws a NullPointerException naming that one, so a returned binding holds both
 * views and the root.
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

public final class RecyclerFollowedListAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available on
   * it without a cast.
   */
  @NonNull
  public final View vRightBackground;

  public RecyclerFollowedListAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull View vRightBackground) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vRightBackground = vRightBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFollowedListAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFollowedListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_followed_list_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFollowedListAllBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that could not be found.
    int id;
    // id is assigned before each lookup, so a break always leaves it naming the view not found.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_right_background;
      View vRightBackground = ViewBindings.findChildViewById(rootView, id);
      if (vRightBackground == null) {
        break missingId;
      }

      // Casting after both lookups means a root of another type throws ClassCastException only
      // once both children exist.
      return new RecyclerFollowedListAllBinding((ConstraintLayout) rootView, tvName,
          vRightBackground);
    }
    // Only reached by a break; the numeric id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
