/*
 * Wraps the item_ad_banner layout, whose root is itself a SimpleDraweeView with no child views to
 * look up. inflate builds the layout and passes it to bind, which only checks and casts the root.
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

public final class ItemAdBannerBinding implements ViewBinding {
  @NonNull
  public final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView banner;

  public ItemAdBannerBinding(@NonNull SimpleDraweeView rootView, @NonNull SimpleDraweeView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBannerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException naming the parameter rather than yielding a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // banner and rootView are the same object; the cast throws ClassCastException when the root is
    // any other view type.
    SimpleDraweeView banner = (SimpleDraweeView) rootView;

    return new ItemAdBannerBinding((SimpleDraweeView) rootView, banner);
  }
}
