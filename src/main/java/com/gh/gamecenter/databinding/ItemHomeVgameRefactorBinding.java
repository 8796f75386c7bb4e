/*
 * Binds the item_home_vgame_refactor layout, exposing six of its child views as final typed fields
 * beside its ConstraintLayout root. Both inflate overloads funnel into bind, which looks each view
 * up by id among the root's descendants. bind either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Unlike ItemHomeVgameBinding, it
 * carries no name, description, tag, rating or download button fields.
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

public final class ItemHomeVgameRefactorBinding implements ViewBinding {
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

  public ItemHomeVgameRefactorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView controlTv, @NonNull View dotView, @NonNull GameIconView gameIconIv,
      @NonNull View maskView, @NonNull ProgressBar progressBar, @NonNull ImageView updateHintIv) {
    this.rootView = rootView;
    this.controlTv = controlTv;
    this.dotView = dotView;
    this.gameIconIv = gameIconIv;
    this.maskView = maskView;
    this.progressBar = progressBar;
    this.updateHintIv = updateHintIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVgameRefactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container-derived layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVgameRefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the layout's root.
    View root = inflater.inflate(R.layout.item_home_vgame_refactor, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVgameRefactorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first miss in this order. Passing a view that has none of these children
    // therefore reports controlTv, because it is checked first.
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

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemHomeVgameRefactorBinding((ConstraintLayout) rootView, controlTv, dotView,
          gameIconIv, maskView, progressBar, updateHintIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
