/*
 * Inflates or binds the authorization layout and keeps references to its root and five child
 * views. Both inflate overloads inflate without attaching and then pass the view to bind, which
 * resolves the ids in order and throws on the first one not found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.facebook.drawee.view.SimpleDraweeView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for activity_authorization: a FrameLayout root and the views its callers read.
 */
public final class ActivityAuthorizationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View; callers that need a narrower type must cast.
   */
  @NonNull
  public final View authorizeBtn;

  @NonNull
  public final SimpleDraweeView avatarView;

  @NonNull
  public final TextView authorizeAppName;

  @NonNull
  public final ImageView authorizeAppIcon;

  @NonNull
  public final TextView nicknameTv;

  private ActivityAuthorizationBinding(@NonNull FrameLayout rootView,
      @NonNull View authorizeBtn,
      @NonNull SimpleDraweeView avatarView,
      @NonNull TextView authorizeAppName,
      @NonNull ImageView authorizeAppIcon,
      @NonNull TextView nicknameTv) {
    this.rootView = rootView;
    this.authorizeBtn = authorizeBtn;
    this.avatarView = avatarView;
    this.authorizeAppName = authorizeAppName;
    this.authorizeAppIcon = authorizeAppIcon;
    this.nicknameTv = nicknameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is inflated without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; attaching is done by
    // addView below, after which bind runs either way.
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View rootView) {
    // Holds the id being tried so the failure message can name it; for a missing nicknameTv the
    // first four lookups succeed and the message names id/nicknameTv.
    int id;
    missingId: {
      id = R.id.authorizeBtn;
      View authorizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizeBtn == null) {
        break missingId;
      }

      id = R.id.avatarView;
      SimpleDraweeView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.authorizeAppName;
      TextView authorizeAppName = ViewBindings.findChildViewById(rootView, id);
      if (authorizeAppName == null) {
        break missingId;
      }

      id = R.id.authorizeAppIcon;
      ImageView authorizeAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (authorizeAppIcon == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; throws ClassCastException if the root is not a
      // FrameLayout.
      return new ActivityAuthorizationBinding((FrameLayout) rootView, authorizeBtn, avatarView, authorizeAppName, authorizeAppIcon, nicknameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
