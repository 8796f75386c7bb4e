/*
 * Binds the activity_main layout, whose root is a MaterializedRelativeLayout, to typed fields: two
 * TextViews, a content frame, a ConstraintLayout mask, an ImageView, a further TextView, and a
 * nested PieceAdIcpBinding. inflate creates the tree and passes its root to bind. bind finds seven
 * children in a fixed order, wraps the last one in its own binding, and only then runs the
 * constructor. A missing view stops bind with an exception naming it, so no instance has null
 * fields.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.MaterializedFrameLayout;
import com.gh.gamecenter.common.view.MaterializedRelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Whatever view bind was given, cast to MaterializedRelativeLayout. getRoot returns it.
   */
  @NonNull
  public final MaterializedRelativeLayout root;

  @NonNull
  public final TextView adBtn;

  @NonNull
  public final TextView adContentTv;

  @NonNull
  public final MaterializedFrameLayout layoutActivityContent;

  @NonNull
  public final ConstraintLayout maskContainer;

  @NonNull
  public final ImageView placeholderImageTopIv;

  @NonNull
  public final TextView sdkJumpBtn;

  /**
   * A binding object for the sdkStartAdIcpContainer subtree, not a View. Its inner views are
   * reached through this object.
   */
  @NonNull
  public final PieceAdIcpBinding sdkStartAdIcpContainer;

  /**
   * Stores references without checks. Constructing directly bypasses the id lookups done in bind.
   */
  public ActivityMainBinding(@NonNull MaterializedRelativeLayout root, @NonNull TextView adBtn,
      @NonNull TextView adContentTv, @NonNull MaterializedFrameLayout layoutActivityContent,
      @NonNull ConstraintLayout maskContainer, @NonNull ImageView placeholderImageTopIv,
      @NonNull TextView sdkJumpBtn, @NonNull PieceAdIcpBinding sdkStartAdIcpContainer) {
    this.root = root;
    this.adBtn = adBtn;
    this.adContentTv = adContentTv;
    this.layoutActivityContent = layoutActivityContent;
    this.maskContainer = maskContainer;
    this.placeholderImageTopIv = placeholderImageTopIv;
    this.sdkJumpBtn = sdkJumpBtn;
    this.sdkStartAdIcpContainer = sdkStartAdIcpContainer;
  }

  @Override
  @NonNull
  public MaterializedRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach getRoot() to the window or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the new root. A non-null parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    // Each lookup assigns id first, so a break leaves id on the view that was not found. Example:
    // if maskContainer is absent, adBtn, adContentTv and layout_activity_content are found, and
    // the message names maskContainer.
    missingId: {
      id = R.id.adBtn;
      TextView adBtn = ViewBindings.findChildViewById(rootView, id);
      if (adBtn == null) {
        break missingId;
      }

      id = R.id.adContentTv;
      TextView adContentTv = ViewBindings.findChildViewById(rootView, id);
      if (adContentTv == null) {
        break missingId;
      }

      id = R.id.layout_activity_content;
      MaterializedFrameLayout layoutActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityContent == null) {
        break missingId;
      }

      id = R.id.maskContainer;
      ConstraintLayout maskContainer = ViewBindings.findChildViewById(rootView, id);
      if (maskContainer == null) {
        break missingId;
      }

      id = R.id.placeholderImageTopIv;
      ImageView placeholderImageTopIv = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageTopIv == null) {
        break missingId;
      }

      id = R.id.sdkJumpBtn;
      TextView sdkJumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdkJumpBtn == null) {
        break missingId;
      }

      id = R.id.sdkStartAdIcpContainer;
      // Looked up as a plain View. A null result breaks out before the nested bind is tried.
      View sdkStartAdIcpContainer = ViewBindings.findChildViewById(rootView, id);
      if (sdkStartAdIcpContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves this method directly.
      PieceAdIcpBinding binding_sdkStartAdIcpContainer = PieceAdIcpBinding.bind(sdkStartAdIcpContainer);

      // Runs only after all seven lookups succeed. The cast throws if the root is not a
      // MaterializedRelativeLayout.
      return new ActivityMainBinding((MaterializedRelativeLayout) rootView, adBtn, adContentTv,
          layoutActivityContent, maskContainer, placeholderImageTopIv, sdkJumpBtn,
          binding_sdkStartAdIcpContainer);
    }
    // Translates the failed numeric id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
