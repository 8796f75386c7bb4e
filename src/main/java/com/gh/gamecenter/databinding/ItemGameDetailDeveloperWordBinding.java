/*
 * Holds the views of the item_game_detail_developer_word layout: a ConstraintLayout root and three
 * TextViews found by ID. Both inflate overloads end in bind, which can also take a view inflated
 * elsewhere. bind looks up the IDs in a fixed order and builds the object only when all three are
 * found, so no field is ever null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class ItemGameDetailDeveloperWordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final TextView titleTv;

  public ItemGameDetailDeveloperWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView expandTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.expandTv = expandTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailDeveloperWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailDeveloperWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_developer_word, parent, false);
    // parent must be non-null when attachToParent is true. Inflation itself never attaches, so the
    // view is added exactly once here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailDeveloperWordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the missing ID. For example, if expandTv is
    // absent, titleTv is never searched and the message names expandTv.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.expandTv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGameDetailDeveloperWordBinding((ConstraintLayout) rootView, contentTv,
          expandTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
