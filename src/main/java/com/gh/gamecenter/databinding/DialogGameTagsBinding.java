/*
 * Binds the dialog_game_tags layout: the RecyclerView gameTagsRv and a plain view named value
 * under a FrameLayout root. The inflate overloads pass the inflated root to bind, which finds both
 * ids in turn and throws a NullPointerException naming the first one missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_game_tags: a FrameLayout root and the views its callers read.
 */
public final class DialogGameTagsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView gameTagsRv;

  @NonNull
  public final View value;

  private DialogGameTagsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView gameTagsRv,
      @NonNull View value) {
    this.rootView = rootView;
    this.gameTagsRv = gameTagsRv;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the result; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_game_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup uses the id game_tags_rv, so if that view is absent the error message names
      // game_tags_rv rather than the field name gameTagsRv.
      id = R.id.game_tags_rv;
      RecyclerView gameTagsRv = ViewBindings.findChildViewById(rootView, id);
      if (gameTagsRv == null) {
        break missingId;
      }

      id = R.id.value;
      View value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when both views exist; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogGameTagsBinding((FrameLayout) rootView, gameTagsRv, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
