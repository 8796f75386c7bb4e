/*
 * Turns an inflated dorsania_item tree into typed references: inflate builds the tree and hands
 * its root to bind, and bind searches that root for each required child before constructing the
 * binding. The constructor only stores references, so bind, or a caller passing known-good views,
 * is what guarantees every field is non-null; the @NonNull annotations are not checked at run
 * time. Instances hold no other state, and each field keeps pointing at the same view for the life
 * of the binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds dorsania_item, whose root is a LinearLayout. Nine descendants are required, and any absent
 * one makes bind() throw instead of returning a partial binding.
 */
public final class DorsaniaItemBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind fills it by casting the view it was given, so it is the top
   * of the inflated layout rather than a searched child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView expiresTimeTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView btnStatusTv;

  @NonNull
  public final TextView desTv;

  /**
   * GameIconView is a project view type, so if dorsania_game_icon is some other kind of view, bind
   * fails with ClassCastException at the assignment rather than with the missing-ID error.
   */
  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final LinearLayout titleContainer;

  public DorsaniaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView expiresTimeTv,
      @NonNull TextView subtitleTv, @NonNull TextView btnStatusTv, @NonNull TextView desTv,
      @NonNull GameIconView gameIcon, @NonNull TextView gameNameTv, @NonNull TextView nameTv,
      @NonNull ImageView moreIv, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.expiresTimeTv = expiresTimeTv;
    this.subtitleTv = subtitleTv;
    this.btnStatusTv = btnStatusTv;
    this.desTv = desTv;
    this.gameIcon = gameIcon;
    this.gameNameTv = gameNameTv;
    this.nameTv = nameTv;
    this.moreIv = moreIv;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorsaniaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params suited to it. Attaching is
   * done separately by addView, and only when attachToParent is true, in which case parent must be
   * non-null or addView throws NullPointerException. bind then runs on the root either way.
   */
  @NonNull
  public static DorsaniaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dorsania_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorsaniaItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Field names do not follow the IDs here: expiresTime maps to expiresTimeTv, gameSubtitleTv
      // to subtitleTv, and dorsania_btn_status to btnStatusTv. Search by ID when editing the layout.
      id = R.id.expiresTime;
      TextView expiresTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (expiresTimeTv == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.dorsania_btn_status;
      TextView btnStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusTv == null) {
        break missingId;
      }

      id = R.id.dorsania_des;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.dorsania_game_icon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.dorsania_game_name;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.dorsania_name;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of dorsania_item.
      return new DorsaniaItemBinding((LinearLayout) rootView, expiresTimeTv, subtitleTv, btnStatusTv,
          desTv, gameIcon, gameNameTv, nameTv, moreIv, titleContainer);
    }
    // getResourceName gives the package:type/entry form, so a missing moreIv yields a message
    // ending in id/moreIv. id always holds the last ID tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
