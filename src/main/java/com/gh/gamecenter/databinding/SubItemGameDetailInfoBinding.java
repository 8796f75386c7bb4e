/*
 * Binds the game detail info sub-item to typed fields: a ConstraintLayout root with an action
 * TextView, a FixMarqueeTextView info field and a name TextView. Both inflate overloads end in
 * bind. bind finds actionTv, infoTv and nameTv in order and builds the binding only when all three
 * exist.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.FixMarqueeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubItemGameDetailInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final FixMarqueeTextView infoText;

  @NonNull
  public final TextView nameText;

  public SubItemGameDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull FixMarqueeTextView infoText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.infoText = infoText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubItemGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubItemGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the info root and not parent,
    // while a non-null parent still sets its layout params. attachToParent true then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.sub_item_game_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubItemGameDetailInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // If actionTv resolves but infoTv is missing, id holds R.id.infoTv at the break and nameTv is
    // never searched.
    missingId: {
      id = R.id.actionTv;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.infoTv;
      FixMarqueeTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after all three lookups
      // succeed, so a root of the wrong type that is also missing a child reports the missing id
      // first.
      return new SubItemGameDetailInfoBinding((ConstraintLayout) rootView, actionText, infoText,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
