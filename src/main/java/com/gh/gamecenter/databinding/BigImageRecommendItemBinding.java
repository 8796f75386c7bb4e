/*
 * Binds the big_image_recommend_item layout: a ConstraintLayout root with a poster image, a tag
 * text and two more text views. The four child ids are the same as in
 * BigImageRecommendItemCustomBinding, which differs in the layout it inflates and in typing its
 * root as CardView. bind checks the ids in order and throws naming the first absent one, so a
 * returned binding holds all four views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BigImageRecommendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final TextView recommendTag;

  @NonNull
  public final TextView recommendTextOne;

  @NonNull
  public final TextView recommendTextTwo;

  /**
   * recommendTag, recommendTextOne and recommendTextTwo are all TextViews in that order. bind
   * passes them in the same order, and a swap here would compile without error.
   */
  public BigImageRecommendItemBinding(@NonNull ConstraintLayout root,
      @NonNull SimpleDraweeView poster, @NonNull TextView recommendTag,
      @NonNull TextView recommendTextOne, @NonNull TextView recommendTextTwo) {
    this.root = root;
    this.poster = poster;
    this.recommendTag = recommendTag;
    this.recommendTextOne = recommendTextOne;
    this.recommendTextTwo = recommendTextTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BigImageRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigImageRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.big_image_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigImageRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so a break leaves the failing id for the message built after
      // the block.
      id = R.id.poster;
      SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.recommendTag;
      TextView recommendTag = ViewBindings.findChildViewById(rootView, id);
      if (recommendTag == null) {
        break missingId;
      }

      id = R.id.recommendTextOne;
      TextView recommendTextOne = ViewBindings.findChildViewById(rootView, id);
      if (recommendTextOne == null) {
        break missingId;
      }

      id = R.id.recommendTextTwo;
      TextView recommendTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (recommendTextTwo == null) {
        break missingId;
      }

      // Reached only when all four views are found; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new BigImageRecommendItemBinding((ConstraintLayout) rootView, poster, recommendTag,
          recommendTextOne, recommendTextTwo);
    }
    // Example: a layout missing recommendTextTwo passes three lookups and breaks with id set to
    // R.id.recommendTextTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
