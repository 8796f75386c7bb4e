/*
 * Binds the game_detail_info layout and exposes its ConstraintLayout root twice, as rootView and
 * containerRoot. It also exposes a LinearLayout container, a divider View, a RecyclerView, a
 * second LinearLayout and two TextViews. Callers go through the inflate overloads, which defer to
 * bind. bind looks up each child by id in order and throws, naming the first absent one.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class GameDetailInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Always the same object as rootView when built by bind.
   */
  @NonNull
  public final ConstraintLayout containerRoot;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, whatever widget
   * the layout uses.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView gameInfoRv;

  @NonNull
  public final LinearLayout labelsLl;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  public GameDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ConstraintLayout containerRoot,
      @NonNull View dividerView, @NonNull RecyclerView gameInfoRv, @NonNull LinearLayout labelsLl,
      @NonNull TextView tipsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.containerRoot = containerRoot;
    this.dividerView = dividerView;
    this.gameInfoRv = gameInfoRv;
    this.labelsLl = labelsLl;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the root, not parent, is returned for bind to cast;
    // attaching happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.game_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is checked before the root is cast. A layout missing container reports that id,
      // even if its root is also the wrong type.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Sits between lookups, so it runs only once container has been found. A root that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-view error.
      ConstraintLayout containerRoot = (ConstraintLayout) rootView;

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.gameInfoRv;
      RecyclerView gameInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoRv == null) {
        break missingId;
      }

      id = R.id.labelsLl;
      LinearLayout labelsLl = ViewBindings.findChildViewById(rootView, id);
      if (labelsLl == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new GameDetailInfoBinding((ConstraintLayout) rootView, container, containerRoot,
          dividerView, gameInfoRv, labelsLl, tipsTv, titleTv);
    }
    // The message uses the id left by the last assignment before the break. For a missing tipsTv
    // it is R.id.tipsTv, since titleTv is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
