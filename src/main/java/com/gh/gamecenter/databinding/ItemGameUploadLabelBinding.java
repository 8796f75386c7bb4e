/*
 * Binds a list-item layout rooted at a ConstraintLayout that holds labelTv, a TextView, and
 * picDelIv, an ImageView. inflate loads the layout unattached, adds it to a parent only on
 * request, then calls bind. bind finds both children by id and fails as soon as either is absent,
 * so a returned binding always has non-null fields.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameUploadLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final ImageView picDelIv;

  public ItemGameUploadLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelTv, @NonNull ImageView picDelIv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.picDelIv = picDelIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameUploadLabelBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing one is reported by its id.
    int id;
    // The labeled block acts as a jump: each failed lookup breaks out past the return to the error
    // path, and id still holds the id that was being searched.
    missingId: {
      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.picDelIv;
      ImageView picDelIv = ViewBindings.findChildViewById(rootView, id);
      if (picDelIv == null) {
        break missingId;
      }

      return new ItemGameUploadLabelBinding((ConstraintLayout) rootView, labelTv, picDelIv);
    }
    // For example, if labelTv is found but picDelIv is not, id is R.id.picDelIv and the message
    // ends with its resource name, of the form package:id/picDelIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemGameUploadLabelBinding inflateNoParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameUploadLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root can take layout params from it; attaching is left
    // to the flag check below.
    View root = inflater.inflate(R.layout.item_game_upload_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
