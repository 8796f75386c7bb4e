/*
 * Binds item_help_video: a FrameLayout root with a title and a description TextView, a Fresco
 * SimpleDraweeView poster and an ImageView labelIv. Inflating goes through bind, which checks each
 * child in turn and builds the binding only once all four exist. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * View binding for item_help_video: a FrameLayout root and the views its callers read.
 */
public final class ItemHelpVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final ImageView labelIv;

  private ItemHelpVideoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView title,
      @NonNull TextView description,
      @NonNull SimpleDraweeView poster,
      @NonNull ImageView labelIv) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.poster = poster;
    this.labelIv = labelIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is created detached, taking layout params from parent if one is given. It is added
    // by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_help_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpVideoBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked; the code after the labeled block reads it to build the error.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.poster;
      // The result is cast by the assignment, so a poster view of another class fails with
      // ClassCastException here rather than returning null.
      SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.labelIv;
      ImageView labelIv = ViewBindings.findChildViewById(rootView, id);
      if (labelIv == null) {
        break missingId;
      }

      // All four were found. The root must be a FrameLayout for this cast.
      return new ItemHelpVideoBinding((FrameLayout) rootView, title, description, poster, labelIv);
    }
    // Example: if labelIv alone is missing, the first three lookups pass, id ends as R.id.labelIv
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
