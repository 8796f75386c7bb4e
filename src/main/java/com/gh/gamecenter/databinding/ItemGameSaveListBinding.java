/*
 * Wraps the tree inflated from R.layout.item_game_save_list, a ConstraintLayout root holding a
 * DownloadButton, a GameIconView and a name text view. Both inflate overloads create the tree and
 * pass its root to bind. bind looks up each child by id in a fixed order and returns a binding
 * that holds them, or throws, naming the first id it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameSaveListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final GameIconView iconIv;

  @NonNull
  public final TextView nameTv;

  public ItemGameSaveListBinding(@NonNull ConstraintLayout root,
      @NonNull DownloadButton downloadBtn, @NonNull GameIconView iconIv,
      @NonNull TextView nameTv) {
    this.root = root;
    this.downloadBtn = downloadBtn;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGameSaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and addView attaches the view when attachToParent
    // is true. That needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_save_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameSaveListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.downloadBtn;
      // findChildViewById is generic, so the cast to DownloadButton happens at this assignment. A
      // view of another class under R.id.downloadBtn throws ClassCastException instead of counting
      // as missing.
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.iconIv;
      GameIconView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // when all three children exist.
      return new ItemGameSaveListBinding((ConstraintLayout) rootView, downloadBtn, iconIv, nameTv);
    }
    // If downloadBtn and iconIv are found but nameTv is not, id is R.id.nameTv and the message
    // ends with its qualified name id/nameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
