/*
 * Binds the layout_my_halo_guide view tree, whose root is a GuideMaskLayout, to three guide
 * containers, two skip views and a top image. Both inflate overloads build the tree and call bind.
 * bind looks up the six children by id in order and throws a NullPointerException naming the first
 * one missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.GuideMaskLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAlvoZaGuideBinding implements ViewBinding {
  @NonNull
  public final GuideMaskLayout rootView;

  @NonNull
  public final FrameLayout guide1Container;

  @NonNull
  public final FrameLayout guide2Container;

  /**
   * This is an ImageView, not a FrameLayout like the first two containers, so it cannot hold child
   * views.
   */
  @NonNull
  public final ImageView guide3Container;

  /**
   * skip1 and skip2 are untyped Views; only View methods are available on them without a cast.
   */
  @NonNull
  public final View skip1;

  @NonNull
  public final View skip2;

  @NonNull
  public final ImageView topGuideIv;

  public LayoutAlvoZaGuideBinding(@NonNull GuideMaskLayout rootView,
      @NonNull FrameLayout guide1Container, @NonNull FrameLayout guide2Container,
      @NonNull ImageView guide3Container, @NonNull View skip1, @NonNull View skip2,
      @NonNull ImageView topGuideIv) {
    this.rootView = rootView;
    this.guide1Container = guide1Container;
    this.guide2Container = guide2Container;
    this.guide3Container = guide3Container;
    this.skip1 = skip1;
    this.skip2 = skip2;
    this.topGuideIv = topGuideIv;
  }

  @Override
  @NonNull
  public GuideMaskLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlvoZaGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlvoZaGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params since attachToRoot is false. addView below runs when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_halo_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlvoZaGuideBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.guide1Container;
      FrameLayout guide1Container = ViewBindings.findChildViewById(rootView, id);
      if (guide1Container == null) {
        break missingId;
      }

      id = R.id.guide2Container;
      FrameLayout guide2Container = ViewBindings.findChildViewById(rootView, id);
      if (guide2Container == null) {
        break missingId;
      }

      id = R.id.guide3Container;
      ImageView guide3Container = ViewBindings.findChildViewById(rootView, id);
      if (guide3Container == null) {
        break missingId;
      }

      id = R.id.skip1;
      View skip1 = ViewBindings.findChildViewById(rootView, id);
      if (skip1 == null) {
        break missingId;
      }

      id = R.id.skip2;
      View skip2 = ViewBindings.findChildViewById(rootView, id);
      if (skip2 == null) {
        break missingId;
      }

      id = R.id.topGuideIv;
      ImageView topGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (topGuideIv == null) {
        break missingId;
      }

      // The root cast requires a GuideMaskLayout; a different root type throws ClassCastException
      // after all six lookups succeed.
      return new LayoutAlvoZaGuideBinding((GuideMaskLayout) rootView, guide1Container,
          guide2Container, guide3Container, skip1, skip2, topGuideIv);
    }
    // id is the failed lookup. For example, a missing skip1 yields a message naming skip1, while
    // skip2 and topGuideIv stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
