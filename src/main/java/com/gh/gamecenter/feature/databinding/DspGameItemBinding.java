/*
 * Binds the dsp_game_item layout to typed fields under a ConstraintLayout root: a download button,
 * a Lottie animation view, a frame layout, a game icon, an info layout and six text views. inflate
 * builds the tree without attaching it, adds it to the parent on request, and hands it to bind.
 * bind looks up the eleven children in a fixed order and stops at the first one missing, throwing
 * a NullPointerException that names its resource. Otherwise it passes all of them, with the cast
 * root, to the constructor.
 */
package com.gh.gamecenter.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * Fields are final and all set in one constructor call, so a binding never holds a partial set of
 * views.
 */
public final class DspGameItemBinding implements ViewBinding {
  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameters follow the lookup order in bind, with the root first. Swapping two TextView
   * arguments would still compile but store the wrong views.
   */
  public DspGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadButton downloadButton, @NonNull LottieAnimationView lottieView,
      @NonNull FrameLayout frameLayout, @NonNull GameIconView gameIcon,
      @NonNull LinearLayout infoLayout, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.lottieView = lottieView;
    this.frameLayout = frameLayout;
    this.gameIcon = gameIcon;
    this.infoLayout = infoLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DspGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DspGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dsp_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DspGameItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      // The download button is checked first, so bind reports dsp_download_button whenever that
      // view is among the missing ones.
      id = R.id.dsp_download_button;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.dsp_lottie;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.dsp_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.dsp_game_icon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.dsp_info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The lottie, frame, icon and info views must all be present before any text view is looked
      // up. The six texts are then checked in id order, from first to sixth.
      id = R.id.dsp_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.dsp_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.dsp_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.dsp_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.dsp_fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.dsp_sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws a
      // ClassCastException here rather than the missing-view error.
      return new DspGameItemBinding((ConstraintLayout) rootView, downloadButton, lottieView,
          frameLayout, gameIcon, infoLayout, firstText, secondText, thirdText, fourthText,
          fifthText, sixthText);
    }
    // For example, with every view present except dsp_fourth_text, the block exits holding that id
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
