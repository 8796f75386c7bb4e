/*
 * Binds layout_suggest_select_game_section: a LinearLayout root with two required TextViews,
 * gameNameTv and titleTv. The inflate overloads inflate the layout detached before passing the
 * root to bind. bind looks up gameNameTv first and titleTv second. When either child is absent, a
 * NullPointerException names the first missing ID and no binding is created.
 */
package com.gh.gamecenter.feedback.databinding;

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

/**
 * View binding for layout_suggest_select_game_section: the step title and the picked game's name.
 */
public final class LayoutSuggestSelectGameSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView titleTv;

  private LayoutSuggestSelectGameSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView gameNameTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.gameNameTv = gameNameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuggestSelectGameSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuggestSelectGameSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. attachToParent true then calls addView, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_suggest_select_game_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuggestSelectGameSectionBinding bind(@NonNull View rootView) {
    // Holds the ID being checked so the code after the block can report it.
    int id;
    missingId: {
      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast needs a LinearLayout root.
      return new LayoutSuggestSelectGameSectionBinding((LinearLayout) rootView, gameNameTv, titleTv);
    }
    // Example: if gameNameTv is missing, titleTv is never checked and the message names
    // gameNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
