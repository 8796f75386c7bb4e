/*
 * Wraps the view tree inflated from R.layout.item_game_detail_video, a LinearLayout root holding
 * an image view and a title text view. Both inflate overloads build the tree and pass its root to
 * bind. bind finds each child by id and either returns a binding that holds all three views or
 * throws, naming the first id it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameDetailVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SimpleDraweeView videoIv;

  @NonNull
  public final TextView videoTitleTv;

  public ItemGameDetailVideoBinding(@NonNull LinearLayout root,
      @NonNull SimpleDraweeView videoIv, @NonNull TextView videoTitleTv) {
    this.root = root;
    this.videoIv = videoIv;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGameDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The view is added below only when asked, and parent must then be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_game_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.videoIv;
      SimpleDraweeView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      id = R.id.videoTitleTv;
      TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // both children were found.
      return new ItemGameDetailVideoBinding((LinearLayout) rootView, videoIv, videoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
