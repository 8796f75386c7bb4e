/*
 * Wraps the search_game_footer layout, a LinearLayout root holding three TextViews found by the
 * ids hint_text, skip_function and skip_game. inflate creates the tree and passes it to bind. bind
 * resolves the three TextViews in that order and wraps them with the root. A missing view stops
 * binding with a NullPointerException that names the view's id.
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

public final class SearchGameFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView skipFunction;

  @NonNull
  public final TextView skipGame;

  public SearchGameFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText,
      @NonNull TextView skipFunction, @NonNull TextView skipGame) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.skipFunction = skipFunction;
    this.skipGame = skipGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGameFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGameFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It becomes the view's owner only when
    // attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.search_game_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGameFooterBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the break skips the constructor call and id still holds that
    // view's id. For example, if skip_function is missing, the message ends with its resource name
    // and skip_game is never looked up.
    missingId: {
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.skip_function;
      TextView skipFunction = ViewBindings.findChildViewById(rootView, id);
      if (skipFunction == null) {
        break missingId;
      }

      id = R.id.skip_game;
      TextView skipGame = ViewBindings.findChildViewById(rootView, id);
      if (skipGame == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new SearchGameFooterBinding((LinearLayout) rootView, hintText, skipFunction, skipGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
