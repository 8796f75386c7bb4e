/*
 * Wraps an inflated upload picture item: a RelativeLayout root holding an ImageView and a Fresco
 * SimpleDraweeView. inflate creates the view tree, and bind resolves both children by id, failing
 * on the first one that is absent.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import com.gh.gamecenter.R;

public final class GameUploadPicItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SimpleDraweeView picture;

  public GameUploadPicItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull SimpleDraweeView picture) {
    this.root = rootView;
    this.icon = icon;
    this.picture = picture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameUploadPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameUploadPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used at inflation only for layout params; the view is attached separately
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.game_upload_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameUploadPicItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The icon field is bound to id uploadIcon and picture to uploadPicture; field names and ids
      // differ, so search by id when editing the layout.
      id = R.id.uploadIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.uploadPicture;
      SimpleDraweeView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // Casting after the lookups means a missing child is reported before a wrong root type,
      // which throws ClassCastException.
      return new GameUploadPicItemBinding((RelativeLayout) rootView, icon, picture);
    }
    // If uploadIcon is missing, id is still R.id.uploadIcon here, so the message names that view
    // and not uploadPicture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
