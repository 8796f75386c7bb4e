/*
 * Holds typed references to the views of the gamedetail_item_custom_column layout, so callers
 * reach each one through a field instead of repeated id lookups. The inflate overloads inflate the
 * layout and pass its root to bind; a view that is already inflated can be given to bind directly.
 * bind resolves sixteen children by id in a fixed order and builds the holder only if every one is
 * found. Otherwise it throws a NullPointerException naming the first id that was absent. The root
 * is stored twice, as rootView and as frameRoot, and both point at the same FrameLayout.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.common.view.WrapContentDraweeView;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamedetailItemCustomColumnBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object as frameRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final LinearLayout contentHintContainer;

  @NonNull
  public final SimpleDraweeView contentHintIv;

  @NonNull
  public final TextView contentHintTv;

  @NonNull
  public final ExpandTextView contentTv;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout expandTagsHint;

  @NonNull
  public final ImageView linkHintArrowIv;

  @NonNull
  public final SimpleDraweeView linkHintIv;

  @NonNull
  public final TextView linkHintTv;

  @NonNull
  public final WrapContentDraweeView linkImageIv;

  @NonNull
  public final ConstraintLayout linkTextContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleHintTv;

  @NonNull
  public final GameIconView titleIconIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only stores what it is given and checks nothing; bind is the path that guarantees each view
   * exists and came from the same inflated layout.
   */
  public GamedetailItemCustomColumnBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout frameRoot,
      @NonNull LinearLayout contentHintContainer, @NonNull SimpleDraweeView contentHintIv,
      @NonNull TextView contentHintTv, @NonNull ExpandTextView contentTv, @NonNull View divider,
      @NonNull RelativeLayout expandTagsHint, @NonNull ImageView linkHintArrowIv,
      @NonNull SimpleDraweeView linkHintIv, @NonNull TextView linkHintTv,
      @NonNull WrapContentDraweeView linkImageIv, @NonNull ConstraintLayout linkTextContainer,
      @NonNull RecyclerView recyclerview, @NonNull TextView titleHintTv,
      @NonNull GameIconView titleIconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.frameRoot = frameRoot;
    this.contentHintContainer = contentHintContainer;
    this.contentHintIv = contentHintIv;
    this.contentHintTv = contentHintTv;
    this.contentTv = contentTv;
    this.divider = divider;
    this.expandTagsHint = expandTagsHint;
    this.linkHintArrowIv = linkHintArrowIv;
    this.linkHintIv = linkHintIv;
    this.linkHintTv = linkHintTv;
    this.linkImageIv = linkImageIv;
    this.linkTextContainer = linkTextContainer;
    this.recyclerview = recyclerview;
    this.titleHintTv = titleHintTv;
    this.titleIconIv = titleIconIv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the FrameLayout root, the view a caller adds to a container or displays.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the XML root are not turned into layout
   * parameters until the root is added somewhere.
   */
  @NonNull
  public static GamedetailItemCustomColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedetailItemCustomColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching is left
    // to the addView below, because inflating with attach set to true would return the parent, and
    // bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.gamedetail_item_custom_column, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetailItemCustomColumnBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its resource id into id, so breaking out of this labeled block
    // leaves id naming the view that was missing. Because the lookups run in the order shown, when
    // several views are absent only the earliest is reported.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.container);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout; id still holds
      // container's id at this point, but the missing-id path is not taken.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = R.id.contentHintContainer;
      LinearLayout contentHintContainer = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.contentHintContainer);
      if (contentHintContainer == null) {
        break missingId;
      }

      id = R.id.contentHintIv;
      SimpleDraweeView contentHintIv = (SimpleDraweeView) ViewBindings.findChildViewById(rootView,
          R.id.contentHintIv);
      if (contentHintIv == null) {
        break missingId;
      }

      id = R.id.contentHintTv;
      TextView contentHintTv = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.contentHintTv);
      if (contentHintTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      ExpandTextView contentTv = (ExpandTextView) ViewBindings.findChildViewById(rootView,
          R.id.contentTv);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here, matching the plain View type of the divider field.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandTagsHint;
      RelativeLayout expandTagsHint = (RelativeLayout) ViewBindings.findChildViewById(rootView,
          R.id.expandTagsHint);
      if (expandTagsHint == null) {
        break missingId;
      }

      id = R.id.linkHintArrowIv;
      ImageView linkHintArrowIv = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.linkHintArrowIv);
      if (linkHintArrowIv == null) {
        break missingId;
      }

      id = R.id.linkHintIv;
      SimpleDraweeView linkHintIv = (SimpleDraweeView) ViewBindings.findChildViewById(rootView,
          R.id.linkHintIv);
      if (linkHintIv == null) {
        break missingId;
      }

      id = R.id.linkHintTv;
      TextView linkHintTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.linkHintTv);
      if (linkHintTv == null) {
        break missingId;
      }

      id = R.id.linkImageIv;
      WrapContentDraweeView linkImageIv = (WrapContentDraweeView) ViewBindings.findChildViewById(
          rootView, R.id.linkImageIv);
      if (linkImageIv == null) {
        break missingId;
      }

      id = R.id.linkTextContainer;
      ConstraintLayout linkTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(
          rootView, R.id.linkTextContainer);
      if (linkTextContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView,
          R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.titleHintTv;
      TextView titleHintTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleHintTv);
      if (titleHintTv == null) {
        break missingId;
      }

      id = R.id.titleIconIv;
      GameIconView titleIconIv = (GameIconView) ViewBindings.findChildViewById(rootView,
          R.id.titleIconIv);
      if (titleIconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // frameRoot is passed twice, filling both the rootView and frameRoot slots with the same
      // view.
      return new GamedetailItemCustomColumnBinding(frameRoot, container, frameRoot,
          contentHintContainer, contentHintIv, contentHintTv, contentTv, divider, expandTagsHint,
          linkHintArrowIv, linkHintIv, linkHintTv, linkImageIv, linkTextContainer, recyclerview,
          titleHintTv, titleIconIv, titleTv);
    }
    // getResourceName returns the full name of the id, so if titleTv were the first absent view
    // the message would end in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on every holder that bind
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
