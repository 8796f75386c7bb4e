/*
 * Binds the game_collection_selected_tag_item layout, a RelativeLayout root holding a hint
 * TextView and a FlexboxLayout. inflate builds the layout from its resource and passes the root to
 * bind. bind looks up hintTv first and then selectedTagFlexbox. The first one found absent ends
 * binding with a NullPointerException that names its id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameCollectionSelectedTagItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView hintTv;

  /**
   * A FlexboxLayout from the Google flexbox library, which wraps its children onto new lines when
   * they do not fit across.
   */
  @NonNull
  public final FlexboxLayout selectedTagFlexbox;

  public GameCollectionSelectedTagItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hintTv, @NonNull FlexboxLayout selectedTagFlexbox) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.selectedTagFlexbox = selectedTagFlexbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCollectionSelectedTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCollectionSelectedTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only; the inflater returns the RelativeLayout root itself.
    View root = inflater.inflate(R.layout.game_collection_selected_tag_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCollectionSelectedTagItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.selectedTagFlexbox;
      FlexboxLayout selectedTagFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (selectedTagFlexbox == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new GameCollectionSelectedTagItemBinding((RelativeLayout) rootView, hintTv,
          selectedTagFlexbox);
    }
    // If hintTv is missing, selectedTagFlexbox is never searched, so only the first absent id
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
