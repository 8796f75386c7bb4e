/*
 * Holds the views of one moderator_list_item row under a ConstraintLayout root: one Fresco
 * SimpleDraweeView and three TextViews. Callers either inflate through one of the two inflate
 * overloads or pass an existing root to bind. bind resolves each child in turn and builds the
 * object only once all four are found. Otherwise it throws a NullPointerException carrying the
 * missing id's resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModeratorListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView labelTv;

  /**
   * SimpleDraweeView is Fresco's image view. The child under userIcon must be one, or the typed
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final TextView userNameTv;

  /**
   * The four children are matched by position, and three share the TextView type. Swapping two of
   * them would compile but bind the wrong views.
   */
  public ModeratorListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView followTv,
      @NonNull TextView labelTv, @NonNull SimpleDraweeView userIcon, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.followTv = followTv;
    this.labelTv = labelTv;
    this.userIcon = userIcon;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeratorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against any container. The
    // three-argument form with a real parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeratorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the row root even when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.moderator_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeratorListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view breaks out with its id for the error message
    missingId: {
      // Lookup order is followTv, labelTv, userIcon, then userNameTv. The first absent one ends
      // the block and becomes the reported id.
      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.userIcon;
      SimpleDraweeView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires a ConstraintLayout root.
      return new ModeratorListItemBinding((ConstraintLayout) rootView, followTv, labelTv, userIcon,
          userNameTv);
    }
    // Reached only through a break, when id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
