/*
 * Inflates or wraps item_game_detail_recommend_image and resolves a TextView and a
 * WrapContentDraweeView under its FrameLayout root. inflate hands the new tree to bind. bind looks
 * up titleTv and then imageIv, and it builds the binding only when both exist. Otherwise it throws
 * with the resource name of the missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

/**
 * View binding for item_game_detail_recommend_image: a FrameLayout root and the views its callers read.
 */
public final class ItemGameDetailRecommendImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WrapContentDraweeView imageIv;

  private ItemGameDetailRecommendImageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTv,
      @NonNull WrapContentDraweeView imageIv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailRecommendImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to the inflater without attaching lets the root take layout parameters from it.
   * The add step is explicit, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemGameDetailRecommendImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_recommend_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailRecommendImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error text. If titleTv and imageIv are both absent, the exception
    // names titleTv, because the block exits at the first null.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.imageIv;
      WrapContentDraweeView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type is reported as
      // ClassCastException, not as a missing view.
      return new ItemGameDetailRecommendImageBinding((FrameLayout) rootView, titleTv, imageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
