/*
 * Binds the layout_dsp_full_screen_ad tree: a LinearLayout root holding a WrapContentDraweeView, a
 * SplashAdVideoView and a close ImageView. inflate creates the views and hands the root to bind.
 * bind checks that each of the three children exists under the root and returns an object whose
 * final fields point straight at them, or throws naming the first absent one.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gh.ad.SplashAdVideoView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDspFullScreenAdBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final WrapContentDraweeView adIv;

   @NonNull
   public final SplashAdVideoView adVideo;

   @NonNull
   public final ImageView closeIv;

   public LayoutDspFullScreenAdBinding(@NonNull LinearLayout rootView, @NonNull WrapContentDraweeView adIv, @NonNull SplashAdVideoView adVideo, @NonNull ImageView closeIv) {
      this.rootView = rootView;
      this.adIv = adIv;
      this.adVideo = adVideo;
      this.closeIv = closeIv;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutDspFullScreenAdBinding inflate(@NonNull LayoutInflater inflater) {
      // The result has no parent and is not attached, so layout_ attributes on the root are
      // ignored until the caller places it.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutDspFullScreenAdBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Because attachToRoot is false, inflate returns the new root itself; parent is used only to
      // build its layout params.
      View root = inflater.inflate(R.layout.layout_dsp_full_screen_ad, parent, false);
      // Passing true with a null parent throws NullPointerException from addView.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutDspFullScreenAdBinding bind(@NonNull View rootView) {
      int id;
      // Children are checked in adIv, adVideo, closeIv order; whichever is missing first is the
      // one reported, and the rest are skipped.
      missingId: {
          id = R.id.adIv;
          WrapContentDraweeView adIv = ViewBindings.findChildViewById(rootView, id);
          if (adIv == null) {
              break missingId;
          }

          id = R.id.ad_video;
          SplashAdVideoView adVideo = ViewBindings.findChildViewById(rootView, id);
          if (adVideo == null) {
              break missingId;
          }

          id = R.id.closeIv;
          ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
          if (closeIv == null) {
              break missingId;
          }

          // rootView must be a LinearLayout; any other root type throws ClassCastException at this
          // cast.
          return new LayoutDspFullScreenAdBinding((LinearLayout) rootView, adIv, adVideo, closeIv);
      }
      // Reached only through a break, when id is the resource id of the missing child;
      // getResourceName turns it into a readable name, so a missing closeIv is reported by its
      // name rather than a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
