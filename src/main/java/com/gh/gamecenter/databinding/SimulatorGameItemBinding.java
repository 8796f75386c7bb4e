/*
 * Wraps the simulator_game_item layout, whose RelativeLayout root holds an included game row and
 * an options ImageView. inflate creates the tree, and bind resolves the included row first and
 * then the image. The included row is bound through GameItemBinding from the feature package, so
 * its views are reached through that nested binding. A missing view stops binding with a
 * NullPointerException naming its id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.databinding.GameItemBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimulatorGameItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field holds a nested binding from the feature package, not a View.
   */
  @NonNull
  public final GameItemBinding gameItemIncluded;

  @NonNull
  public final ImageView optionsIv;

  public SimulatorGameItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GameItemBinding gameItemIncluded, @NonNull ImageView optionsIv) {
    this.rootView = rootView;
    this.gameItemIncluded = gameItemIncluded;
    this.optionsIv = optionsIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without owning the view. It is added only when
    // attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.simulator_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorGameItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the failure message names the view that broke out. A
    // missing game_item_included is reported before options_iv is checked.
    missingId: {
      id = R.id.game_item_included;
      View gameItemIncluded = ViewBindings.findChildViewById(rootView, id);
      if (gameItemIncluded == null) {
        break missingId;
      }
      // If the included row lacks one of its own views, this nested bind throws with that id and
      // options_iv is never checked.
      GameItemBinding binding_gameItemIncluded = GameItemBinding.bind(gameItemIncluded);

      id = R.id.options_iv;
      ImageView optionsIv = ViewBindings.findChildViewById(rootView, id);
      if (optionsIv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new SimulatorGameItemBinding((RelativeLayout) rootView, binding_gameItemIncluded,
          optionsIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
