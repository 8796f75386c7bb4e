/*
 * Wraps the tree inflated from R.layout.item_game_raiders, a ConstraintLayout root with content,
 * time and title text views and a plain View named line. inflate creates the tree and passes its
 * root to bind. bind looks up the four children by id in order and returns a binding holding them,
 * or throws naming the first id that is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameRaidersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView contentTv;

  /**
   * line is typed as a plain View, so any view class under R.id.line satisfies bind, while the
   * three TextView fields require TextView or a subclass.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  public ItemGameRaidersBinding(@NonNull ConstraintLayout root, @NonNull TextView contentTv,
      @NonNull View line, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.root = root;
    this.contentTv = contentTv;
    this.line = line;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGameRaidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRaidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflated root its layout params, and the root joins parent only through
    // addView when attachToParent is true. A null parent then throws.
    View root = inflater.inflate(R.layout.item_game_raiders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRaidersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // If contentTv and line are present but timeTv and titleTv are both absent, the break
      // happens here with id equal to R.id.timeTv. titleTv is then never checked or reported.
      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast rather than
      // the missing-view exception.
      return new ItemGameRaidersBinding((ConstraintLayout) rootView, contentTv, line, timeTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
