/*
 * Inflates or wraps item_game_detail_related_version and resolves seven views under its
 * FrameLayout root: TextViews, a GameIconView, a LinearLayout and two views kept as plain View.
 * Both inflate overloads pass the fresh tree to bind. bind checks the ids in field order and
 * builds the binding through the private constructor once all seven are found. The first missing
 * id aborts the call with an exception that names it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.gh.gamecenter.feature.view.GameIconView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for item_game_detail_related_version: a FrameLayout root and the views its callers read.
 */
public final class ItemGameDetailRelatedVersionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to FrameLayout only after the child lookups
   * succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView gameNameTv;

  /**
   * Kept as plain View, as is gameTagsContainer. Callers cast it before making layout-specific
   * calls.
   */
  @NonNull
  public final View gameLabelLl;

  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final View gameTagsContainer;

  @NonNull
  public final TextView tvGameName;

  /**
   * Typed as LinearLayout, so the view with this id in the layout must be a LinearLayout.
   * Otherwise the assignment in bind fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout ivIcon;

  private ItemGameDetailRelatedVersionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView gameNameTv,
      @NonNull View gameLabelLl,
      @NonNull GameIconView gameIconView,
      @NonNull TextView gameSubtitleTv,
      @NonNull View gameTagsContainer,
      @NonNull TextView tvGameName,
      @NonNull LinearLayout ivIcon) {
    this.rootView = rootView;
    this.gameNameTv = gameNameTv;
    this.gameLabelLl = gameLabelLl;
    this.gameIconView = gameIconView;
    this.gameSubtitleTv = gameSubtitleTv;
    this.gameTagsContainer = gameTagsContainer;
    this.tvGameName = tvGameName;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailRelatedVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters. The root is added by hand when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemGameDetailRelatedVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_related_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailRelatedVersionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id being searched. For example, if
    // gameNameTv, gameLabelLl and gameIconView are found but gameSubtitleTv is not, id stays
    // R.id.gameSubtitleTv.
    missingId: {
      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.gameLabelLl;
      View gameLabelLl = ViewBindings.findChildViewById(rootView, id);
      if (gameLabelLl == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.gameTagsContainer;
      View gameTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameTagsContainer == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      LinearLayout ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The seven views are passed in the same order as the constructor parameters. Two TextView
      // parameters sit in this list, so swapping them would still compile.
      return new ItemGameDetailRelatedVersionBinding((FrameLayout) rootView, gameNameTv, gameLabelLl, gameIconView, gameSubtitleTv, gameTagsContainer, tvGameName, ivIcon);
    }
    // Runs only after a break, and getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
