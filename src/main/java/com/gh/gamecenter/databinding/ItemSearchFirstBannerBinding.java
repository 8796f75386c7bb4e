/*
 * Wraps one inflated item_search_first_banner layout and holds typed references to its
 * ConstraintLayout root and four child views: a ScaleIndicatorView, an
 * InterceptVerticalScrollCardView, a plain View and a ViewPager2. Both inflate overloads end in
 * bind. bind looks up each child by resource ID in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find. Callers then reach the views through the public
 * final fields or through getRoot.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gh.common.view.InterceptVerticalScrollCardView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ScaleIndicatorView;

public final class ItemSearchFirstBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScaleIndicatorView bannerIndicator;

  @NonNull
  public final InterceptVerticalScrollCardView cvBannerContainer;

  @NonNull
  public final View vBorder;

  @NonNull
  public final ViewPager2 vpBanner;

  /**
   * Stores the references exactly as given and checks nothing, so only bind guarantees they are
   * non-null.
   */
  public ItemSearchFirstBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleIndicatorView bannerIndicator,
      @NonNull InterceptVerticalScrollCardView cvBannerContainer, @NonNull View vBorder,
      @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.cvBannerContainer = cvBannerContainer;
    this.vBorder = vBorder;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFirstBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFirstBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from it. Attaching is done
    // separately below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_search_first_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFirstBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if bannerIndicator is found but cv_banner_container is not, the message names
    // cv_banner_container and the later IDs are never checked.
    missingId: {
      id = R.id.bannerIndicator;
      ScaleIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.cv_banner_container;
      InterceptVerticalScrollCardView cvBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvBannerContainer == null) {
        break missingId;
      }

      id = R.id.v_border;
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemSearchFirstBannerBinding((ConstraintLayout) rootView, bannerIndicator,
          cvBannerContainer, vBorder, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
