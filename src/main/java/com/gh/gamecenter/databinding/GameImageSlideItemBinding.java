/*
 * Binds the game_image_slide_item layout. Its ConstraintLayout root holds a column icon and title,
 * a text view looked up as column_all, a background view, a RecyclerView for the column's items
 * and a view looked up as guide_place. bind finds the six children by id in declaration order and
 * builds the object only if all exist; otherwise it throws a NullPointerException with the first
 * missing id's name. inflate creates the layout from the inflater and hands the root to bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameImageSlideItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView columnAll;

  /**
   * This is typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View columnBackground;

  @NonNull
  public final SimpleDraweeView columnIcon;

  @NonNull
  public final RecyclerView columnList;

  @NonNull
  public final TextView columnTitle;

  @NonNull
  public final View guidePlace;

  public GameImageSlideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView columnAll, @NonNull View columnBackground, @NonNull SimpleDraweeView columnIcon,
      @NonNull RecyclerView columnList, @NonNull TextView columnTitle, @NonNull View guidePlace) {
    this.rootView = rootView;
    this.columnAll = columnAll;
    this.columnBackground = columnBackground;
    this.columnIcon = columnIcon;
    this.columnList = columnList;
    this.columnTitle = columnTitle;
    this.guidePlace = guidePlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameImageSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameImageSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_image_slide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameImageSlideItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id on that view. For example, if column_icon is
    // missing, column_all and column_background were found, and the error names column_icon.
    missingId: {
      id = R.id.column_all;
      TextView columnAll = ViewBindings.findChildViewById(rootView, id);
      if (columnAll == null) {
        break missingId;
      }

      id = R.id.column_background;
      View columnBackground = ViewBindings.findChildViewById(rootView, id);
      if (columnBackground == null) {
        break missingId;
      }

      id = R.id.column_icon;
      SimpleDraweeView columnIcon = ViewBindings.findChildViewById(rootView, id);
      if (columnIcon == null) {
        break missingId;
      }

      id = R.id.column_list;
      // A view under column_list that is not a RecyclerView fails with ClassCastException at this
      // assignment.
      RecyclerView columnList = ViewBindings.findChildViewById(rootView, id);
      if (columnList == null) {
        break missingId;
      }

      id = R.id.column_title;
      TextView columnTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      id = R.id.guide_place;
      View guidePlace = ViewBindings.findChildViewById(rootView, id);
      if (guidePlace == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all six lookups succeed.
      return new GameImageSlideItemBinding((ConstraintLayout) rootView, columnAll, columnBackground,
          columnIcon, columnList, columnTitle, guidePlace);
    }
    // The message uses the id's package:type/entry name from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
