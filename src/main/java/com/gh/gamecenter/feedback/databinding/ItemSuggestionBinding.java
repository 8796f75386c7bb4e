/*
 * Binds item_suggestion: a FrameLayout root over a background view, a Fresco icon, a title and a
 * description. The inflate overloads create the layout and hand its root to bind, which resolves
 * the children in the order backgroundView, descTv, iconIv, titleTv. The first one missing ends
 * the search and is reported in a NullPointerException, so a built binding never holds a null
 * view.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for item_suggestion: one feedback category row (background, icon, title and
 * description).
 */
public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final SimpleDraweeView iconIv;

  @NonNull
  public final TextView titleTv;

  private ItemSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull View backgroundView,
      @NonNull TextView descTv,
      @NonNull SimpleDraweeView iconIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.descTv = descTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout params here. attachToParent true adds the root afterwards and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so it is the missing one whenever the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      SimpleDraweeView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached with all four views found; a root other than FrameLayout throws
      // ClassCastException.
      return new ItemSuggestionBinding((FrameLayout) rootView, backgroundView, descTv, iconIv, titleTv);
    }
    // Example: if descTv is present but iconIv is absent, id equals R.id.iconIv and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
