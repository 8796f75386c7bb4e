/*
 * Gives typed access to the image and skip text of the splash_guide_item layout. The inflate
 * overloads inflate the layout, attach it to a parent only on request, and pass it to bind. bind
 * requires both children, checking the image first, and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding never holds a null view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class SplashGuideItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView splshGuideIvImage;

  @NonNull
  public final TextView splshGuideTvSkip;

  public SplashGuideItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView splshGuideIvImage, @NonNull TextView splshGuideTvSkip) {
    this.root = root;
    this.splshGuideIvImage = splshGuideIvImage;
    this.splshGuideTvSkip = splshGuideTvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SplashGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated layout for bind; a given
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.splash_guide_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashGuideItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.splsh_guide_iv_image;
      ImageView splshGuideIvImage = ViewBindings.findChildViewById(rootView, id);
      if (splshGuideIvImage == null) {
        break missingId;
      }

      id = R.id.splsh_guide_tv_skip;
      TextView splshGuideTvSkip = ViewBindings.findChildViewById(rootView, id);
      if (splshGuideTvSkip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new SplashGuideItemBinding((ConstraintLayout) rootView, splshGuideIvImage,
          splshGuideTvSkip);
    }
    // If the image is found but the skip text is not, id is R.id.splsh_guide_tv_skip here and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
