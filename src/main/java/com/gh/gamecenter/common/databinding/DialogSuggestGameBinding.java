/*
 * Binds the dialog_suggest_game layout, a LinearLayout root with a title, a search EditText, a
 * cancel icon, a ProgressBar, a RecyclerView for games, a confirm TextView, a RelativeLayout
 * container and a hint TextView. inflate creates the tree and passes the root to bind, which
 * checks the eight children one at a time and builds the binding only after all are found. A
 * missing child stops the checks at that point, so the exception names that id even if later ones
 * are also absent.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class DialogSuggestGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar waiting;

  @NonNull
  public final TextView hintText;

  /**
   * Arguments follow bind's lookup order, not the field order. title, dialogConfirm and hintText
   * are all TextView, so swapping two of them in a call compiles and quietly mixes up the views.
   */
  public DialogSuggestGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull EditText searchInput, @NonNull ImageView dialogCancel,
      @NonNull ProgressBar waiting, @NonNull RecyclerView gameList,
      @NonNull TextView dialogConfirm, @NonNull RelativeLayout container,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.container = container;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.searchInput = searchInput;
    this.gameList = gameList;
    this.title = title;
    this.waiting = waiting;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuggestGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the root take LayoutParams suited to parent
    // before it is added, or not, below.
    View root = inflater.inflate(R.layout.dialog_suggest_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.suggest_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.suggest_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.suggest_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.suggest_waiting;
      ProgressBar waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      // The RecyclerView is only found here; this class sets no adapter or layout manager on it.
      id = R.id.suggest_game_list;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.suggest_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.suggest_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.suggest_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new DialogSuggestGameBinding((LinearLayout) rootView, title, searchInput,
          dialogCancel, waiting, gameList, dialogConfirm, container, hintText);
    }
    // id still holds the value from the check that broke out, so the message names that view; for
    // example, an absent ProgressBar gives suggest_waiting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
