/*
 * Holds typed references to the views of the fragment_dsp_game_detail layout, so callers can reach
 * them without their own id lookups. The root comes either from inflate, which builds the view
 * tree and passes its root on, or from a caller who hands an existing tree straight to bind. bind
 * looks up each of the seventeen required child ids in a fixed order and builds the holder only
 * when every one is found. A missing view ends the lookup at once and is reported by its resource
 * name in a NullPointerException. Every field is final and set once in the constructor.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDspGameDetailBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout in bind; getRoot returns this same object, so it
   * is the view to attach or return as content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionMenuView actionMenuView;

  @NonNull
  public final ConstraintLayout detailLlBottom;

  @NonNull
  public final DownloadButton detailProgressbar;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  /**
   * A ConstraintLayout Group is looked up by id like any child; it controls the visibility of the
   * views it references rather than drawing anything itself.
   */
  @NonNull
  public final Group gDownload;

  @NonNull
  public final GameIconView givTopIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTopGameInfo;

  @NonNull
  public final TextView multiVersionDownloadTv;

  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopGameName;

  @NonNull
  public final View vBack;

  @NonNull
  public final View vDivider4;

  @NonNull
  public final View vDownload;

  /**
   * Stores the references exactly as given, with no null or id checks; bind is the path that
   * ensures each one was found under the root.
   */
  public FragmentDspGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionMenuView actionMenuView, @NonNull ConstraintLayout detailLlBottom,
      @NonNull DownloadButton detailProgressbar,
      @NonNull LottieAnimationView downloadTipsLottie, @NonNull Group gDownload,
      @NonNull GameIconView givTopIcon, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTopGameInfo, @NonNull TextView multiVersionDownloadTv,
      @NonNull RecyclerView rvContents, @NonNull StatusBarView statusBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull TextView tvTopGameName, @NonNull View vBack,
      @NonNull View vDivider4, @NonNull View vDownload) {
    this.rootView = rootView;
    this.actionMenuView = actionMenuView;
    this.detailLlBottom = detailLlBottom;
    this.detailProgressbar = detailProgressbar;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gDownload = gDownload;
    this.givTopIcon = givTopIcon;
    this.ivBack = ivBack;
    this.llTopGameInfo = llTopGameInfo;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.rvContents = rvContents;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTopGameName = tvTopGameName;
    this.vBack = vBack;
    this.vDivider4 = vDivider4;
    this.vDownload = vDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDspGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from XML are not applied and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDspGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params matching its type are made for the root.
    // Attaching is done by hand below so the returned view is always the layout's own root: with
    // true here, LayoutInflater.inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_dsp_game_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDspGameDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed, while
    // the success path returns from inside the block and never reaches the code after it. Example:
    // if both iv_back and toolbar are absent, iv_back is tried first and is the one named.
    missingId: {
      id = R.id.action_menu_view;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared type on assignment, so a view with the right id but another class
      // fails here with ClassCastException.
      ActionMenuView actionMenuView = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuView == null) {
        break missingId;
      }

      id = R.id.detail_ll_bottom;
      ConstraintLayout detailLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (detailLlBottom == null) {
        break missingId;
      }

      id = R.id.detail_progressbar;
      DownloadButton detailProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (detailProgressbar == null) {
        break missingId;
      }

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.g_download;
      Group gDownload = ViewBindings.findChildViewById(rootView, id);
      if (gDownload == null) {
        break missingId;
      }

      id = R.id.giv_top_icon;
      GameIconView givTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (givTopIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top_game_info;
      LinearLayout llTopGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopGameInfo == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      id = R.id.rv_contents;
      RecyclerView rvContents = ViewBindings.findChildViewById(rootView, id);
      if (rvContents == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_game_name;
      TextView tvTopGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopGameName == null) {
        break missingId;
      }

      id = R.id.v_back;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_divider_4;
      View vDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider4 == null) {
        break missingId;
      }

      id = R.id.v_download;
      View vDownload = ViewBindings.findChildViewById(rootView, id);
      if (vDownload == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout; a root of another type that holds
      // every id passes all the lookups above and then throws ClassCastException here.
      return new FragmentDspGameDetailBinding((ConstraintLayout) rootView, actionMenuView,
          detailLlBottom, detailProgressbar, downloadTipsLottie, gDownload, givTopIcon, ivBack,
          llTopGameInfo, multiVersionDownloadTv, rvContents, statusBar, toolbar, tvTitle,
          tvTopGameName, vBack, vDivider4, vDownload);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
