/*
 * Binds a guide layout whose RelativeLayout root contains a guide ImageView and a CardView.
 * inflate builds it from R.layout.layout_discovery_guide, and bind looks up the image and then the
 * card. bind returns a binding with both views, or throws with the resource name of the absent id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDiscoveryGuideBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final CardView guideImageContainer;

  public LayoutDiscoveryGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guideImage, @NonNull CardView guideImageContainer) {
    this.rootView = rootView;
    this.guideImage = guideImage;
    this.guideImageContainer = guideImageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscoveryGuideBinding bind(@NonNull View rootView) {
    // The image is looked up before the card, so if both were absent the message would name
    // guideImage.
    int id;
    missingId: {
      id = R.id.guideImage;
      ImageView guideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.guideImageContainer;
      // A view with this id that is not a CardView throws ClassCastException here instead of the
      // missing-view error.
      CardView guideImageContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (guideImageContainer == null) {
        break missingId;
      }

      return new LayoutDiscoveryGuideBinding((RelativeLayout) rootView, guideImage,
          guideImageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDiscoveryGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscoveryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_discovery_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
