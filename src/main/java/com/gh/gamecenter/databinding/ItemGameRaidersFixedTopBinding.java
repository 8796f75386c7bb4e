/*
 * Wraps the tree inflated from R.layout.item_game_raiders_fixed_top, a ConstraintLayout root
 * holding a SimpleDraweeView background image and description and title text views. Both inflate
 * overloads build the tree and hand the root to bind. bind finds the three children by id in a
 * fixed order and either returns a binding with final references to them or throws, naming the
 * first missing id.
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

public final class ItemGameRaidersFixedTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * backgroundIv is a Fresco SimpleDraweeView, so a plain ImageView under R.id.backgroundIv would
   * fail at the lookup with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final SimpleDraweeView backgroundIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView titleTv;

  public ItemGameRaidersFixedTopBinding(@NonNull ConstraintLayout root,
      @NonNull SimpleDraweeView backgroundIv, @NonNull TextView descTv,
      @NonNull TextView titleTv) {
    this.root = root;
    this.backgroundIv = backgroundIv;
    this.descTv = descTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGameRaidersFixedTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRaidersFixedTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params at inflation, and the view is added to it only when
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_game_raiders_fixed_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRaidersFixedTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.backgroundIv;
      SimpleDraweeView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root itself is cast, not found by id, so a root of another type throws
      // ClassCastException after all three lookups succeed.
      return new ItemGameRaidersFixedTopBinding((ConstraintLayout) rootView, backgroundIv, descTv,
          titleTv);
    }
    // For example, if backgroundIv is found but descTv is not, id is still R.id.descTv and the
    // message ends with its qualified name id/descTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
