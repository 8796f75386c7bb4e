/*
 * Wraps the category item layout so callers read its views from fields instead of calling
 * findViewById. Either inflate builds the view tree from R.layout.item_category and hands its root
 * to bind, which finds nine child views by id and stores them, with the LinearLayout root, in
 * final fields. getRoot returns that top view for adding to a list or screen. Construction fails
 * with a NullPointerException naming the first missing id, so a returned binding never holds a
 * null view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds one reference per child view; every field is final and set once, so a binding stays tied
 * to the tree it was made from.
 */
public final class ItemCategoryBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RelativeLayout containerCategory;

  @NonNull
  public final ExpandableLayout containerExpandable;

  @NonNull
  public final LinearLayout containerPrimaryCategory;

  @NonNull
  public final LinearLayout containerSubCategory;

  @NonNull
  public final LinearLayout containerUnexpandable;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeView iconIv;

  @NonNull
  public final ImageView ivToggle;

  /**
   * Stores the given views as they are, with no lookups or checks; bind is the usual way in, as it
   * first confirms each view exists.
   */
  public ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName,
      @NonNull RelativeLayout containerCategory, @NonNull ExpandableLayout containerExpandable,
      @NonNull LinearLayout containerPrimaryCategory, @NonNull LinearLayout containerSubCategory,
      @NonNull LinearLayout containerUnexpandable, @NonNull View divider,
      @NonNull SimpleDraweeView iconIv, @NonNull ImageView ivToggle) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.containerCategory = containerCategory;
    this.containerExpandable = containerExpandable;
    this.containerPrimaryCategory = containerPrimaryCategory;
    this.containerSubCategory = containerSubCategory;
    this.containerUnexpandable = containerUnexpandable;
    this.divider = divider;
    this.iconIv = iconIv;
    this.ivToggle = ivToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not resolved against any container,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; parent is still passed so the inflater can
    // build layout params for it, and when attachToParent is true parent must not be null.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    // Each lookup sets id first and breaks out of this block on a miss, so the code after the
    // block sees the id of the first view not found, and later lookups are skipped.
    missingId: {
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.container_category;
      RelativeLayout containerCategory = ViewBindings.findChildViewById(rootView, id);
      if (containerCategory == null) {
        break missingId;
      }

      id = R.id.container_expandable;
      ExpandableLayout containerExpandable = ViewBindings.findChildViewById(rootView, id);
      if (containerExpandable == null) {
        break missingId;
      }

      id = R.id.container_primary_category;
      LinearLayout containerPrimaryCategory = ViewBindings.findChildViewById(rootView, id);
      if (containerPrimaryCategory == null) {
        break missingId;
      }

      id = R.id.container_sub_category;
      LinearLayout containerSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (containerSubCategory == null) {
        break missingId;
      }

      id = R.id.container_unexpandable;
      LinearLayout containerUnexpandable = ViewBindings.findChildViewById(rootView, id);
      if (containerUnexpandable == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconIv;
      SimpleDraweeView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ItemCategoryBinding((LinearLayout) rootView, categoryName, containerCategory,
          containerExpandable, containerPrimaryCategory, containerSubCategory,
          containerUnexpandable, divider, iconIv, ivToggle);
    }
    // getResourceName gives a name in package:type/entry form, so a missing iv_toggle yields a
    // message ending in id/iv_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
