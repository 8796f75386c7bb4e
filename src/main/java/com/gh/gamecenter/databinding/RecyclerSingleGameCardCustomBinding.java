/*
 * Holds references to the nineteen child views of the recycler_single_game_card_custom layout,
 * which has a ConstraintLayout root: a download button with an animation view, a tag container, a
 * game icon, several price, discount, rating and title texts, a Group, a Guideline and plain
 * background views. The two inflate overloads build the tree and pass its root to bind, which
 * callers can also invoke directly on an already inflated root. bind resolves every child in a
 * fixed order and either returns a complete binding or throws NullPointerException naming the
 * first missing id, so bind never returns a binding with a null child field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.common.view.SingleCardTagContainerView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerSingleGameCardCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final LottieAnimationView downloadTipsAnimation;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references rather than containing
   * them, so changing this one view's visibility affects those referenced views together.
   */
  @NonNull
  public final Group welfareGroup;

  @NonNull
  public final SingleCardTagContainerView gameTags;

  /**
   * A Guideline is an invisible anchor that other views in the ConstraintLayout can be constrained
   * to; it draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final GameIconView iconView;

  @NonNull
  public final TextView multiVersionDownloadText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceUnitText;

  @NonNull
  public final TextView rattingText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView todayRecommendText;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View downloadBackgroundView;

  @NonNull
  public final View shadowView;

  /**
   * Arguments come in the order bind resolves them; since many are TextViews, swapping two in a
   * call still compiles and binds the wrong views.
   */
  public RecyclerSingleGameCardCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadButton downloadButton,
      @NonNull LottieAnimationView downloadTipsAnimation, @NonNull Group welfareGroup,
      @NonNull SingleCardTagContainerView gameTags, @NonNull Guideline guideline,
      @NonNull GameIconView iconView, @NonNull TextView multiVersionDownloadText,
      @NonNull TextView descText, @NonNull TextView discountText, @NonNull TextView labelText,
      @NonNull TextView originalPriceText, @NonNull TextView priceText,
      @NonNull TextView priceUnitText, @NonNull TextView rattingText,
      @NonNull TextView titleText, @NonNull TextView todayRecommendText,
      @NonNull View backgroundView, @NonNull View downloadBackgroundView,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadTipsAnimation = downloadTipsAnimation;
    this.welfareGroup = welfareGroup;
    this.gameTags = gameTags;
    this.guideline = guideline;
    this.iconView = iconView;
    this.multiVersionDownloadText = multiVersionDownloadText;
    this.descText = descText;
    this.discountText = discountText;
    this.labelText = labelText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
    this.rattingText = rattingText;
    this.titleText = titleText;
    this.todayRecommendText = todayRecommendText;
    this.backgroundView = backgroundView;
    this.downloadBackgroundView = downloadBackgroundView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSingleGameCardCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSingleGameCardCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the returned view is the layout root that bind casts;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.recycler_single_game_card_custom, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSingleGameCardCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing;
      // btn_download comes first, so it is named ahead of any other absent view.
      id = R.id.btn_download;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // Ids here mix camelCase and snake_case; each R.id name must match the layout's android:id
      // exactly, so renaming one side alone makes bind throw.
      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsAnimation == null) {
        break missingId;
      }

      // The Group is found by its own id like any other view, because it sits in the
      // ConstraintLayout as a child view.
      id = R.id.g_welfare;
      Group welfareGroup = ViewBindings.findChildViewById(rootView, id);
      if (welfareGroup == null) {
        break missingId;
      }

      id = R.id.game_tags;
      SingleCardTagContainerView gameTags = ViewBindings.findChildViewById(rootView, id);
      if (gameTags == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      GameIconView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView priceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitText == null) {
        break missingId;
      }

      id = R.id.tv_ratting;
      TextView rattingText = ViewBindings.findChildViewById(rootView, id);
      if (rattingText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_today_recommend;
      TextView todayRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (todayRecommendText == null) {
        break missingId;
      }

      id = R.id.v_background;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.v_download_background;
      View downloadBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (downloadBackgroundView == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // All nineteen lookups passed, so each argument is non-null; the cast needs the layout root
      // to be a ConstraintLayout.
      return new RecyclerSingleGameCardCustomBinding((ConstraintLayout) rootView, downloadButton,
          downloadTipsAnimation, welfareGroup, gameTags, guideline, iconView,
          multiVersionDownloadText, descText, discountText, labelText, originalPriceText, priceText,
          priceUnitText, rattingText, titleText, todayRecommendText, backgroundView,
          downloadBackgroundView, shadowView);
    }
    // A layout lacking only v_shadow passes the first eighteen checks and leaves id at v_shadow,
    // so the message names v_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
