/*
 * Gives typed access to the views of the game_horizontal_simple_item layout: a LinearLayout root
 * with a download button, its Lottie tip animation, a game icon and several text views. bind finds
 * each child by id in a fixed order and stops at the first one missing, throwing with that id's
 * resource name. inflate builds the layout and delegates to bind. GameHorizontalItemCustomBinding
 * also calls this bind for its included simple-game view, so these ids must exist inside that
 * layout too.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameHorizontalSimpleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameSubtitle;

  @NonNull
  public final TextView downloadTips;

  @NonNull
  public final TextView multiVersionDownloadTv;

  /**
   * Parameter order differs from field order: multiVersionDownloadTv comes before gameSubtitle and
   * downloadTips. All three are TextViews, so a caller that follows field order puts references on
   * the wrong fields with no compile error.
   */
  public GameHorizontalSimpleItemBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadButton downloadButton, @NonNull LottieAnimationView downloadTipsLottie,
      @NonNull GameIconView gameIcon, @NonNull TextView gameName,
      @NonNull TextView multiVersionDownloadTv, @NonNull TextView gameSubtitle, @NonNull TextView downloadTips) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.gameSubtitle = gameSubtitle;
    this.downloadTips = downloadTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHorizontalSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameHorizontalSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.game_horizontal_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHorizontalSimpleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the view that was not
    // found. For example, a layout without gameSubtitle reports that id even though the five views
    // before it were found.
    missingId: {
      id = R.id.download_btn;
      // The result is cast to the variable's type, so a view with this id that is not a
      // DownloadButton raises ClassCastException instead of the missing-view error.
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.game_icon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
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

      id = R.id.gameSubtitle;
      TextView gameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitle == null) {
        break missingId;
      }

      id = R.id.downloadTips;
      TextView downloadTips = ViewBindings.findChildViewById(rootView, id);
      if (downloadTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all seven children are found.
      return new GameHorizontalSimpleItemBinding((LinearLayout) rootView, downloadButton,
          downloadTipsLottie, gameIcon, gameName, multiVersionDownloadTv, gameSubtitle, downloadTips);
    }
    // The message carries the id's package:type/entry name from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
