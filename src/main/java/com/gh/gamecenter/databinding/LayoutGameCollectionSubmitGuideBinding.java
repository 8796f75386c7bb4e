/*
 * Binds the submit guide layout: its ConstraintLayout root, kept twice as rootView and container,
 * plus two required images found by the ids submitIv and closeBtn. inflate creates the tree from
 * R.layout.layout_game_collection_submit_guide and passes it to bind. bind looks up submitIv
 * before closeBtn and stops at the first one missing, throwing a NullPointerException with that
 * id's resource name.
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

public final class LayoutGameCollectionSubmitGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView submitImage;

  @NonNull
  public final ImageView closeBtn;

  /**
   * container receives the same root object that bind passes as rootView.
   */
  public LayoutGameCollectionSubmitGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView submitImage, @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.container = container;
    this.submitImage = submitImage;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameCollectionSubmitGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameCollectionSubmitGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, and parent still
    // drives its layout params. The addView call afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_game_collection_submit_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameCollectionSubmitGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting here, ahead of the lookups, means a wrong root type surfaces as ClassCastException
      // before any missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.submitIv;
      // The id submitIv fills the field submitImage.
      ImageView submitImage = ViewBindings.findChildViewById(rootView, id);
      if (submitImage == null) {
        break missingId;
      }

      id = R.id.closeBtn;

      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);

      if (closeBtn == null) {

        break missingId;

      }


      return new LayoutGameCollectionSubmitGuideBinding((ConstraintLayout) rootView, container,
          submitImage, closeBtn);
    }
    // Example: a layout lacking closeBtn passes the submitIv check, breaks at the second lookup,
    // and the message carries closeBtn's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
