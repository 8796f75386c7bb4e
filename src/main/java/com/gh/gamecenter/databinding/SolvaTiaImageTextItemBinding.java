/*
 * Inflates or wraps the solva_tia_image_text_item layout and exposes its image, title, subtitle
 * and description views; unlike the detail item, it has no mask view. inflate builds the tree and
 * defers to bind, which checks the four ids in order. bind then either builds the binding or
 * throws with the name of the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * View binding for solva_tia_image_text_item: a FrameLayout root and the views its callers read.
 */
public final class SolvaTiaImageTextItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  /**
   * Private, so bind is the only path that creates a binding. Every field is therefore non-null
   * once one exists.
   */
  private SolvaTiaImageTextItemBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView image,
      @NonNull TextView title,
      @NonNull TextView subtitle,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolvaTiaImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolvaTiaImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams. addView below does the attaching,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.solva_tia_image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolvaTiaImageTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The generic lookup casts to the declared type. A view with this id that is not a
      // SimpleDraweeView throws ClassCastException here instead of taking the missing-id path.
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new SolvaTiaImageTextItemBinding((FrameLayout) rootView, image, title, subtitle, description);
    }
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle a
    // layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
