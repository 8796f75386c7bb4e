/*
 * Gives typed access to R.layout.fragment_choose_games: three TextViews and a RecyclerView under a
 * LinearLayout root. inflate loads the layout and passes the root to bind. bind looks up each view
 * by id and builds the binding only when all four exist; otherwise it throws with the first
 * missing id's name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChooseGamesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addGamesButton;

  @NonNull
  public final TextView addGamesTv;

  @NonNull
  public final TextView gameCountTv;

  @NonNull
  public final RecyclerView gamesRv;

  /**
   * Does no checks; instances whose fields are guaranteed non-null come from bind.
   */
  public FragmentChooseGamesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addGamesButton, @NonNull TextView addGamesTv,
      @NonNull TextView gameCountTv, @NonNull RecyclerView gamesRv) {
    this.rootView = rootView;
    this.addGamesButton = addGamesButton;
    this.addGamesTv = addGamesTv;
    this.gameCountTv = gameCountTv;
    this.gamesRv = gamesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_choose_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks addGamesButton, addGamesTv, gameCountTv and gamesRv in that order. For example, if
   * gameCountTv and gamesRv are both absent, the exception names gameCountTv.
   */
  @NonNull
  public static FragmentChooseGamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.addGamesButton;
      TextView addGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (addGamesButton == null) {
        break missingId;
      }

      id = R.id.addGamesTv;
      TextView addGamesTv = ViewBindings.findChildViewById(rootView, id);
      if (addGamesTv == null) {
        break missingId;
      }

      id = R.id.gameCountTv;
      TextView gameCountTv = ViewBindings.findChildViewById(rootView, id);
      if (gameCountTv == null) {
        break missingId;
      }

      id = R.id.gamesRv;
      RecyclerView gamesRv = ViewBindings.findChildViewById(rootView, id);
      if (gamesRv == null) {
        break missingId;
      }

      // The LinearLayout cast runs after every lookup and throws ClassCastException for any other
      // root type.
      return new FragmentChooseGamesBinding((LinearLayout) rootView, addGamesButton, addGamesTv,
          gameCountTv, gamesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
