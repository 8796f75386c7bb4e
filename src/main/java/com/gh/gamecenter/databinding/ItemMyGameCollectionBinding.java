/*
 * Binds the item_my_game_collection layout: a ConstraintLayout root with a poster image, a name
 * and a creation-time label, a FlexboxLayout for tags, a status image, and an action LinearLayout
 * plus three RelativeLayout buttons for delete, edit and publish. Both inflate overloads end in
 * bind, which resolves all nine children in alphabetical field order and either builds the binding
 * or throws naming the first missing id. Every field is final and set once in the constructor.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMyGameCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final RelativeLayout deleteBtn;

  @NonNull
  public final RelativeLayout editBtn;

  @NonNull
  public final TextView gameCollectionNameTv;

  /**
   * Comes from the Google flexbox library, not the platform widgets.
   */
  @NonNull
  public final FlexboxLayout gameCollectionTagsContainer;

  @NonNull
  public final SimpleDraweeView posterView;

  @NonNull
  public final RelativeLayout publishBtn;

  @NonNull
  public final ImageView statusView;

  public ItemMyGameCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull TextView createTimeTv,
      @NonNull RelativeLayout deleteBtn, @NonNull RelativeLayout editBtn,
      @NonNull TextView gameCollectionNameTv, @NonNull FlexboxLayout gameCollectionTagsContainer,
      @NonNull SimpleDraweeView posterView, @NonNull RelativeLayout publishBtn,
      @NonNull ImageView statusView) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.createTimeTv = createTimeTv;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.gameCollectionNameTv = gameCollectionNameTv;
    this.gameCollectionTagsContainer = gameCollectionTagsContainer;
    this.posterView = posterView;
    this.publishBtn = publishBtn;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's XML layout params are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGameCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only supplies layout params, and a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_my_game_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameCollectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Nine lookups run in a fixed order; for example, with deleteBtn and statusView both absent,
    // the block exits at deleteBtn, so the third lookup's id is reported and statusView is never
    // searched.
    missingId: {
      id = R.id.actionContainer;
      LinearLayout actionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      RelativeLayout deleteBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      RelativeLayout editBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.gameCollectionNameTv;
      TextView gameCollectionNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameCollectionNameTv == null) {
        break missingId;
      }

      id = R.id.gameCollectionTagsContainer;
      // Cast to FlexboxLayout, so a view with this id of another type throws ClassCastException
      // instead of reaching the null check.
      FlexboxLayout gameCollectionTagsContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameCollectionTagsContainer == null) {
        break missingId;
      }

      id = R.id.posterView;
      SimpleDraweeView posterView = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.publishBtn;
      RelativeLayout publishBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.statusView;
      ImageView statusView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Only reached when all nine views were found; the root itself must be a ConstraintLayout or
      // this cast throws.
      return new ItemMyGameCollectionBinding((ConstraintLayout) rootView, actionContainer,
          createTimeTv, deleteBtn, editBtn, gameCollectionNameTv, gameCollectionTagsContainer,
          posterView, publishBtn, statusView);
    }
    // id still holds the first failing lookup, and getResourceName expands it to the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
