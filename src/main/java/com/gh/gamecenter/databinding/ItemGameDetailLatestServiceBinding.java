/*
 * Binds the item_game_detail_latest_service layout: a ConstraintLayout root with two TextViews,
 * serviceNameTv and timeTv. Both inflate overloads end in bind, which looks up serviceNameTv then
 * timeTv and returns a binding only when both exist.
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

public final class ItemGameDetailLatestServiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView serviceNameTv;

  @NonNull
  public final TextView timeTv;

  public ItemGameDetailLatestServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView serviceNameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.serviceNameTv = serviceNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailLatestServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailLatestServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the addView below does, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_detail_latest_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailLatestServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the view that failed. If serviceNameTv is
    // missing, timeTv is never searched.
    missingId: {
      id = R.id.serviceNameTv;
      TextView serviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGameDetailLatestServiceBinding((ConstraintLayout) rootView, serviceNameTv,
          timeTv);
    }
    // A missing view ends in a NullPointerException carrying its resource name rather than a null
    // return, so bind never yields a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
