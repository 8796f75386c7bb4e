/*
 * Binds layout_float_load_complete, a ConstraintLayout root holding a close ImageView, a launch
 * TextView and a ViewPager2. The root is exposed twice, as rootView and as containerLayout, so
 * both fields refer to one view. inflate creates the tree and calls bind, which finds the three
 * children by id. bind stops with a NullPointerException naming the first one it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFloatLoadCompleteBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView closeIv;

   @NonNull
   public final ConstraintLayout containerLayout;

   @NonNull
   public final TextView launchTv;

   @NonNull
   public final ViewPager2 viewPager;

   /**
    * bind passes the same instance for rootView and containerLayout, so layout changes made
    * through either field act on one view.
    */
   public LayoutFloatLoadCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
       @NonNull ConstraintLayout containerLayout, @NonNull TextView launchTv,
       @NonNull ViewPager2 viewPager) {
      this.rootView = rootView;
      this.closeIv = closeIv;
      this.containerLayout = containerLayout;
      this.launchTv = launchTv;
      this.viewPager = viewPager;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutFloatLoadCompleteBinding inflate(@NonNull LayoutInflater inflater) {
      // Returns a detached root built without parent layout params; the caller must add it to a
      // container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutFloatLoadCompleteBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Kept unattached so the returned view is this layout's root, which bind needs.
      View root = inflater.inflate(R.layout.layout_float_load_complete, parent, false);
      // attachToParent true requires a non-null parent, because addView is called on it.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutFloatLoadCompleteBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          // closeIv is checked first; if it is absent, the message names closeIv and no other
          // child is searched.
          id = R.id.closeIv;
          ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
          if (closeIv == null) {
              break missingId;
          }

          // The root view doubles as the container layout
          ConstraintLayout containerLayout = (ConstraintLayout) rootView;

          // The containerLayout cast above runs before this lookup, so a root that is not a
          // ConstraintLayout throws ClassCastException once closeIv is found, before launchTv is
          // ever searched.
          id = R.id.launchTv;
          TextView launchTv = ViewBindings.findChildViewById(rootView, id);
          if (launchTv == null) {
              break missingId;
          }

          id = R.id.viewPager;
          // viewPager is checked last; a missing one is reported only when closeIv and launchTv
          // were both found.
          ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
          if (viewPager == null) {
              break missingId;
          }

          // containerLayout and the cast rootView are the same object here.
          return new LayoutFloatLoadCompleteBinding((ConstraintLayout) rootView, closeIv,
              containerLayout, launchTv, viewPager);
      }
      // id names whichever of closeIv, launchTv or viewPager was missing, turned into its resource
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
