/*
 * Binds the custom-column item layout, a ConstraintLayout whose seventeen named descendants cover
 * a column header, titles, a right-top area, content text, an image, a game icon and a background
 * view. inflate always passes the inflated root to bind, which resolves every descendant in a
 * fixed order and only then calls the constructor, so every field of a returned binding is
 * non-null. The fields are plain references into that one view tree, so changes made through them
 * act on the inflated views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ExpandAndShrinkTextView;
import com.gh.gamecenter.common.view.WrapContentDraweeView;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameDetailCustomColumnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout columnContainer;

  @NonNull
  public final TextView columnDesTv;

  @NonNull
  public final ConstraintLayout columnTitleContainer;

  /**
   * A plain ImageView, while the right-top and second-title icons are Fresco SimpleDraweeViews.
   */
  @NonNull
  public final ImageView columnTitleIv;

  @NonNull
  public final TextView columnTitleTv;

  /**
   * Typed as the app's ExpandAndShrinkTextView, so the lookup below fails with ClassCastException
   * if the layout puts a plain TextView under R.id.contentTv.
   */
  @NonNull
  public final ExpandAndShrinkTextView contentTv;

  /**
   * Like contentTv, gameIconIv and imageIv use app view classes, so the layout must declare those
   * classes or subclasses under their ids.
   */
  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final WrapContentDraweeView imageIv;

  @NonNull
  public final TextView rightTopButtonTv;

  @NonNull
  public final LinearLayout rightTopContainer;

  @NonNull
  public final SimpleDraweeView rightTopIconIv;

  @NonNull
  public final TextView rightTopTextTv;

  @NonNull
  public final LinearLayout secondTitleContainer;

  @NonNull
  public final SimpleDraweeView secondTitleIconIv;

  @NonNull
  public final TextView secondTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Plain View found under R.id.background; its type is not narrowed, so any view class is
   * accepted for it.
   */
  @NonNull
  public final View background;

  /**
   * Takes the root plus seventeen views in lookup order, with background last; bind passes them
   * positionally, so reordering parameters means reordering that call.
   */
  public ItemGameDetailCustomColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout columnContainer, @NonNull TextView columnDesTv,
      @NonNull ConstraintLayout columnTitleContainer, @NonNull ImageView columnTitleIv,
      @NonNull TextView columnTitleTv, @NonNull ExpandAndShrinkTextView contentTv,
      @NonNull GameIconView gameIconIv, @NonNull WrapContentDraweeView imageIv,
      @NonNull TextView rightTopButtonTv, @NonNull LinearLayout rightTopContainer,
      @NonNull SimpleDraweeView rightTopIconIv, @NonNull TextView rightTopTextTv,
      @NonNull LinearLayout secondTitleContainer, @NonNull SimpleDraweeView secondTitleIconIv,
      @NonNull TextView secondTitleTv, @NonNull TextView titleTv, @NonNull View background) {
    this.rootView = rootView;
    this.columnContainer = columnContainer;
    this.columnDesTv = columnDesTv;
    this.columnTitleContainer = columnTitleContainer;
    this.columnTitleIv = columnTitleIv;
    this.columnTitleTv = columnTitleTv;
    this.contentTv = contentTv;
    this.gameIconIv = gameIconIv;
    this.imageIv = imageIv;
    this.rightTopButtonTv = rightTopButtonTv;
    this.rightTopContainer = rightTopContainer;
    this.rightTopIconIv = rightTopIconIv;
    this.rightTopTextTv = rightTopTextTv;
    this.secondTitleContainer = secondTitleContainer;
    this.secondTitleIconIv = secondTitleIconIv;
    this.secondTitleTv = secondTitleTv;
    this.titleTv = titleTv;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailCustomColumnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailCustomColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters during inflation; attaching is done separately,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_detail_custom_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailCustomColumnBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups share one id variable, so the break below any of them reports exactly that
    // id; e.g. if secondTitleIconIv and titleTv are both absent, only R.id.secondTitleIconIv is
    // named because it is searched first.
    missingId: {
      id = R.id.columnContainer;
      ConstraintLayout columnContainer = ViewBindings.findChildViewById(rootView, id);
      if (columnContainer == null) {
        break missingId;
      }

      id = R.id.columnDesTv;
      TextView columnDesTv = ViewBindings.findChildViewById(rootView, id);
      if (columnDesTv == null) {
        break missingId;
      }

      id = R.id.columnTitleContainer;
      ConstraintLayout columnTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (columnTitleContainer == null) {
        break missingId;
      }

      id = R.id.columnTitleIv;
      ImageView columnTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (columnTitleIv == null) {
        break missingId;
      }

      id = R.id.columnTitleTv;
      TextView columnTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (columnTitleTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      // The typed local inserts a cast on the generic result, so a wrong view type under this id
      // throws ClassCastException instead of breaking out.
      ExpandAndShrinkTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.imageIv;
      WrapContentDraweeView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.rightTopButtonTv;
      TextView rightTopButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTopButtonTv == null) {
        break missingId;
      }

      id = R.id.rightTopContainer;
      LinearLayout rightTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightTopContainer == null) {
        break missingId;
      }

      id = R.id.rightTopIconIv;
      SimpleDraweeView rightTopIconIv = ViewBindings.findChildViewById(rootView, id);
      if (rightTopIconIv == null) {
        break missingId;
      }

      id = R.id.rightTopTextTv;
      TextView rightTopTextTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTopTextTv == null) {
        break missingId;
      }

      id = R.id.secondTitleContainer;
      LinearLayout secondTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleContainer == null) {
        break missingId;
      }

      id = R.id.secondTitleIconIv;
      SimpleDraweeView secondTitleIconIv = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleIconIv == null) {
        break missingId;
      }

      id = R.id.secondTitleTv;
      TextView secondTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // background is looked up last, so it is reported only after all sixteen other ids were
      // found.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemGameDetailCustomColumnBinding((ConstraintLayout) rootView, columnContainer,
          columnDesTv, columnTitleContainer, columnTitleIv, columnTitleTv, contentTv, gameIconIv,
          imageIv, rightTopButtonTv, rightTopContainer, rightTopIconIv, rightTopTextTv,
          secondTitleContainer, secondTitleIconIv, secondTitleTv, titleTv, background);
    }
    // Turns the failing id into its resource name for the message, e.g. ending in
    // id/rightTopIconIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
