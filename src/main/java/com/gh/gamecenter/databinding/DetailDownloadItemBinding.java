/*
 * Gives typed references to every view of the detail_download_item layout, such as download
 * buttons, install and browser-install hints, speed, update, reserve and more-zone controls.
 * Callers reach it through inflate, which builds the tree and hands it to bind, or through bind on
 * an already inflated root. bind resolves each required child in a fixed order and stops at the
 * first one that is absent. It then throws NullPointerException carrying that view's resource
 * name, so a binding is returned only when every field can be filled. The root view is exposed
 * both as rootView and as contentRoot, which are the same object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailDownloadItemBinding implements ViewBinding {
  /**
   * This is the inflated root, also stored as contentRoot. A change made through either field
   * shows in both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final ConstraintLayout clSpeedContainer;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final DownloadButton detailProgressbar;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final TextView extraOverlayTv;

  /**
   * These fields are ConstraintLayout Group helpers. A Group lists other views by id, and changing
   * its visibility applies to every view it references. So the views under a Group can be hidden
   * or shown through it as well as one at a time.
   */
  @NonNull
  public final Group gAccelerating;

  @NonNull
  public final Group gMoreZone;

  @NonNull
  public final Group gUpdate;

  @NonNull
  public final Group groupVmode;

  @NonNull
  public final RelativeLayout hintContainer;

  @NonNull
  public final ImageView installHintArrowIv;

  @NonNull
  public final ImageView installHintCloseIv;

  @NonNull
  public final RelativeLayout installHintContainer;

  @NonNull
  public final ImageView installHintIv;

  @NonNull
  public final TextView installHintTv;

  @NonNull
  public final ImageView ivConcern;

  @NonNull
  public final ImageView ivFreeVipTag;

  @NonNull
  public final ImageView ivMoreZone;

  @NonNull
  public final ImageView ivReserve;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final GameIconView ivVmode;

  @NonNull
  public final ImageView ivVmodeBadge;

  @NonNull
  public final ConstraintLayout llUpdateContainer;

  @NonNull
  public final DownloadButton localDownloadButton;

  @NonNull
  public final LinearLayout localDownloadContainer;

  @NonNull
  public final TextView localDownloadSizeTv;

  @NonNull
  public final TextView localDownloadTitleTv;

  @NonNull
  public final TextView multiVersionDownloadTv;

  @NonNull
  public final LinearLayout overlayContainer;

  @NonNull
  public final TextView overlayTv;

  @NonNull
  public final TextView tvConcern;

  @NonNull
  public final TextView tvEnterGame;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStopSpeed;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVmode;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vGuideEnd;

  @NonNull
  public final View vMoreZone;

  @NonNull
  public final View vSpeedContent;

  @NonNull
  public final View vUpdate;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvSwitch;

  /**
   * This field is typed only as View, so it offers just View methods. A caller needs a cast to use
   * any container-specific API.
   */
  @NonNull
  public final View browserInstallHintContainer;

  @NonNull
  public final TextView browserInstallHintTv;

  @NonNull
  public final ImageView browserInstallHintCloseIv;

  /**
   * The constructor takes every view by position and only stores it; bind is the normal entry
   * because it resolves and checks each view first. Many parameters share a type such as TextView
   * or ImageView. A misordered argument therefore still compiles but silently binds one view to
   * another's field. Adding a view means updating the field, this parameter list, the assignments,
   * a lookup in bind and the argument list there, all in matching positions.
   */
  public DetailDownloadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout clSpeed,
      @NonNull ConstraintLayout clSpeedContainer, @NonNull ConstraintLayout contentRoot,
      @NonNull DownloadButton detailProgressbar, @NonNull LottieAnimationView downloadTipsLottie,
      @NonNull TextView extraOverlayTv, @NonNull Group gAccelerating, @NonNull Group gMoreZone,
      @NonNull Group gUpdate, @NonNull Group groupVmode, @NonNull RelativeLayout hintContainer,
      @NonNull ImageView installHintArrowIv, @NonNull ImageView installHintCloseIv,
      @NonNull RelativeLayout installHintContainer, @NonNull ImageView installHintIv,
      @NonNull TextView installHintTv, @NonNull ImageView ivConcern,
      @NonNull ImageView ivFreeVipTag, @NonNull ImageView ivMoreZone,
      @NonNull ImageView ivReserve, @NonNull ImageView ivSpeed, @NonNull ImageView ivUpdate,
      @NonNull GameIconView ivVmode, @NonNull ImageView ivVmodeBadge,
      @NonNull ConstraintLayout llUpdateContainer, @NonNull DownloadButton localDownloadButton,
      @NonNull LinearLayout localDownloadContainer, @NonNull TextView localDownloadSizeTv,
      @NonNull TextView localDownloadTitleTv, @NonNull TextView multiVersionDownloadTv,
      @NonNull LinearLayout overlayContainer, @NonNull TextView overlayTv,
      @NonNull TextView tvConcern, @NonNull TextView tvEnterGame, @NonNull TextView tvReserve,
      @NonNull TextView tvSize, @NonNull TextView tvSpeed, @NonNull TextView tvStopSpeed,
      @NonNull TextView tvUpdate, @NonNull TextView tvVmode, @NonNull View vDivider,
      @NonNull View vGuideEnd, @NonNull View vMoreZone, @NonNull View vSpeedContent,
      @NonNull View vUpdate, @NonNull ImageView ivSwitch, @NonNull TextView tvSwitch, @NonNull View browserInstallHintContainer, @NonNull TextView browserInstallHintTv, @NonNull ImageView browserInstallHintCloseIv) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.clSpeed = clSpeed;
    this.clSpeedContainer = clSpeedContainer;
    this.contentRoot = contentRoot;
    this.detailProgressbar = detailProgressbar;
    this.downloadTipsLottie = downloadTipsLottie;
    this.extraOverlayTv = extraOverlayTv;
    this.gAccelerating = gAccelerating;
    this.gMoreZone = gMoreZone;
    this.gUpdate = gUpdate;
    this.groupVmode = groupVmode;
    this.hintContainer = hintContainer;
    this.installHintArrowIv = installHintArrowIv;
    this.installHintCloseIv = installHintCloseIv;
    this.installHintContainer = installHintContainer;
    this.installHintIv = installHintIv;
    this.installHintTv = installHintTv;
    this.ivConcern = ivConcern;
    this.ivFreeVipTag = ivFreeVipTag;
    this.ivMoreZone = ivMoreZone;
    this.ivReserve = ivReserve;
    this.ivSpeed = ivSpeed;
    this.ivUpdate = ivUpdate;
    this.ivVmode = ivVmode;
    this.ivVmodeBadge = ivVmodeBadge;
    this.llUpdateContainer = llUpdateContainer;
    this.localDownloadButton = localDownloadButton;
    this.localDownloadContainer = localDownloadContainer;
    this.localDownloadSizeTv = localDownloadSizeTv;
    this.localDownloadTitleTv = localDownloadTitleTv;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.overlayContainer = overlayContainer;
    this.overlayTv = overlayTv;
    this.tvConcern = tvConcern;
    this.tvEnterGame = tvEnterGame;
    this.tvReserve = tvReserve;
    this.tvSize = tvSize;
    this.tvSpeed = tvSpeed;
    this.tvStopSpeed = tvStopSpeed;
    this.tvUpdate = tvUpdate;
    this.tvVmode = tvVmode;
    this.vDivider = vDivider;
    this.vGuideEnd = vGuideEnd;
    this.vMoreZone = vMoreZone;
    this.vSpeedContent = vSpeedContent;
    this.vUpdate = vUpdate;
    this.ivSwitch = ivSwitch;
    this.tvSwitch = tvSwitch;
    this.browserInstallHintContainer = browserInstallHintContainer;
    this.browserInstallHintTv = browserInstallHintTv;
    this.browserInstallHintCloseIv = browserInstallHintCloseIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container. Use
    // the three-argument form when the view will be placed inside a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so the root returned here is always the layout's own root
    // rather than the parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.detail_download_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails. The view is added
    // before bind runs, so a missing child throws only after the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailDownloadItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on any break it still names the view that was not
    // found. The code after the block relies on that value to build its message.
    missingId: {
      id = R.id.bottomContainer;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // generic, so a view that has this id but a different class fails with ClassCastException at
      // this assignment. That case does not take the missing-view path.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cl_speed;
      ConstraintLayout clSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clSpeed == null) {
        break missingId;
      }

      id = R.id.cl_speed_container;
      ConstraintLayout clSpeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSpeedContainer == null) {
        break missingId;
      }

      // contentRoot needs no lookup because it is the root cast to ConstraintLayout. The cast
      // happens after only three lookups. A root of another type therefore throws
      // ClassCastException here before the remaining ids are checked.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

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

      id = R.id.extraOverlayTv;
      TextView extraOverlayTv = ViewBindings.findChildViewById(rootView, id);
      if (extraOverlayTv == null) {
        break missingId;
      }

      // Group helpers are found by id like ordinary views, so each Group must carry its own id in
      // the layout to be bound.
      id = R.id.g_accelerating;
      Group gAccelerating = ViewBindings.findChildViewById(rootView, id);
      if (gAccelerating == null) {
        break missingId;
      }

      id = R.id.g_more_zone;
      Group gMoreZone = ViewBindings.findChildViewById(rootView, id);
      if (gMoreZone == null) {
        break missingId;
      }

      id = R.id.g_update;
      Group gUpdate = ViewBindings.findChildViewById(rootView, id);
      if (gUpdate == null) {
        break missingId;
      }

      id = R.id.group_vmode;
      Group groupVmode = ViewBindings.findChildViewById(rootView, id);
      if (groupVmode == null) {
        break missingId;
      }

      id = R.id.hintContainer;
      RelativeLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.install_hint_arrow_iv;
      ImageView installHintArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (installHintArrowIv == null) {
        break missingId;
      }

      id = R.id.install_hint_close_iv;
      ImageView installHintCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (installHintCloseIv == null) {
        break missingId;
      }

      id = R.id.install_hint_container;
      RelativeLayout installHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (installHintContainer == null) {
        break missingId;
      }

      id = R.id.install_hint_iv;
      ImageView installHintIv = ViewBindings.findChildViewById(rootView, id);
      if (installHintIv == null) {
        break missingId;
      }

      id = R.id.install_hint_tv;
      TextView installHintTv = ViewBindings.findChildViewById(rootView, id);
      if (installHintTv == null) {
        break missingId;
      }

      id = R.id.iv_concern;
      ImageView ivConcern = ViewBindings.findChildViewById(rootView, id);
      if (ivConcern == null) {
        break missingId;
      }

      id = R.id.iv_free_vip_tag;
      ImageView ivFreeVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeVipTag == null) {
        break missingId;
      }

      id = R.id.iv_more_zone;
      ImageView ivMoreZone = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreZone == null) {
        break missingId;
      }

      id = R.id.iv_reserve;
      ImageView ivReserve = ViewBindings.findChildViewById(rootView, id);
      if (ivReserve == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      // The lookup result is typed as GameIconView. A view with this id must be that class or a
      // subclass, or the assignment throws.
      id = R.id.iv_vmode;
      GameIconView ivVmode = ViewBindings.findChildViewById(rootView, id);
      if (ivVmode == null) {
        break missingId;
      }

      id = R.id.iv_vmode_badge;
      ImageView ivVmodeBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivVmodeBadge == null) {
        break missingId;
      }

      id = R.id.ll_update_container;
      ConstraintLayout llUpdateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateContainer == null) {
        break missingId;
      }

      id = R.id.localDownloadButton;
      DownloadButton localDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (localDownloadButton == null) {
        break missingId;
      }

      id = R.id.localDownloadContainer;
      LinearLayout localDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (localDownloadContainer == null) {
        break missingId;
      }

      id = R.id.localDownloadSizeTv;
      TextView localDownloadSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (localDownloadSizeTv == null) {
        break missingId;
      }

      id = R.id.localDownloadTitleTv;
      TextView localDownloadTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (localDownloadTitleTv == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      LinearLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.overlayTv;
      TextView overlayTv = ViewBindings.findChildViewById(rootView, id);
      if (overlayTv == null) {
        break missingId;
      }

      id = R.id.tv_concern;
      TextView tvConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvConcern == null) {
        break missingId;
      }

      id = R.id.tv_enter_game;
      TextView tvEnterGame = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterGame == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_stop_speed;
      TextView tvStopSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSpeed == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_vmode;
      TextView tvVmode = ViewBindings.findChildViewById(rootView, id);
      if (tvVmode == null) {
        break missingId;
      }

      // The lookups typed as plain View accept any widget class with the id. Only a missing id
      // stops binding here.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_guide_end;
      View vGuideEnd = ViewBindings.findChildViewById(rootView, id);
      if (vGuideEnd == null) {
        break missingId;
      }

      id = R.id.v_more_zone;
      View vMoreZone = ViewBindings.findChildViewById(rootView, id);
      if (vMoreZone == null) {
        break missingId;
      }

      id = R.id.v_speed_content;
      View vSpeedContent = ViewBindings.findChildViewById(rootView, id);
      if (vSpeedContent == null) {
        break missingId;
      }

      id = R.id.v_update;
      View vUpdate = ViewBindings.findChildViewById(rootView, id);
      if (vUpdate == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The browser-install hint views are checked last. If only these are absent, every earlier
      // lookup has already run before the block exits.
      id = R.id.browserInstallHintContainer;
      View browserInstallHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (browserInstallHintContainer == null) {
        break missingId;
      }

      id = R.id.browserInstallHintTv;
      TextView browserInstallHintTv = ViewBindings.findChildViewById(rootView, id);
      if (browserInstallHintTv == null) {
        break missingId;
      }

      id = R.id.browserInstallHintCloseIv;
      ImageView browserInstallHintCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (browserInstallHintCloseIv == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. rootView is cast again here and is
      // also passed as contentRoot, which makes the two fields one object.
      return new DetailDownloadItemBinding((ConstraintLayout) rootView, bottomContainer, clSpeed,
          clSpeedContainer, contentRoot, detailProgressbar, downloadTipsLottie, extraOverlayTv,
          gAccelerating, gMoreZone, gUpdate, groupVmode, hintContainer, installHintArrowIv,
          installHintCloseIv, installHintContainer, installHintIv, installHintTv, ivConcern,
          ivFreeVipTag, ivMoreZone, ivReserve, ivSpeed, ivUpdate, ivVmode, ivVmodeBadge,
          llUpdateContainer, localDownloadButton, localDownloadContainer, localDownloadSizeTv,
          localDownloadTitleTv, multiVersionDownloadTv, overlayContainer, overlayTv, tvConcern,
          tvEnterGame, tvReserve, tvSize, tvSpeed, tvStopSpeed, tvUpdate, tvVmode, vDivider,
          vGuideEnd, vMoreZone, vSpeedContent, vUpdate, ivSwitch, tvSwitch, browserInstallHintContainer, browserInstallHintTv, browserInstallHintCloseIv);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // tv_speed is missing, the lookups from tv_stop_speed onward never run. The message then ends
    // in id/tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
