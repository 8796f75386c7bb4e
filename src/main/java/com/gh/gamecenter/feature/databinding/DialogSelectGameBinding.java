/*
 * Binds the dialog_select_game layout to typed fields under a ConstraintLayout root: a close
 * button, a title, a game list, an empty view, a nested loading binding and the manual-input
 * button. inflate builds the tree and passes it to bind, which looks up six children in order and
 * wraps the loading view in its own ReuseLoadingBinding. A missing child ends the lookups and is
 * reported by resource name in a NullPointerException.
 */
package com.gh.gamecenter.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class DialogSelectGameBinding implements ViewBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView gameRv;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView titleText;

  /**
   * Held as a binding rather than a view; its root is the view found under select_game_loading.
   */
  @NonNull
  public final ReuseLoadingBinding loadingContainer;

  @NonNull
  public final TextView manualInputBtn;

  @NonNull
  public final ConstraintLayout rootView;

  public DialogSelectGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RecyclerView gameRv, @NonNull View emptyView,
      @NonNull TextView titleText, @NonNull ReuseLoadingBinding loadingContainer,
      @NonNull TextView manualInputBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.gameRv = gameRv;
    this.emptyView = emptyView;
    this.titleText = titleText;
    this.loadingContainer = loadingContainer;
    this.manualInputBtn = manualInputBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.select_game_close;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.select_game_list;
      RecyclerView gameRv = ViewBindings.findChildViewById(rootView, id);
      if (gameRv == null) {
        break missingId;
      }

      id = R.id.select_game_empty;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.select_game_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.select_game_loading;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      // The nested bind runs before the last lookup, so any exception it throws reaches the caller
      // directly, without the missing-id message below.
      ReuseLoadingBinding loadingViewBinding = ReuseLoadingBinding.bind(loadingContainer);

      // manualInputBtn is filled from the view with id confirm_text, the same id that
      // DialogManualInputBinding reads as its confirm button.
      id = R.id.confirm_text;
      TextView manualInputBtn = ViewBindings.findChildViewById(rootView, id);
      if (manualInputBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws a
      // ClassCastException.
      return new DialogSelectGameBinding((ConstraintLayout) rootView, closeBtn, gameRv,
          emptyView, titleText, loadingViewBinding, manualInputBtn);
    }
    // id names whichever lookup failed; for example, it is select_game_list when the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
