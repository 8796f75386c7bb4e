/*
 * Binds layout_filter_size: a FrameLayout root containing a plain View with id background and a
 * FlexboxLayout. inflate builds the tree and calls bind. bind looks both children up under the
 * root, so callers can reach them through the final fields, and it throws naming the first id that
 * is not found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFilterSizeBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   /**
    * Typed as a plain View, so only View members are available on it without a cast.
    */
   @NonNull
   public final View background;

   @NonNull
   public final FlexboxLayout flexbox;

   public LayoutFilterSizeBinding(@NonNull FrameLayout rootView, @NonNull View background,
       @NonNull FlexboxLayout flexbox) {
      this.rootView = rootView;
      this.background = background;
      this.flexbox = flexbox;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutFilterSizeBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the root is returned detached and without parent layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutFilterSizeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here; attaching is done below so bind receives the
      // root itself.
      View root = inflater.inflate(R.layout.layout_filter_size, parent, false);
      // A null parent with attachToParent true makes addView throw NullPointerException.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutFilterSizeBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          // background is checked before flexbox; if both are absent, only background is reported.
          id = R.id.background;
          View background = ViewBindings.findChildViewById(rootView, id);
          if (background == null) {
              break missingId;
          }

          id = R.id.flexbox;
          FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
          if (flexbox == null) {
              break missingId;
          }

          // Any root other than a FrameLayout throws ClassCastException at this cast.
          return new LayoutFilterSizeBinding((FrameLayout) rootView, background, flexbox);
      }
      // id still holds the id whose lookup returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
