/*
 * Binds the info guide layout: a ConstraintLayout root, also exposed as container, an image with
 * id infoIv and a close button with id closeBtn. inflate creates the tree from
 * R.layout.layout_game_collection_info_guide and hands it to bind. bind checks infoIv first and
 * closeBtn second, and throws a NullPointerException naming the first one that is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGameCollectionInfoGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ImageView closeBtn;

  public LayoutGameCollectionInfoGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView infoImage, @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.container = container;
    this.infoImage = infoImage;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameCollectionInfoGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameCollectionInfoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root is returned. parent must be non-null if attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_game_collection_info_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameCollectionInfoGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.infoIv;
      // The id infoIv fills the field infoImage.
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.closeBtn;

      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);

      if (closeBtn == null) {

        break missingId;

      }


      return new LayoutGameCollectionInfoGuideBinding((ConstraintLayout) rootView, container,
          infoImage, closeBtn);
    }
    // id holds infoIv or closeBtn, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
