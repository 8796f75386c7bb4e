/*
 * Gives typed access to the gamedetail_screenshot_item layout: a RelativeLayout root holding one
 * required WrapContentDraweeView. inflate builds the view tree and hands it to bind, which checks
 * for that single child and then builds the binding, or throws a NullPointerException naming the
 * missing ID.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamedetailScreenshotItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WrapContentDraweeView screenshotItemIv;

  public GamedetailScreenshotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull WrapContentDraweeView screenshotItemIv) {
    this.rootView = rootView;
    this.screenshotItemIv = screenshotItemIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedetailScreenshotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams, so whoever
    // adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedetailScreenshotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gamedetail_screenshot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetailScreenshotItemBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.screenshot_item_iv;
      WrapContentDraweeView screenshotItemIv =
          (WrapContentDraweeView) ViewBindings.findChildViewById(rootView, id);
      // A view with this ID but of another class fails the cast above with ClassCastException and
      // never reaches this null check.
      if (screenshotItemIv == null) {
        break missingId;
      }

      // The root is cast as well, so binding a view that is not a RelativeLayout fails here even
      // after the child was found.
      return new GamedetailScreenshotItemBinding((RelativeLayout) rootView, screenshotItemIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
