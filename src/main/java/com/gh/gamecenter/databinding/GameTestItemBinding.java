/*
 * Binds game_test_item, a game list row whose LinearLayout root holds the icon, name, description,
 * labels, test time and type, server type and download views. inflate builds the layout and passes
 * its root to bind. bind looks up fourteen children in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so the result is either fully bound or
 * not created at all. The class holds no state besides these view references.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

public final class GameTestItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * The view under downloadTipsLottie must be a LottieAnimationView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final FrameLayout extendContainer;

  @NonNull
  public final TextView extendContent;

  @NonNull
  public final TextView gameSubtitle;

  /**
   * These field names drop the 2 of the home2_ ids: homeDownloadBtn is found under
   * home2_download_btn, and the same holds for the other home fields, so search by id, not field
   * name, when editing the layout.
   */
  @NonNull
  public final DownloadButton homeDownloadBtn;

  @NonNull
  public final TextView homeGameDes;

  /**
   * Found under home2_game_nameAndsize, whose mixed case survives only as Nameandsize in the field
   * name.
   */
  @NonNull
  public final TextView homeGameNameandsize;

  @NonNull
  public final TextView homeGameServerType;

  @NonNull
  public final GameIconView homeGameThumb;

  @NonNull
  public final LinearLayout homeLabelList;

  @NonNull
  public final TextView homeTestTime;

  @NonNull
  public final TextView homeTestType;

  @NonNull
  public final TextView multiVersionDownloadTv;

  /**
   * Fifteen parameters, root first, in the same order in which bind passes them; swapping two
   * TextView arguments would still compile and would bind the wrong views.
   */
  public GameTestItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull LottieAnimationView downloadTipsLottie,
      @NonNull FrameLayout extendContainer, @NonNull TextView extendContent,
      @NonNull TextView gameSubtitle, @NonNull DownloadButton homeDownloadBtn,
      @NonNull TextView homeGameDes, @NonNull TextView homeGameNameandsize,
      @NonNull TextView homeGameServerType, @NonNull GameIconView homeGameThumb,
      @NonNull LinearLayout homeLabelList, @NonNull TextView homeTestTime,
      @NonNull TextView homeTestType, @NonNull TextView multiVersionDownloadTv) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.downloadTipsLottie = downloadTipsLottie;
    this.extendContainer = extendContainer;
    this.extendContent = extendContent;
    this.gameSubtitle = gameSubtitle;
    this.homeDownloadBtn = homeDownloadBtn;
    this.homeGameDes = homeGameDes;
    this.homeGameNameandsize = homeGameNameandsize;
    this.homeGameServerType = homeGameServerType;
    this.homeGameThumb = homeGameThumb;
    this.homeLabelList = homeLabelList;
    this.homeTestTime = homeTestTime;
    this.homeTestType = homeTestType;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; addView attaches it when asked, and it
    // throws if parent is null.
    View root = inflater.inflate(R.layout.game_test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameTestItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.extend_container;
      FrameLayout extendContainer = ViewBindings.findChildViewById(rootView, id);
      if (extendContainer == null) {
        break missingId;
      }

      id = R.id.extend_content;
      TextView extendContent = ViewBindings.findChildViewById(rootView, id);
      if (extendContent == null) {
        break missingId;
      }

      // The id is gameSubtitleTv while the field is gameSubtitle.
      id = R.id.gameSubtitleTv;
      TextView gameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitle == null) {
        break missingId;
      }

      id = R.id.home2_download_btn;
      DownloadButton homeDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeDownloadBtn == null) {
        break missingId;
      }

      id = R.id.home2_game_des;
      TextView homeGameDes = ViewBindings.findChildViewById(rootView, id);
      if (homeGameDes == null) {
        break missingId;
      }

      id = R.id.home2_game_nameAndsize;
      TextView homeGameNameandsize = ViewBindings.findChildViewById(rootView, id);
      if (homeGameNameandsize == null) {
        break missingId;
      }

      id = R.id.home2_game_server_type;
      TextView homeGameServerType = ViewBindings.findChildViewById(rootView, id);
      if (homeGameServerType == null) {
        break missingId;
      }

      id = R.id.home2_game_thumb;
      GameIconView homeGameThumb = ViewBindings.findChildViewById(rootView, id);
      if (homeGameThumb == null) {
        break missingId;
      }

      id = R.id.home2_label_list;
      LinearLayout homeLabelList = ViewBindings.findChildViewById(rootView, id);
      if (homeLabelList == null) {
        break missingId;
      }

      id = R.id.home2_test_time;
      TextView homeTestTime = ViewBindings.findChildViewById(rootView, id);
      if (homeTestTime == null) {
        break missingId;
      }

      id = R.id.home2_test_type;
      TextView homeTestType = ViewBindings.findChildViewById(rootView, id);
      if (homeTestType == null) {
        break missingId;
      }

      // This last lookup is reached only when all thirteen views above were found.
      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise, after all
      // fourteen lookups have succeeded.
      return new GameTestItemBinding((LinearLayout) rootView, contentContainer, downloadTipsLottie,
          extendContainer, extendContent, gameSubtitle, homeDownloadBtn, homeGameDes,
          homeGameNameandsize, homeGameServerType, homeGameThumb, homeLabelList, homeTestTime,
          homeTestType, multiVersionDownloadTv);
    }
    // The message carries the failed id in package:type/entry form, for example ending in
    // id/home2_test_time when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
