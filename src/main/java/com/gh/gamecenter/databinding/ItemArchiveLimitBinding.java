/*
 * Gives typed access to the item_archive_limit layout, a ConstraintLayout root holding a selector
 * image, a time label, a title label and a plain selector view. The inflate overloads create the
 * layout and delegate to bind. bind resolves each child by id in a fixed order and throws if any
 * is absent, so a returned binding never holds a null field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArchiveLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectorIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Found under R.id.v_selector and typed only as View, so callers get no widget-specific methods
   * without a cast.
   */
  @NonNull
  public final View selectorView;

  public ItemArchiveLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectorIv, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull View selectorView) {
    this.rootView = rootView;
    this.selectorIv = selectorIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.selectorView = selectorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view the
    // layout's own root, so bind always receives that root.
    View root = inflater.inflate(R.layout.item_archive_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveLimitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    // Lookups run as iv_selector, tv_time, tv_title, v_selector; if tv_time and v_selector are
    // both missing, the exception names tv_time because the block is left at the first failure.
    missingId: {
      id = R.id.iv_selector;
      ImageView selectorIv = ViewBindings.findChildViewById(rootView, id);
      if (selectorIv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.v_selector;
      View selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      return new ItemArchiveLimitBinding((ConstraintLayout) rootView, selectorIv, timeTv, titleTv,
          selectorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
