/*
 * Binds the collection tag layout: a LinearLayout root with a TextView whose id is contentTv and a
 * view whose id is divider. inflate builds the tree from R.layout.layout_game_collection_tag and
 * passes it to bind. bind requires both children, checking contentTv first, and throws a
 * NullPointerException naming whichever one is missing first.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGameCollectionTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * A plain View, so any view class under the id divider is accepted.
   */
  @NonNull
  public final View divider;

  public LayoutGameCollectionTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull View divider) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameCollectionTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameCollectionTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false. Attaching happens
    // manually next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_collection_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameCollectionTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentTv;
      // The id contentTv fills the field contentText.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new LayoutGameCollectionTagBinding((LinearLayout) rootView, contentText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
