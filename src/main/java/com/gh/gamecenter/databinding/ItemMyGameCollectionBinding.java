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

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Holds the views of item_my_game_collection. bind constructs it only after all nine child lookups
 * return non-null.
 */
public final class ItemMyGameCollectionBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final LinearLayout actionContainer;

  @m0_2
  public final TextView createTimeTv;

  @m0_2
  public final RelativeLayout deleteBtn;

  @m0_2
  public final RelativeLayout editBtn;

  @m0_2
  public final TextView gameCollectionNameTv;

  @m0_2
  public final FlexboxLayout gameCollectionTagsContainer;

  @m0_2
  public final SimpleDraweeView posterView;

  @m0_2
  public final RelativeLayout publishBtn;

  @m0_2
  public final ImageView statusView;

  public ItemMyGameCollectionBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 LinearLayout actionContainer, @m0_2 TextView createTimeTv,
      @m0_2 RelativeLayout deleteBtn, @m0_2 RelativeLayout editBtn,
      @m0_2 TextView gameCollectionNameTv, @m0_2 FlexboxLayout gameCollectionTagsContainer,
      @m0_2 SimpleDraweeView posterView, @m0_2 RelativeLayout publishBtn,
      @m0_2 ImageView statusView) {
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
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemMyGameCollectionBinding inflate(@m0_2 LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container until the
    // view is added to one.
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemMyGameCollectionBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view afterwards, so bind gets the layout root,
    // not the parent. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_my_game_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemMyGameCollectionBinding bind(@m0_2 View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null. If several views are absent, only the
    // first is reported.
    missingId: {
      id = R.id.actionContainer;
      LinearLayout actionContainer = (LinearLayout) d_2.a(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = (TextView) d_2.a(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      RelativeLayout deleteBtn = (RelativeLayout) d_2.a(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      RelativeLayout editBtn = (RelativeLayout) d_2.a(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.gameCollectionNameTv;
      TextView gameCollectionNameTv = (TextView) d_2.a(rootView, id);
      if (gameCollectionNameTv == null) {
        break missingId;
      }

      id = R.id.gameCollectionTagsContainer;
      FlexboxLayout gameCollectionTagsContainer = (FlexboxLayout) d_2.a(rootView, id);
      if (gameCollectionTagsContainer == null) {
        break missingId;
      }

      id = R.id.posterView;
      SimpleDraweeView posterView = (SimpleDraweeView) d_2.a(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.publishBtn;
      RelativeLayout publishBtn = (RelativeLayout) d_2.a(rootView, id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.statusView;
      ImageView statusView = (ImageView) d_2.a(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ItemMyGameCollectionBinding((ConstraintLayout) rootView, actionContainer,
          createTimeTv, deleteBtn, editBtn, gameCollectionNameTv, gameCollectionTagsContainer,
          posterView, publishBtn, statusView);
    }
    // This is reached only through a break, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
