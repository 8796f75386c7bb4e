/*
 * Binds the forum_banner_item layout, whose root is itself the banner image. rootView and
 * bannerImage therefore hold the same object. inflate builds the view and passes it to bind, which
 * checks for null and casts without any child lookups.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ForumBannerItemBinding implements ViewBinding {
  @NonNull
  public final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView bannerImage;

  /**
   * Accepts the root and the banner image as separate arguments even though bind passes the same
   * view for both.
   */
  public ForumBannerItemBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.forum_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumBannerItemBinding bind(@NonNull View rootView) {
    // The only validation, since no child IDs are looked up; a null root fails with a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a SimpleDraweeView; any other type fails here with ClassCastException.
    SimpleDraweeView bannerImage2 = (SimpleDraweeView) rootView;

    // The same view is passed for both arguments, so getRoot() and bannerImage always refer to one
    // object.
    return new ForumBannerItemBinding(bannerImage2, bannerImage2);
  }
}
