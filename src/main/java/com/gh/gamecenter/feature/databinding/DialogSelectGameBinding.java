package com.gh.gamecenter.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

import feature.R;

public final class DialogSelectGameBinding implements c_2 {
  @m0_2
  public final ImageView closeIcon;

  @m0_2
  public final RecyclerView gameList;

  @m0_2
  public final View emptyView;

  @m0_2
  public final TextView titleText;

  @m0_2
  public final ReuseLoadingBinding loadingView;

  @m0_2
  public final TextView confirmText;

  @m0_2
  public final ConstraintLayout rootView;

  public DialogSelectGameBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 ImageView closeIcon, @m0_2 RecyclerView gameList, @m0_2 View emptyView,
      @m0_2 TextView titleText, @m0_2 ReuseLoadingBinding loadingView,
      @m0_2 TextView confirmText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.gameList = gameList;
    this.emptyView = emptyView;
    this.titleText = titleText;
    this.loadingView = loadingView;
    this.confirmText = confirmText;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DialogSelectGameBinding inflate(@m0_2 LayoutInflater inflater) {
    // No parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogSelectGameBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives this layout's root rather than the parent, which the
    // ConstraintLayout cast needs.
    View root = inflater.inflate(R.layout.dialog_select_game, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DialogSelectGameBinding bind(@m0_2 View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.select_game_close;
      // Views are checked in this order, and only the first missing one is reported.
      ImageView closeIcon = d_2.a(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.select_game_list;
      RecyclerView gameList = d_2.a(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.select_game_empty;
      View emptyView = d_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.select_game_title;
      TextView titleText = d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.select_game_loading;
      // The loading view is checked for presence here and then bound as its own nested binding.
      View loadingView = d_2.a(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // If the nested bind throws, that error comes from the loading layout's own children, and
      // confirm_text is never checked.
      ReuseLoadingBinding loadingViewBinding = ReuseLoadingBinding.bind(loadingView);

      id = R.id.confirm_text;
      TextView confirmText = d_2.a(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // Assumes dialog_select_game's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DialogSelectGameBinding((ConstraintLayout) rootView, closeIcon, gameList,
          emptyView, titleText, loadingViewBinding, confirmText);
    }
    // id still names the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
