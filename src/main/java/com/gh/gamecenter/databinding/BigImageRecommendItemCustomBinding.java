/*
 * Binds the big_image_recommend_item_custom layout, whose CardView root holds a poster, a tag and
 * two text views. These use the same ids as in BigImageRecommendItemBinding. Both inflate
 * overloads inflate that layout and hand the root to bind. bind finds each child by id in order
 * and throws naming the first missing one. getRoot is typed as CardView, so callers reach card
 * methods without a cast.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BigImageRecommendItemCustomBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final TextView recommendTag;

  @NonNull
  public final TextView recommendTextOne;

  @NonNull
  public final TextView recommendTextTwo;

  /**
   * Stores the arguments as given with no checks; bind is what ensures they come from this layout,
   * in declaration order.
   */
  public BigImageRecommendItemCustomBinding(@NonNull CardView root,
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
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static BigImageRecommendItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigImageRecommendItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; attaching needs attachToParent and
    // a non-null parent.
    View root = inflater.inflate(R.layout.big_image_recommend_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigImageRecommendItemCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the root's children are searched, so the CardView root itself never matches these
      // ids.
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

      // The CardView cast is the one difference from the non-custom bind; a root of another class
      // fails here after all four lookups pass.
      return new BigImageRecommendItemCustomBinding((CardView) rootView, poster, recommendTag,
          recommendTextOne, recommendTextTwo);
    }
    // Example: with only poster absent, the first lookup breaks at once and the message names
    // poster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
