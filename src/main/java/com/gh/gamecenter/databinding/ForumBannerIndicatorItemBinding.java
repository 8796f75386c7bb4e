/*
 * Exposes the two image views of one forum_banner_indicator_item, a selected and an unselected
 * image, under a LinearLayout root. inflate creates the item and calls bind. bind finds selectedIv
 * and then unSelectIv by ID. It throws naming whichever is missing first, and returns a binding
 * only when both exist.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForumBannerIndicatorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final ImageView unSelectIv;

  public ForumBannerIndicatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectedIv, @NonNull ImageView unSelectIv) {
    this.rootView = rootView;
    this.selectedIv = selectedIv;
    this.unSelectIv = unSelectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumBannerIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumBannerIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the view is attached only through
    // addView, and only when requested.
    View root = inflater.inflate(R.layout.forum_banner_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumBannerIndicatorItemBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so that a failed lookup can be reported by name.
    int id;
    missingId: {
      // selectedIv is checked first, so if both image views are missing the exception names
      // selectedIv.
      id = R.id.selectedIv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.unSelectIv;
      ImageView unSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (unSelectIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails with ClassCastException.
      return new ForumBannerIndicatorItemBinding((LinearLayout) rootView, selectedIv, unSelectIv);
    }
    // Reached only via break, with id set to the image view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
