/*
 * Wraps the item_game_collection_selected_tag layout: a LinearLayout root with one text view bound
 * from R.id.tagTv. Both inflate overloads route through bind, which throws a NullPointerException
 * naming the id when that text view is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class ItemGameCollectionSelectedTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tagText;

  public ItemGameCollectionSelectedTagBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView tagText) {
    this.rootLayout = rootLayout;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGameCollectionSelectedTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCollectionSelectedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams, and adding the view is done by hand below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_collection_selected_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCollectionSelectedTagBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block; the check and the throw sit inline.
    TextView tagText = ViewBindings.findChildViewById(rootView, R.id.tagTv);
    if (tagText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tagTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
    return new ItemGameCollectionSelectedTagBinding((LinearLayout) rootView, tagText);
  }
}
