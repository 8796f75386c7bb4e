/*
 * Binds a video guide layout: a ConstraintLayout root carrying a guide image, a highlight image
 * and a StatusBarView. inflate builds the tree from R.layout.layout_community_home_video_guide.
 * bind resolves the three children in the order guideIv, highLightIv, statusBar and creates the
 * binding only if all three are present. rootView and constraintRoot refer to the same root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StatusBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommunityHomeVideoGuideBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final ImageView highLightImage;

  @NonNull
  public final StatusBarView statusBar;

  public LayoutCommunityHomeVideoGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull ImageView guideImage,
      @NonNull ImageView highLightImage, @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.guideImage = guideImage;
    this.highLightImage = highLightImage;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityHomeVideoGuideBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
    // before any child is searched.
    ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

    // id tracks the id being looked up, so when one is absent the break leaves it naming that view
    // for the message below. Views already found are simply discarded.
    int id;
    missingId: {
      id = R.id.guideIv;
      ImageView guideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.highLightIv;
      ImageView highLightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (highLightImage == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // The result is cast to StatusBarView, so a view with this id of another type throws
      // ClassCastException instead of being reported as missing.
      StatusBarView statusBar = (StatusBarView) ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new LayoutCommunityHomeVideoGuideBinding((ConstraintLayout) rootView, constraintRoot,
          guideImage, highLightImage, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCommunityHomeVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityHomeVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_community_home_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
