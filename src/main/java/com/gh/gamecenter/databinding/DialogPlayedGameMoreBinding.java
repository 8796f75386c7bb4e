/*
 * Binds the dialog_played_game_more layout, whose root is a FrameLayout, to four children: three
 * TextViews and a GameIconView from the app's feature package. Both inflate overloads end in bind,
 * which looks the children up by id in field order. It throws a NullPointerException naming the
 * first id that is not found, so a returned binding never holds a null field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

public final class DialogPlayedGameMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView clearTv;

  /**
   * The view with R.id.gameIconView must be a GameIconView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final TextView gameNameTv;

  public DialogPlayedGameMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView clearTv, @NonNull GameIconView gameIconView, @NonNull TextView gameNameTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clearTv = clearTv;
    this.gameIconView = gameIconView;
    this.gameNameTv = gameNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayedGameMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no layout params, and the view is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayedGameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_played_game_more, parent, false);
    // Needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayedGameMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      return new DialogPlayedGameMoreBinding((FrameLayout) rootView, cancelTv, clearTv, gameIconView,
          gameNameTv);
    }
    // Reached only by a break, with id naming the failed lookup; for example, it is
    // R.id.gameIconView when cancelTv and clearTv were found but gameIconView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
