/*
 * Binds the piece_sdk_start_ad_container layout, a ConstraintLayout root holding one FrameLayout
 * child, to typed fields. Both inflate methods end in bind, which finds the child by id and throws
 * when it is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceSdkStartAdContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsFl;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout startAdContainer;

  public PieceSdkStartAdContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsFl, @NonNull ConstraintLayout startAdContainer) {
    this.rootView = rootView;
    this.adsFl = adsFl;
    this.startAdContainer = startAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceSdkStartAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceSdkStartAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off, so the parent only supplies layout params. The addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.piece_sdk_start_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceSdkStartAdContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // adsFl is the only lookup, so R.id.adsFl is the only id this method can report as missing.
    missingId: {
      id = R.id.adsFl;
      FrameLayout adsFl = ViewBindings.findChildViewById(rootView, id);
      if (adsFl == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call. A root that is not a
      // ConstraintLayout throws ClassCastException at this line, after adsFl was found.
      ConstraintLayout startAdContainer = (ConstraintLayout) rootView;

      return new PieceSdkStartAdContainerBinding((ConstraintLayout) rootView, adsFl,
          startAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
