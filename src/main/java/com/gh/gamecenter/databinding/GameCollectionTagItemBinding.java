/*
 * Binds the game_collection_tag_item layout, a LinearLayout root holding a FlexboxLayout and a
 * title TextView. inflate builds the view tree and hands it to bind, which finds both children by
 * id and fails at once if either is absent.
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
import com.google.android.flexbox.FlexboxLayout;

public final class GameCollectionTagItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout tagFlexbox;

  @NonNull
  public final TextView titleTv;

  public GameCollectionTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout tagFlexbox, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.tagFlexbox = tagFlexbox;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCollectionTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCollectionTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view, so the LinearLayout root is what comes back; attachment, when asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_collection_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCollectionTagItemBinding bind(@NonNull View rootView) {
    int id;
    // tagFlexbox is checked before titleTv, so if both are missing the exception names only
    // tagFlexbox.
    missingId: {
      id = R.id.tagFlexbox;
      FlexboxLayout tagFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (tagFlexbox == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a view whose root is not a
      // LinearLayout.
      return new GameCollectionTagItemBinding((LinearLayout) rootView, tagFlexbox, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
