/*
 * Binds layout_floating_window_custom, a RelativeLayout root with one required child, a
 * CustomHorizontalScrollableView. inflate builds the tree and passes the root to bind. bind finds
 * that child by id and keeps it in a final field; if it is absent, binding throws naming its id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.home.custom.floatview.CustomHorizontalScrollableView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFloatingWindowCustomBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final CustomHorizontalScrollableView horizontalScrollView;

   public LayoutFloatingWindowCustomBinding(@NonNull RelativeLayout rootView,
       @NonNull CustomHorizontalScrollableView horizontalScrollView) {
      this.rootView = rootView;
      this.horizontalScrollView = horizontalScrollView;
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutFloatingWindowCustomBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attachment: the root is returned detached, without parent layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutFloatingWindowCustomBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so bind receives this layout's own root, not the parent.
      View root = inflater.inflate(R.layout.layout_floating_window_custom, parent, false);
      // With a null parent, a true attachToParent throws NullPointerException from addView.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutFloatingWindowCustomBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          // Only one child is required, so a failure here always reports horizontalScrollView.
          id = R.id.horizontalScrollView;
          CustomHorizontalScrollableView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
          if (horizontalScrollView == null) {
              break missingId;
          }

          // The root must be a RelativeLayout; any other type throws ClassCastException at this
          // cast.
          return new LayoutFloatingWindowCustomBinding((RelativeLayout) rootView, horizontalScrollView);
      }
      // Converts the failed id to its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
