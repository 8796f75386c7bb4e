/*
 * Gives typed access to the views of the fragment_background_preview layout. Thirteen descendants
 * are held under a RelativeLayout root, among them two CustomSeekBar instances with paired
 * TextViews. Both inflate variants end in bind, which looks up each view by ID in declaration
 * order and builds the binding only when all are present. The first absent ID is reported through
 * a NullPointerException carrying its resource name, and no partial binding is ever returned.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.CustomSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBackgroundPreviewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. It is never one of the looked-up descendants.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomSeekBar alphaSeek;

  @NonNull
  public final TextView alphaTv;

  @NonNull
  public final CustomSeekBar blurSeek;

  @NonNull
  public final TextView blurTv;

  @NonNull
  public final TextView changeBackgroundTv;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final CardView homeContainer;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final Toolbar normalToolbar;

  /**
   * Also a RelativeLayout, but a separate descendant found under its own ID. findChildViewById
   * does not return rootView itself, so this can never be the root.
   */
  @NonNull
  public final RelativeLayout normalToolbarContainer;

  @NonNull
  public final ImageView personalHomeIv;

  @NonNull
  public final SimpleDraweeView previewHomeIv;

  /**
   * Declared as plain View. bind stores whatever view carries the ID without a cast.
   */
  @NonNull
  public final View topBackground;

  /**
   * Keeps references only and performs no checks, so every argument is expected to come from bind.
   */
  public FragmentBackgroundPreviewBinding(@NonNull RelativeLayout root,
      @NonNull CustomSeekBar alphaSeek, @NonNull TextView alphaTv,
      @NonNull CustomSeekBar blurSeek, @NonNull TextView blurTv,
      @NonNull TextView changeBackgroundTv, @NonNull TextView commitTv,
      @NonNull CardView homeContainer, @NonNull TextView normalTitle,
      @NonNull Toolbar normalToolbar, @NonNull RelativeLayout normalToolbarContainer,
      @NonNull ImageView personalHomeIv, @NonNull SimpleDraweeView previewHomeIv,
      @NonNull View topBackground) {
    this.root = root;
    this.alphaSeek = alphaSeek;
    this.alphaTv = alphaTv;
    this.blurSeek = blurSeek;
    this.blurTv = blurTv;
    this.changeBackgroundTv = changeBackgroundTv;
    this.commitTv = commitTv;
    this.homeContainer = homeContainer;
    this.normalTitle = normalTitle;
    this.normalToolbar = normalToolbar;
    this.normalToolbarContainer = normalToolbarContainer;
    this.personalHomeIv = personalHomeIv;
    this.previewHomeIv = previewHomeIv;
    this.topBackground = topBackground;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentBackgroundPreviewBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout root, then attaches it
   * manually when attachToParent is true. That case calls addView on parent unchecked, so parent
   * must not be null.
   */
  @NonNull
  public static FragmentBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_background_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  /**
   * Resolves all thirteen children. Each typed lookup also casts, and a view of the wrong type
   * fails with ClassCastException before the missing-view path is reached.
   */
  @NonNull
  public static FragmentBackgroundPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break jumps past the return straight to the throw. For example, if only blurTv is
    // absent, alphaSeek, alphaTv and blurSeek are found, then the message names blurTv.
    missingId: {
      id = R.id.alphaSeek;
      CustomSeekBar alphaSeek = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (alphaSeek == null) {
        break missingId;
      }

      id = R.id.alphaTv;
      TextView alphaTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alphaTv == null) {
        break missingId;
      }

      id = R.id.blurSeek;
      CustomSeekBar blurSeek = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (blurSeek == null) {
        break missingId;
      }

      id = R.id.blurTv;
      TextView blurTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blurTv == null) {
        break missingId;
      }

      id = R.id.changeBackgroundTv;
      TextView changeBackgroundTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeBackgroundTv == null) {
        break missingId;
      }

      id = R.id.commitTv;
      TextView commitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.homeContainer;
      CardView homeContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      // These IDs use snake_case while their fields are camelCase, so the lookup must use the
      // resource spelling, not the field name.
      id = R.id.normal_title;
      TextView normalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.normal_toolbar;
      Toolbar normalToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = R.id.normal_toolbar_container;
      RelativeLayout normalToolbarContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (normalToolbarContainer == null) {
        break missingId;
      }

      id = R.id.personalHomeIv;
      ImageView personalHomeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (personalHomeIv == null) {
        break missingId;
      }

      id = R.id.previewHomeIv;
      SimpleDraweeView previewHomeIv = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (previewHomeIv == null) {
        break missingId;
      }

      id = R.id.topBackground;
      // The one lookup here without a cast, so any view type under this ID is accepted.
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      return new FragmentBackgroundPreviewBinding((RelativeLayout) rootView, alphaSeek, alphaTv,
          blurSeek, blurTv, changeBackgroundTv, commitTv, homeContainer, normalTitle, normalToolbar,
          normalToolbarContainer, personalHomeIv, previewHomeIv, topBackground);
    }
    // getResourceName produces the package:type/entry name for the error text, and throws if the
    // ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
