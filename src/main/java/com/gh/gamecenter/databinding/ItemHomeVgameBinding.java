/*
 * Holds typed references to the views of the item_home_vgame layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up eleven child views by id and builds the binding only when all of them are
 * present; otherwise it throws, naming the first id it could not find. Every field is final and
 * set once in the constructor, so a binding always reflects the one view tree it was built from.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeVgameBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView controlTv;

  @NonNull
  public final View dotView;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final View maskView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView updateHintIv;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameDes;

  @NonNull
  public final TextView gameTag;

  /**
   * Declared as a plain View, so the layout may use any widget type under this id and the lookup
   * still succeeds.
   */
  @NonNull
  public final View downloadBtn;

  @NonNull
  public final TextView gameRating;

  /**
   * The parameter order differs from the field order, because gameRating comes right after
   * gameName, so callers must pass views in parameter order; bind does.
   */
  public ItemHomeVgameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView controlTv,
      @NonNull View dotView, @NonNull GameIconView gameIconIv, @NonNull View maskView,
      @NonNull ProgressBar progressBar, @NonNull ImageView updateHintIv, @NonNull TextView gameName, @NonNull TextView gameRating, @NonNull TextView gameDes, @NonNull TextView gameTag, @NonNull View downloadBtn) {
    this.rootView = rootView;
    this.controlTv = controlTv;
    this.dotView = dotView;
    this.gameIconIv = gameIconIv;
    this.maskView = maskView;
    this.progressBar = progressBar;
    this.updateHintIv = updateHintIv;
    this.gameName = gameName;
    this.gameRating = gameRating;
    this.gameDes = gameDes;
    this.gameTag = gameTag;
    this.downloadBtn = downloadBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVgameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.item_home_vgame, parent, false);
    // attachToParent true needs a non-null parent; with a null parent addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVgameBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the listed order and stop at the first miss. If both gameName and gameDes are
    // absent, the exception names gameName only, since it is checked first.
    missingId: {
      id = R.id.controlTv;
      TextView controlTv = ViewBindings.findChildViewById(rootView, id);
      if (controlTv == null) {
        break missingId;
      }

      id = R.id.dotView;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.updateHintIv;
      ImageView updateHintIv = ViewBindings.findChildViewById(rootView, id);
      if (updateHintIv == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameRating;
      TextView gameRating = ViewBindings.findChildViewById(rootView, id);
      if (gameRating == null) {
        break missingId;
      }

      id = R.id.gameDes;
      TextView gameDes = ViewBindings.findChildViewById(rootView, id);
      if (gameDes == null) {
        break missingId;
      }

      id = R.id.gameTag;
      TextView gameTag = ViewBindings.findChildViewById(rootView, id);
      if (gameTag == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      View downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new ItemHomeVgameBinding((ConstraintLayout) rootView, controlTv, dotView, gameIconIv,
          maskView, progressBar, updateHintIv, gameName, gameRating, gameDes, gameTag, downloadBtn);
    }
    // getResourceName turns the int id into its readable package:type/name form, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
