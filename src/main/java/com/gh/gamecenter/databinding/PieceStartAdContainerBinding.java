/*
 * Binds the piece_start_ad_container layout, a ConstraintLayout root with an image view, a
 * SplashAdVideoView, two text views and an included section, to typed fields. bind finds each
 * child by id in a fixed order. The included section is found as a plain View and then handed to
 * PieceAdIcpBinding.bind, whose result is stored as a nested binding. Both inflate methods end in
 * bind, and a missing id ends in a NullPointerException that names it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.ad.SplashAdVideoView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceStartAdContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView adImage;

  @NonNull
  public final SplashAdVideoView adVideo;

  /**
   * Holds a nested binding rather than a view. It wraps the child found by the startAdIcpContainer
   * id, not by an id that matches this field's name.
   */
  @NonNull
  public final PieceAdIcpBinding icpContainer;

  @NonNull
  public final TextView jumpBtn;

  @NonNull
  public final TextView jumpDetailBtn;

  /**
   * The same object as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout startAdContainer;

  /**
   * The parameter order differs from the field order, with icpContainer last. Direct callers must
   * follow this signature, and bind passes its arguments in this order.
   */
  public PieceStartAdContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView adImage, @NonNull SplashAdVideoView adVideo,
      @NonNull TextView jumpBtn, @NonNull TextView jumpDetailBtn,
      @NonNull ConstraintLayout startAdContainer, @NonNull PieceAdIcpBinding icpContainer) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adVideo = adVideo;
    this.icpContainer = icpContainer;
    this.jumpBtn = jumpBtn;
    this.jumpDetailBtn = jumpDetailBtn;
    this.startAdContainer = startAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceStartAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceStartAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off during inflation and done by addView below. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.piece_start_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceStartAdContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run adImage, ad_video, jumpBtn, jumpDetailBtn and then startAdIcpContainer. When
    // the break jumps out, id holds whichever of these was tried last.
    missingId: {
      id = R.id.adImage;
      SimpleDraweeView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_video;
      SplashAdVideoView adVideo = ViewBindings.findChildViewById(rootView, id);
      if (adVideo == null) {
        break missingId;
      }

      id = R.id.jumpBtn;
      TextView jumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (jumpBtn == null) {
        break missingId;
      }

      id = R.id.jumpDetailBtn;
      TextView jumpDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (jumpDetailBtn == null) {
        break missingId;
      }

      // This root cast comes before the startAdIcpContainer lookup. A root of the wrong type
      // throws ClassCastException here, even if that child would also have been missing.
      ConstraintLayout startAdContainer = (ConstraintLayout) rootView;

      id = R.id.startAdIcpContainer;
      View icpContainer = ViewBindings.findChildViewById(rootView, id);
      if (icpContainer == null) {
        break missingId;
      }
      // Runs only after the included view was found. Nothing here catches exceptions, so any
      // exception the nested bind throws passes out of this method unchanged.
      PieceAdIcpBinding binding_icpContainer = PieceAdIcpBinding.bind(icpContainer);

      return new PieceStartAdContainerBinding((ConstraintLayout) rootView, adImage, adVideo,
          jumpBtn, jumpDetailBtn, startAdContainer, binding_icpContainer);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
