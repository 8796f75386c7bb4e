/*
 * Binds the dialog_game_big_event layout, whose root is a LinearLayout holding a
 * MaxHeightRecyclerView and a TextView. inflate creates the tree, and bind resolves both children
 * by ID. bind then returns the binding or throws for the first child it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.MaxHeightRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGameBigEventBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaxHeightRecyclerView bigEventRv;

  @NonNull
  public final TextView dialogClose;

  public DialogGameBigEventBinding(@NonNull LinearLayout root,
      @NonNull MaxHeightRecyclerView bigEventRv, @NonNull TextView dialogClose) {
    this.root = root;
    this.bigEventRv = bigEventRv;
    this.dialogClose = dialogClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGameBigEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameBigEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. The root is attached through addView below when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_big_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameBigEventBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Example: a layout that has bigEventRv but lacks dialog_close leaves id at R.id.dialog_close,
    // so the thrown message names dialog_close.
    missingId: {
      id = R.id.bigEventRv;
      MaxHeightRecyclerView bigEventRv = ViewBindings.findChildViewById(rootView, id);
      if (bigEventRv == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      TextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      // The cast requires the root view passed to bind to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new DialogGameBigEventBinding((LinearLayout) rootView, bigEventRv, dialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
