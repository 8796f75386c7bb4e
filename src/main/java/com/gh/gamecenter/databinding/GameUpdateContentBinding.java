/*
 * Binds game_update_content, whose ConstraintLayout root holds a title, an expandable content text
 * and a history version text. inflate builds the layout and calls bind. bind treats the root
 * itself as container and finds the three text views under it. As a result, rootView and container
 * point at the same object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ExpandTextView;

public final class GameUpdateContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup, so it is never reported as absent.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ExpandTextView contentTv;

  @NonNull
  public final TextView historyVersionTv;

  @NonNull
  public final TextView titleTv;

  public GameUpdateContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ExpandTextView contentTv,
      @NonNull TextView historyVersionTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.contentTv = contentTv;
    this.historyVersionTv = historyVersionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameUpdateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameUpdateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.game_update_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameUpdateContentBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all the child views exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // contentTv is checked first, then historyVersionTv, then titleTv, and only the first absent
      // one is reported.
      id = R.id.contentTv;
      ExpandTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.historyVersionTv;
      TextView historyVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (historyVersionTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new GameUpdateContentBinding((ConstraintLayout) rootView, container, contentTv,
          historyVersionTv, titleTv);
    }
    // For example, when only the title is absent, id is titleTv and the message ends in
    // id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
