/*
 * Binds the game_news_search_item layout: a RelativeLayout root holding a required EditText and
 * TextView, found by ID in bind and kept as final fields. Either inflate overload funnels into
 * bind, which throws a NullPointerException naming the first ID it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameNewsSearchItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText gameNewsEtSearch;

  @NonNull
  public final TextView gameNewsTvSearch;

  public GameNewsSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText gameNewsEtSearch, @NonNull TextView gameNewsTvSearch) {
    this.rootView = rootView;
    this.gameNewsEtSearch = gameNewsEtSearch;
    this.gameNewsTvSearch = gameNewsTvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameNewsSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameNewsSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching during inflation lets layout parameters match that
    // parent. addView attaches only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_news_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameNewsSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The EditText is checked first, so if both views are missing the message names
      // game_news_et_search.
      id = R.id.game_news_et_search;
      EditText gameNewsEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (gameNewsEtSearch == null) {
        break missingId;
      }

      id = R.id.game_news_tv_search;
      TextView gameNewsTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (gameNewsTvSearch == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both children are found, so a wrong root type
      // shows up as a ClassCastException at this point.
      return new GameNewsSearchItemBinding((RelativeLayout) rootView, gameNewsEtSearch,
          gameNewsTvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
