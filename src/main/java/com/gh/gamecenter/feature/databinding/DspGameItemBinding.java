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

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

import feature.R;

public final class DspGameItemBinding implements c_2 {
  @m0_2
  public final DownloadButton downloadButton;

  @m0_2
  public final LottieAnimationView lottieView;

  @m0_2
  public final FrameLayout frameLayout;

  @m0_2
  public final GameIconView gameIcon;

  @m0_2
  public final LinearLayout infoLayout;

  @m0_2
  public final TextView firstText;

  @m0_2
  public final TextView secondText;

  @m0_2
  public final TextView thirdText;

  @m0_2
  public final TextView fourthText;

  @m0_2
  public final TextView fifthText;

  @m0_2
  public final TextView sixthText;

  @m0_2
  public final ConstraintLayout rootView;

  public DspGameItemBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 DownloadButton downloadButton, @m0_2 LottieAnimationView lottieView,
      @m0_2 FrameLayout frameLayout, @m0_2 GameIconView gameIcon,
      @m0_2 LinearLayout infoLayout, @m0_2 TextView firstText, @m0_2 TextView secondText,
      @m0_2 TextView thirdText, @m0_2 TextView fourthText, @m0_2 TextView fifthText,
      @m0_2 TextView sixthText) {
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
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DspGameItemBinding inflate(@m0_2 LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root in XML are not applied and the
    // caller sizes the view.
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DspGameItemBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand means bind always works on this layout's root. With
    // attach true, the inflater would return the parent, and the ConstraintLayout cast below would
    // fail or bind the wrong view.
    View root = inflater.inflate(R.layout.dsp_game_item, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DspGameItemBinding bind(@m0_2 View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dsp_download_button;
      // All eleven child views are required. Lookups run in this order and stop at the first miss,
      // so with several missing only the earliest in this sequence is reported. Reordering these
      // blocks changes which id the error names, not whether it throws.
      DownloadButton downloadButton = d_2.a(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.dsp_lottie;
      LottieAnimationView lottieView = d_2.a(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.dsp_frame_layout;
      FrameLayout frameLayout = d_2.a(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.dsp_game_icon;
      GameIconView gameIcon = d_2.a(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.dsp_info_layout;
      LinearLayout infoLayout = d_2.a(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.dsp_first_text;
      TextView firstText = d_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.dsp_second_text;
      TextView secondText = d_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.dsp_third_text;
      TextView thirdText = d_2.a(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.dsp_fourth_text;
      TextView fourthText = d_2.a(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.dsp_fifth_text;
      TextView fifthText = d_2.a(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.dsp_sixth_text;
      TextView sixthText = d_2.a(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // Assumes dsp_game_item's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DspGameItemBinding((ConstraintLayout) rootView, downloadButton, lottieView,
          frameLayout, gameIcon, infoLayout, firstText, secondText, thirdText, fourthText,
          fifthText, sixthText);
    }
    // id still holds the lookup that failed, since each block assigns it before looking up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
