/*
 * Binds the game_news_type_item layout, a LinearLayout root with one required RecyclerView found
 * by ID and kept as a final field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameNewsTypeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameNewsTypeList;

  public GameNewsTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gameNewsTypeList) {
    this.rootView = rootView;
    this.gameNewsTypeList = gameNewsTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameNewsTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving it to the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameNewsTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent would throw at addView, so attaching needs a
    // parent.
    View root = inflater.inflate(R.layout.game_news_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameNewsTypeItemBinding bind(@NonNull View rootView) {
    // With only one view to check, no labeled block is needed: a failed lookup throws right away
    // with the resource name of game_news_type_list.
    int id = R.id.game_news_type_list;
    RecyclerView gameNewsTypeList = ViewBindings.findChildViewById(rootView, id);
    if (gameNewsTypeList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The LinearLayout cast comes after the child check, so a wrong root type shows up as a
    // ClassCastException only once the child exists.
    return new GameNewsTypeItemBinding((LinearLayout) rootView, gameNewsTypeList);
  }
}
