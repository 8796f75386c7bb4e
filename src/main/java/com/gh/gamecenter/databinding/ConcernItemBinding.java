/*
 * Wraps a LinearLayout row inflated from concern_item and keeps typed references to its title
 * text, game icon and time text. inflate builds the view tree and hands it to bind. bind looks up
 * each child by id and builds the binding only when all three are found; otherwise it throws.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConcernItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final TextView timeView;

  public ConcernItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull GameIconView gameIcon, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.gameIcon = gameIcon;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcernItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. The view is added
    // by hand below when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.concern_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcernItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was not
    // found. Only the first missing view, in lookup order, is reported.
    missingId: {
      id = R.id.concern_title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.concern_game_icon;
      GameIconView gameIcon = (GameIconView) ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.concern_time_view;
      TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ConcernItemBinding((LinearLayout) rootView, titleView, gameIcon, timeView);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
