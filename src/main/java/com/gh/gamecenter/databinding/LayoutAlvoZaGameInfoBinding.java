/*
 * Binds the layout_my_halo_game_info view tree, rooted at a ConstraintLayout, to fifteen typed
 * child fields. Both inflate overloads build the tree and pass it to bind. bind resolves every
 * child by id in declaration order and constructs the holder only when all fifteen are found. A
 * failed lookup stops the chain and throws a NullPointerException naming that id, so callers
 * holding an instance can rely on every field being non-null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAlvoZaGameInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to add to a parent or set as content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * The view found under download_btn must be a DownloadButton, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final LinearLayout gameDesContainer;

  @NonNull
  public final TextView gameDesTv;

  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final LinearLayout gameNameContainer;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView multiVersionDownloadTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView wifiAutoDownloadTv;

  /**
   * Plain View reference, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View zoneDivider;

  /**
   * Takes the sixteen views positionally, and several share a type, so swapping two TextView
   * arguments compiles but wires the fields wrongly. bind passes them in the order declared here.
   */
  public LayoutAlvoZaGameInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull DownloadButton downloadBtn,
      @NonNull LottieAnimationView downloadTipsLottie, @NonNull LinearLayout gameDesContainer,
      @NonNull TextView gameDesTv, @NonNull GameIconView gameIconView,
      @NonNull LinearLayout gameNameContainer, @NonNull TextView gameNameTv,
      @NonNull TextView gameSubtitleTv, @NonNull ImageView moreIv,
      @NonNull TextView multiVersionDownloadTv, @NonNull TextView tagTv, @NonNull TextView tvSpeed,
      @NonNull TextView wifiAutoDownloadTv, @NonNull View zoneDivider) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.downloadBtn = downloadBtn;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gameDesContainer = gameDesContainer;
    this.gameDesTv = gameDesTv;
    this.gameIconView = gameIconView;
    this.gameNameContainer = gameNameContainer;
    this.gameNameTv = gameNameTv;
    this.gameSubtitleTv = gameSubtitleTv;
    this.moreIv = moreIv;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.tagTv = tagTv;
    this.tvSpeed = tvSpeed;
    this.wifiAutoDownloadTv = wifiAutoDownloadTv;
    this.zoneDivider = zoneDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlvoZaGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlvoZaGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent only supplies layout params. When
    // attachToParent is true the root is added below, which needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_my_halo_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlvoZaGameInfoBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      // Resource id download_btn maps to field downloadBtn; the lookup uses the XML id, so the two
      // names may differ.
      id = R.id.download_btn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.gameDesContainer;
      LinearLayout gameDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameDesContainer == null) {
        break missingId;
      }

      id = R.id.gameDesTv;
      TextView gameDesTv = ViewBindings.findChildViewById(rootView, id);
      if (gameDesTv == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameNameContainer;
      LinearLayout gameNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameNameContainer == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // tv_speed is the only other underscore id, bound to tvSpeed.
      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.wifiAutoDownloadTv;
      TextView wifiAutoDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiAutoDownloadTv == null) {
        break missingId;
      }

      // Last lookup; a failure here reports zoneDivider only after all fourteen earlier children
      // were found.
      id = R.id.zoneDivider;
      View zoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (zoneDivider == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after all lookups succeed.
      return new LayoutAlvoZaGameInfoBinding((ConstraintLayout) rootView, arrowIv, downloadBtn,
          downloadTipsLottie, gameDesContainer, gameDesTv, gameIconView, gameNameContainer,
          gameNameTv, gameSubtitleTv, moreIv, multiVersionDownloadTv, tagTv, tvSpeed,
          wifiAutoDownloadTv, zoneDivider);
    }
    // id holds the first null lookup. For example, a missing gameDesTv yields a message naming
    // gameDesTv, and gameIconView onward stays unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
