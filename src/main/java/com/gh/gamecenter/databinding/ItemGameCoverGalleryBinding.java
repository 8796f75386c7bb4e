/*
 * Binds the item_game_cover_gallery layout: a ConstraintLayout root with one WrapContentDraweeView
 * found under R.id.galleryIv. Both inflate overloads inflate the layout and hand its root to bind.
 * bind throws a NullPointerException naming that id when the image view is absent, and otherwise
 * stores both views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

public final class ItemGameCoverGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.galleryIv; a view of a different type under that id fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final WrapContentDraweeView galleryImage;

  public ItemGameCoverGalleryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull WrapContentDraweeView galleryImage) {
    this.rootLayout = rootLayout;
    this.galleryImage = galleryImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGameCoverGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCoverGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams, and adding the view happens by hand below. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_cover_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCoverGalleryBinding bind(@NonNull View rootView) {
    // A single lookup, so there is no labeled block; the check and the throw are inline.
    WrapContentDraweeView galleryIv = ViewBindings.findChildViewById(rootView, R.id.galleryIv);
    if (galleryIv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.galleryIv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root view to be a ConstraintLayout.
    return new ItemGameCoverGalleryBinding((ConstraintLayout) rootView, galleryIv);
  }
}
