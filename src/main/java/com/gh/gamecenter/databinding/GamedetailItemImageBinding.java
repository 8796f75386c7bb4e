/*
 * Binds the gamedetail_item_image layout, a LinearLayout root containing a WrapContentDraweeView
 * and a title TextView. The inflate methods create the layout and call bind. bind casts the root
 * into rootCopy, then looks up the image and the title by id, and throws with the missing id's
 * name if either is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamedetailItemImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root by cast instead of by id.
   */
  @NonNull
  public final LinearLayout rootCopy;

  @NonNull
  public final WrapContentDraweeView imageIv;

  @NonNull
  public final TextView titleTv;

  public GamedetailItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootCopy, @NonNull WrapContentDraweeView imageIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
    this.imageIv = imageIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedetailItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedetailItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching stays with addView so that bind
    // receives the item root.
    View root = inflater.inflate(R.layout.gamedetail_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetailItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is set. If the root is not a LinearLayout, a
      // ClassCastException is thrown and the missing-id path is never reached.
      LinearLayout rootCopy = (LinearLayout) rootView;

      id = R.id.imageIv;
      WrapContentDraweeView imageIv = (WrapContentDraweeView) ViewBindings.findChildViewById(
          rootView, R.id.imageIv);
      if (imageIv == null) {
        break missingId;
      }

      // Reached only after imageIv is found, so a message naming titleTv means the image view was
      // present.
      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView slot, so rootView and rootCopy refer to
      // the same view.
      return new GamedetailItemImageBinding((LinearLayout) rootView, rootCopy, imageIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
