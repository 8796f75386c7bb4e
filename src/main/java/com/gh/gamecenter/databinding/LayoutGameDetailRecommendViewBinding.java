/*
 * Binds the layout_game_detail_recommend_view layout to typed fields. These are a close image, an
 * image view, two text views, and the root itself. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the four children in a fixed order and fails with a
 * NullPointerException naming the first one that is absent. The root is exposed twice, as rootView
 * and rootContainer, and both refer to the same object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGameDetailRecommendViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView recommendCloseIv;

  @NonNull
  public final WrapContentDraweeView recommendImage;

  @NonNull
  public final TextView recommendLinkTv;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final ConstraintLayout rootContainer;

  public LayoutGameDetailRecommendViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recommendCloseIv, @NonNull WrapContentDraweeView recommendImage,
      @NonNull TextView recommendLinkTv, @NonNull TextView recommendText,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.recommendCloseIv = recommendCloseIv;
    this.recommendImage = recommendImage;
    this.recommendLinkTv = recommendLinkTv;
    this.recommendText = recommendText;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetailRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's root, not parent; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_game_detail_recommend_view, parent, false);
    // Attaching needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailRecommendViewBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that failed to resolve.
    int id;
    // Each lookup records its id first, so the id named in the error is always the first missing
    // child in this order. If recommendImage and recommendText are both absent, the error names
    // recommendImage.
    missingId: {
      id = R.id.recommendCloseIv;
      ImageView recommendCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendCloseIv == null) {
        break missingId;
      }

      id = R.id.recommendImage;
      WrapContentDraweeView recommendImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendImage == null) {
        break missingId;
      }

      id = R.id.recommendLinkTv;
      TextView recommendLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendLinkTv == null) {
        break missingId;
      }

      id = R.id.recommendText;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      // rootContainer is the root view itself, so it is obtained by casting rootView rather than
      // by a child lookup.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // Reached only when all four children were found; a non-ConstraintLayout root throws
      // ClassCastException on the casts above and here.
      return new LayoutGameDetailRecommendViewBinding((ConstraintLayout) rootView, recommendCloseIv,
          recommendImage, recommendLinkTv, recommendText, rootContainer);
    }
    // Converts the id of the missing view into a "package:id/name" string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
