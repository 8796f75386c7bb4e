/*
 * Binds the game_news_type_list_item layout, a LinearLayout root with one required TextView found
 * by ID and kept as a final field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameNewsTypeListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameNewsTypeListTvType;

  public GameNewsTypeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameNewsTypeListTvType) {
    this.rootView = rootView;
    this.gameNewsTypeListTvType = gameNewsTypeListTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameNewsTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameNewsTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; the attach happens only through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.game_news_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameNewsTypeListItemBinding bind(@NonNull View rootView) {
    // Only one lookup is made, so the missing-view error is raised inline rather than through a
    // labeled block.
    int id = R.id.game_news_type_list_tv_type;
    TextView gameNewsTypeListTvType = ViewBindings.findChildViewById(rootView, id);
    if (gameNewsTypeListTvType == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout fails here with a ClassCastException, after the child has
    // already been found.
    return new GameNewsTypeListItemBinding((LinearLayout) rootView, gameNewsTypeListTvType);
  }
}
