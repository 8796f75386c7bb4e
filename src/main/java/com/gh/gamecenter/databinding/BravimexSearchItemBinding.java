/*
 * Holds the views of a bravimex_search_item layout: a game icon view, a name text view and three
 * plain views. inflate creates the tree and passes it to bind, which fetches each child by id in a
 * fixed order. bind then either builds the binding or throws, naming the first id it could not
 * find. The fields are final, so a binding stays tied to one view tree.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

/**
 * View binding for bravimex_search_item: a FrameLayout root and the views its callers read.
 */
public final class BravimexSearchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final View addIv;

  @NonNull
  public final View hintTv;

  /**
   * gameIcon is looked up separately from gameIconView and is only a View here, so both ids must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final View gameIcon;

  private BravimexSearchItemBinding(@NonNull FrameLayout rootView,
      @NonNull GameIconView gameIconView,
      @NonNull TextView gameNameTv,
      @NonNull View addIv,
      @NonNull View hintTv,
      @NonNull View gameIcon) {
    this.rootView = rootView;
    this.gameIconView = gameIconView;
    this.gameNameTv = gameNameTv;
    this.addIv = addIv;
    this.hintTv = hintTv;
    this.gameIcon = gameIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BravimexSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BravimexSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself; attachment happens below only if asked, and
    // parent must then not be null.
    View root = inflater.inflate(R.layout.bravimex_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BravimexSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup: a break skips the constructor
    // call and falls through to the message built from the id last assigned.
    missingId: {
      id = R.id.gameIconView;
      GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.addIv;
      View addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      View hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.gameIcon;
      View gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      return new BravimexSearchItemBinding((FrameLayout) rootView, gameIconView, gameNameTv, addIv, hintTv, gameIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
