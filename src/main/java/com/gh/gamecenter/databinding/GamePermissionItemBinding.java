/*
 * Binds the views of the game_permission_item layout to typed fields, so callers reach the hint
 * icon, the detail container and the name text without their own lookups. Both inflate overloads
 * build the layout and hand its root to bind. bind finds each child by id, checks that it exists
 * and casts the root to ConstraintLayout. The object keeps only references to those views and
 * holds no other state.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;

public final class GamePermissionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final LinearLayout permissionDetailLl;

  @NonNull
  public final TextView permissionNameTv;

  public GamePermissionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hintIv,
      @NonNull LinearLayout permissionDetailLl, @NonNull TextView permissionNameTv) {
    this.rootView = rootView;
    this.hintIv = hintIv;
    this.permissionDetailLl = permissionDetailLl;
    this.permissionNameTv = permissionNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached;
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only so the root's layout attributes are resolved against it;
    // attaching happens below through addView, and only when attachToParent is true, so parent
    // must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.game_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePermissionItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Ids are tried in the order hintIv, permissionDetailLl, permissionNameTV, and the first
    // absent one ends the search, so later ids are not checked; the id permissionNameTV differs in
    // case from the field permissionNameTv.
    missingId: {
      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.permissionDetailLl;
      LinearLayout permissionDetailLl = ViewBindings.findChildViewById(rootView, id);
      if (permissionDetailLl == null) {
        break missingId;
      }

      id = R.id.permissionNameTV;
      TextView permissionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionNameTv == null) {
        break missingId;
      }

      // This cast needs the root to be a ConstraintLayout, and any other root type throws
      // ClassCastException only after all three children were found.
      return new GamePermissionItemBinding((ConstraintLayout) rootView, hintIv,
          permissionDetailLl, permissionNameTv);
    }
    // id still holds the id that failed, and getResourceName gives it in package:type/entry form,
    // so an absent hint icon yields a message ending in id/hintIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
