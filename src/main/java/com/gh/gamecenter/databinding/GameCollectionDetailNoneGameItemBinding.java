/*
 * Binds game_collection_detail_none_game_item, a LinearLayout root holding an image and a text
 * view, to typed fields. bind takes the container straight from the root, then looks up the two
 * children by id and throws on the first one missing. Inflating delegates to bind, so both entry
 * points apply the same checks.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameCollectionDetailNoneGameItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so anything changed through either field affects one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView noneGameIv;

  @NonNull
  public final TextView noneGameTv;

  public GameCollectionDetailNoneGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView noneGameIv,
      @NonNull TextView noneGameTv) {
    this.rootView = rootView;
    this.container = container;
    this.noneGameIv = noneGameIv;
    this.noneGameTv = noneGameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCollectionDetailNoneGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCollectionDetailNoneGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.game_collection_detail_none_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCollectionDetailNoneGameItemBinding bind(@NonNull View rootView) {
    // The root view is also exposed as the container; the first missing child is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than a missing-id error. The container needs no lookup because
      // ViewBindings.findChildViewById searches only beneath the root, never the root itself.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.noneGameIv;
      ImageView noneGameIv = ViewBindings.findChildViewById(rootView, id);
      if (noneGameIv == null) {
        break missingId;
      }

      id = R.id.noneGameTv;
      // If noneGameIv was found but this view is absent, id now holds noneGameTv and the message
      // names it.
      TextView noneGameTv = ViewBindings.findChildViewById(rootView, id);
      if (noneGameTv == null) {
        break missingId;
      }

      return new GameCollectionDetailNoneGameItemBinding((LinearLayout) rootView, container,
          noneGameIv, noneGameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
