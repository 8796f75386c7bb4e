/*
 * Ties the inflated fragment_dorsania_skeleton layout, which has a LinearLayout root, to seven
 * plain View fields. inflate builds the tree and forwards the root to bind, and bind can also be
 * used on an existing tree. bind looks up view2 through view8 in ascending order, and the first
 * absent one aborts the build with a NullPointerException carrying its resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the placeholder views of fragment_dorsania_skeleton. Fields skeletonView2 to skeletonView8
 * map to IDs view2 to view8, and no view1 is bound.
 */
public final class FragmentDorsaniaSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as plain View, so bind applies no cast to these lookups and accepts a view of any class
   * with the matching ID.
   */
  @NonNull
  public final View skeletonView2;

  @NonNull
  public final View skeletonView3;

  @NonNull
  public final View skeletonView4;

  @NonNull
  public final View skeletonView5;

  @NonNull
  public final View skeletonView6;

  @NonNull
  public final View skeletonView7;

  @NonNull
  public final View skeletonView8;

  /**
   * Copies the root and the seven views into final fields without checking them.
   */
  public FragmentDorsaniaSkeletonBinding(@NonNull LinearLayout root, @NonNull View skeletonView2,
      @NonNull View skeletonView3, @NonNull View skeletonView4, @NonNull View skeletonView5,
      @NonNull View skeletonView6, @NonNull View skeletonView7, @NonNull View skeletonView8) {
    this.root = root;
    this.skeletonView2 = skeletonView2;
    this.skeletonView3 = skeletonView3;
    this.skeletonView4 = skeletonView4;
    this.skeletonView5 = skeletonView5;
    this.skeletonView6 = skeletonView6;
    this.skeletonView7 = skeletonView7;
    this.skeletonView8 = skeletonView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDorsaniaSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller is responsible for adding the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorsaniaSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_dorsania_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorsaniaSkeletonBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it holds the ID of the first view not found.
    int id;
    missingId: {
      id = R.id.view2;
      View skeletonView2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View skeletonView3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View skeletonView4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View skeletonView5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View skeletonView6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View skeletonView7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView7 == null) {
        break missingId;
      }

      // This is the last check: once view8 is found, every earlier lookup has already succeeded.
      id = R.id.view8;
      View skeletonView8 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView8 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given this layout's root view.
      return new FragmentDorsaniaSkeletonBinding((LinearLayout) rootView, skeletonView2, skeletonView3,
          skeletonView4, skeletonView5, skeletonView6, skeletonView7, skeletonView8);
    }
    // A tree lacking view5, for instance, produces a message ending in :id/view5, and view6 to
    // view8 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
