/*
 * Wraps the item_game_collection_tag layout: a LinearLayout root with one CheckedTextView bound
 * from R.id.tagTv. Both inflate overloads pass the inflated root to bind, which throws a
 * NullPointerException naming the id if that view is missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class ItemGameCollectionTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as CheckedTextView, so the view under R.id.tagTv in this layout must be one. The generic
   * lookup result is cast at the assignment in bind, so a view of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  public final CheckedTextView tagCheckedText;

  public ItemGameCollectionTagBinding(@NonNull LinearLayout rootLayout,
      @NonNull CheckedTextView tagCheckedText) {
    this.rootLayout = rootLayout;
    this.tagCheckedText = tagCheckedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemGameCollectionTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCollectionTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is added to parent by hand so the bound root is the item itself. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_collection_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCollectionTagBinding bind(@NonNull View rootView) {
    // Only one required child, so the missing check and the throw are inline.
    CheckedTextView tagCheckedText = ViewBindings.findChildViewById(rootView, R.id.tagTv);
    if (tagCheckedText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tagTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with a ClassCastException if the root is not a LinearLayout.
    return new ItemGameCollectionTagBinding((LinearLayout) rootView, tagCheckedText);
  }
}
