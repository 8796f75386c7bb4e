/*
 * Inflates or wraps the solva_tia_item layout and holds twelve child views under a FrameLayout
 * root. The child types are mixed: plain View, TextView and SimpleDraweeView. Both inflate
 * overloads hand the root to bind. bind checks all twelve ids in a fixed order and stops at the
 * first one missing. A successful run fills every field through the private constructor, and the
 * binding keeps those references for its lifetime.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.facebook.drawee.view.SimpleDraweeView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * View binding for solva_tia_item: a FrameLayout root and the views its callers read.
 */
public final class SolvaTiaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View i;

  /**
   * Held as a plain View, as are leftItem and rightItem. Callers that need a subtype's methods
   * must cast.
   */
  @NonNull
  public final View imageIv;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView linkTitleTv;

  @NonNull
  public final TextView linkDes1;

  @NonNull
  public final TextView linkDes2;

  @NonNull
  public final View leftItem;

  @NonNull
  public final View rightItem;

  /**
   * image and coverImage are the two SimpleDraweeView children. They are looked up last, so they
   * are reported only if every earlier id was found.
   */
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final SimpleDraweeView coverImage;

  /**
   * The parameter order matches the field order and the lookup order in bind. Adding a view means
   * changing the field, parameter, assignment, lookup and constructor call together.
   */
  private SolvaTiaItemBinding(@NonNull FrameLayout rootView,
      @NonNull View i,
      @NonNull View imageIv,
      @NonNull View maskView,
      @NonNull TextView titleTv,
      @NonNull TextView desTv,
      @NonNull TextView linkTitleTv,
      @NonNull TextView linkDes1,
      @NonNull TextView linkDes2,
      @NonNull View leftItem,
      @NonNull View rightItem,
      @NonNull SimpleDraweeView image,
      @NonNull SimpleDraweeView coverImage) {
    this.rootView = rootView;
    this.i = i;
    this.imageIv = imageIv;
    this.maskView = maskView;
    this.titleTv = titleTv;
    this.desTv = desTv;
    this.linkTitleTv = linkTitleTv;
    this.linkDes1 = linkDes1;
    this.linkDes2 = linkDes2;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
    this.image = image;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller receives an unattached root and must add it to a
   * container itself.
   */
  @NonNull
  public static SolvaTiaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolvaTiaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes LayoutParams. Attaching happens
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.solva_tia_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolvaTiaItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so on a break it names the first absent view. If only
    // coverImage is missing, all eleven earlier lookups still run before the throw.
    missingId: {
      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.imageIv;
      View imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.linkTitleTv;
      TextView linkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTitleTv == null) {
        break missingId;
      }

      id = R.id.linkDes1;
      TextView linkDes1 = ViewBindings.findChildViewById(rootView, id);
      if (linkDes1 == null) {
        break missingId;
      }

      id = R.id.linkDes2;
      TextView linkDes2 = ViewBindings.findChildViewById(rootView, id);
      if (linkDes2 == null) {
        break missingId;
      }

      id = R.id.leftItem;
      View leftItem = ViewBindings.findChildViewById(rootView, id);
      if (leftItem == null) {
        break missingId;
      }

      id = R.id.rightItem;
      View rightItem = ViewBindings.findChildViewById(rootView, id);
      if (rightItem == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.coverImage;
      SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's root is some other
      // ViewGroup, even though all children resolved.
      return new SolvaTiaItemBinding((FrameLayout) rootView, i, imageIv, maskView, titleTv, desTv, linkTitleTv, linkDes1, linkDes2, leftItem, rightItem, image, coverImage);
    }
    // The resource name of the first missing id is appended to the message, for example the
    // linkDes2 entry when linkDes2 is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
