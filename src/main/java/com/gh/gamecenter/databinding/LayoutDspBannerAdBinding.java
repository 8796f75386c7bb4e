/*
 * Inflates or wraps the layout_dsp_banner_ad view tree and exposes its ConstraintLayout root plus
 * three required children: a SplashAdVideoView, a WrapContentDraweeView and a close ImageView.
 * Both inflate overloads end in bind. bind resolves every child by id once and stops at the first
 * one that is absent, so callers can then read the final fields with no further lookups.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.ad.SplashAdVideoView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDspBannerAdBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final SplashAdVideoView adVideo;

   @NonNull
   public final WrapContentDraweeView bannerIv;

   @NonNull
   public final ImageView closeIv;

   public LayoutDspBannerAdBinding(@NonNull ConstraintLayout rootView, @NonNull SplashAdVideoView adVideo, @NonNull WrapContentDraweeView bannerIv, @NonNull ImageView closeIv) {
      this.rootView = rootView;
      this.adVideo = adVideo;
      this.bannerIv = bannerIv;
      this.closeIv = closeIv;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutDspBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the inflater has no parent to build layout params from, so the root's
      // layout_ attributes are not applied until the caller adds it somewhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutDspBannerAdBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is kept false so the returned view is the inflated root rather than the
      // parent, which is what bind needs; the parent, if given, still supplies layout params.
      View root = inflater.inflate(R.layout.layout_dsp_banner_ad, parent, false);
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutDspBannerAdBinding bind(@NonNull View rootView) {
      int id;
      // Each step stores its id before searching, so a break leaves id holding the first child
      // that was not found, and no later child is searched.
      missingId: {
          id = R.id.ad_video;
          SplashAdVideoView adVideo = ViewBindings.findChildViewById(rootView, id);
          if (adVideo == null) {
              break missingId;
          }

          id = R.id.bannerIv;
          WrapContentDraweeView bannerIv = ViewBindings.findChildViewById(rootView, id);
          if (bannerIv == null) {
              break missingId;
          }

          id = R.id.closeIv;
          ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
          if (closeIv == null) {
              break missingId;
          }

          // The root is cast only after all three lookups succeed; a root that is not a
          // ConstraintLayout fails here with ClassCastException instead of the message below.
          return new LayoutDspBannerAdBinding((ConstraintLayout) rootView, adVideo, bannerIv, closeIv);
      }
      // If bannerIv is absent, for example, id still equals R.id.bannerIv and the message ends
      // with that id's resource name, of the form package:id/bannerIv.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
