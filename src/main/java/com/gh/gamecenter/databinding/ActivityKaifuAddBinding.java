/*
 * Gives typed access to the activity_kaifu_add layout: its root LinearLayout, a TextView, a
 * ScrollView and an inner LinearLayout. inflate builds the tree and calls bind, which finds the
 * three children by id. If any is absent, bind throws, so a constructed instance has no null
 * fields.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityKaifuAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView addPost;

  /**
   * If the view with id container is not a ScrollView, the typed assignment in bind fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final LinearLayout kaifuAddContainer;

  public ActivityKaifuAddBinding(@NonNull LinearLayout root, @NonNull TextView addPost,
      @NonNull ScrollView container, @NonNull LinearLayout kaifuAddContainer) {
    this.root = root;
    this.addPost = addPost;
    this.container = container;
    this.kaifuAddContainer = kaifuAddContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityKaifuAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaifuAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. Attachment happens afterwards and only on request, so the root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_kaifu_add, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaifuAddBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    // Three lookups run in order: add_post, container, kaifu_add_container. The first null result
    // skips the rest and jumps to the throw below.
    missingId: {
      id = R.id.add_post;
      TextView addPost = ViewBindings.findChildViewById(rootView, id);
      if (addPost == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.kaifu_add_container;
      LinearLayout kaifuAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (kaifuAddContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all lookups have passed.
      return new ActivityKaifuAddBinding((LinearLayout) rootView, addPost, container,
          kaifuAddContainer);
    }
    // Reached only through a break. id still holds the failed lookup's id, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
