/*
 * Binds the item_skeleton_simple_gallery_subject layout, whose root LinearLayout is the only view
 * kept; getRoot returns that same reference.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemSkeletonSimpleGallerySubjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * No checks here; bind performs the null check before it calls this constructor.
   */
  public ItemSkeletonSimpleGallerySubjectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonSimpleGallerySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonSimpleGallerySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_simple_gallery_subject, parent, false);
    // Attachment is requested here instead of through inflate's third argument, so the returned
    // binding wraps root itself, not the parent that inflate would return on true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonSimpleGallerySubjectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSkeletonSimpleGallerySubjectBinding((LinearLayout) rootView);
  }
}
