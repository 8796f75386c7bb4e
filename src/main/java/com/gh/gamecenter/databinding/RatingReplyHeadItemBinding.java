/*
 * Binds the rating_reply_head_item layout to typed view fields. The inflate overloads create the
 * view tree, and bind looks up each required child under the root in a fixed order. bind then
 * passes those views positionally to the constructor. The first lookup that returns null aborts
 * bind with a NullPointerException carrying that view's resource name. A returned instance
 * therefore has every field set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class RatingReplyHeadItemBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout only after all lookups succeed, so a wrong root
   * type shows up as ClassCastException, not as a missing-ID error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final DownloadButton gameDownload;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final RelativeLayout gameIconContainer;

  @NonNull
  public final TextView gameInfo;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView multiVersionDownloadTv;

  /**
   * Declared before serverType, but the constructor takes serverType first and gameDesTv last;
   * since both are TextView, the order of the arguments, not of the fields, decides which view
   * lands here.
   */
  @NonNull
  public final TextView gameDesTv;

  @NonNull
  public final TextView serverType;

  /**
   * Only stores references; argument order differs from field declaration order at the last two
   * TextView parameters.
   */
  public RatingReplyHeadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull View divider,
      @NonNull LottieAnimationView downloadTipsLottie, @NonNull DownloadButton gameDownload,
      @NonNull GameIconView gameIcon, @NonNull RelativeLayout gameIconContainer,
      @NonNull TextView gameInfo, @NonNull TextView gameName,
      @NonNull TextView multiVersionDownloadTv, @NonNull TextView serverType, @NonNull TextView gameDesTv) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gameDownload = gameDownload;
    this.gameIcon = gameIcon;
    this.gameIconContainer = gameIconContainer;
    this.gameInfo = gameInfo;
    this.gameName = gameName;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.serverType = serverType;
    this.gameDesTv = gameDesTv;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingReplyHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingReplyHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachToRoot false makes inflate return the layout
    // root, which is what bind needs.
    View root = inflater.inflate(R.layout.rating_reply_head_item, parent, false);
    // Attaching happens here, only on request, so bind gets the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingReplyHeadItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.game_download;
      DownloadButton gameDownload = ViewBindings.findChildViewById(rootView, id);
      if (gameDownload == null) {
        break missingId;
      }

      id = R.id.game_icon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gameIconContainer;
      RelativeLayout gameIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameIconContainer == null) {
        break missingId;
      }

      id = R.id.game_info;
      TextView gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      id = R.id.server_type;
      TextView serverType = ViewBindings.findChildViewById(rootView, id);
      if (serverType == null) {
        break missingId;
      }

      id = R.id.gameDesTv;
      TextView gameDesTv = ViewBindings.findChildViewById(rootView, id);
      if (gameDesTv == null) {
        break missingId;
      }

      // The call passes serverType before gameDesTv to match the constructor's parameter order,
      // not the field order.
      return new RatingReplyHeadItemBinding((ConstraintLayout) rootView, contentContainer, divider,
          downloadTipsLottie, gameDownload, gameIcon, gameIconContainer, gameInfo, gameName,
          multiVersionDownloadTv, serverType, gameDesTv);
    }
    // For example, if gameDesTv is absent, every earlier lookup succeeds, id is R.id.gameDesTv,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
