/*
 * Gives typed access to the two RecyclerViews of the fragment_game_news_search layout, whose root
 * is a FrameLayout. Both inflate overloads inflate the layout and pass its root to bind, which
 * looks up each list by id and throws a NullPointerException naming the first id not found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameNewsSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView gameNewsList;

  @NonNull
  public final RecyclerView gameNewsTopTypeList;

  public FragmentGameNewsSearchBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView gameNewsList, @NonNull RecyclerView gameNewsTopTypeList) {
    this.rootView = rootView;
    this.gameNewsList = gameNewsList;
    this.gameNewsTopTypeList = gameNewsTopTypeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_news_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameNewsSearchBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it names the missing list: if
    // game_news_list is found but game_news_top_type_list is not, the message reports
    // game_news_top_type_list.
    missingId: {
      id = R.id.game_news_list;
      RecyclerView gameNewsList = ViewBindings.findChildViewById(rootView, id);
      if (gameNewsList == null) {
        break missingId;
      }

      id = R.id.game_news_top_type_list;
      RecyclerView gameNewsTopTypeList = ViewBindings.findChildViewById(rootView, id);
      if (gameNewsTopTypeList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentGameNewsSearchBinding((FrameLayout) rootView, gameNewsList,
          gameNewsTopTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
