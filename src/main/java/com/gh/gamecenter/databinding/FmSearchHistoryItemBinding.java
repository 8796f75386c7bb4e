/*
 * Holds the views of one fm_search_history_item row: an ad label, a game name container with name
 * and subtitle text, a separator line and a history name, all under a LinearLayout root. inflate
 * creates the row and delegates to bind. bind checks six child IDs one after another and throws
 * for the first that is absent. The constructor takes searchHistoryName before gameName, which is
 * the reverse of the field order, and bind passes them in the constructor's order.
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

public final class FmSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adLabelTv;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gameSubtitleTv;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View searchHistoryLine;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView searchHistoryName;

  /**
   * Parameter order is not field order: the sixth argument is searchHistoryName and the seventh is
   * gameName. Both are TextView, so swapping them would still compile but would bind the wrong
   * views.
   */
  public FmSearchHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView adLabelTv,
      @NonNull LinearLayout gameNameContainer, @NonNull TextView gameSubtitleTv,
      @NonNull View searchHistoryLine, @NonNull TextView searchHistoryName, @NonNull TextView gameName) {
    this.rootView = rootView;
    this.adLabelTv = adLabelTv;
    this.gameNameContainer = gameNameContainer;
    this.gameSubtitleTv = gameSubtitleTv;
    this.searchHistoryLine = searchHistoryLine;
    this.searchHistoryName = searchHistoryName;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand only on request, so a null parent is used
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.fm_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmSearchHistoryItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so that the missing-view message can name it once the labelled
    // block is left.
    int id;
    missingId: {
      // Six lookups follow in a fixed order; the first null result skips all the remaining ones
      // and goes straight to the exception.
      id = R.id.adLabelTv;
      TextView adLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (adLabelTv == null) {
        break missingId;
      }

      id = R.id.gameNameContainer;
      LinearLayout gameNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameNameContainer == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.search_history_line;
      // The layout must still contain this ID even though it is only a separator; without it, bind
      // throws before any later view is checked.
      View searchHistoryLine = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLine == null) {
        break missingId;
      }

      id = R.id.search_history_name;
      TextView searchHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryName == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // Argument order here follows the constructor, with searchHistoryName before gameName,
      // matching the swapped parameter order noted on the constructor.
      return new FmSearchHistoryItemBinding((LinearLayout) rootView, adLabelTv, gameNameContainer,
          gameSubtitleTv, searchHistoryLine, searchHistoryName, gameName);
    }
    // Reached only after a break, with id naming the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
