/*
 * Holds typed references to the views of one large-image slide item whose root is a card. The card
 * comes from inflating its layout or from an already inflated view. Both inflate overloads end in
 * bind, which looks up twenty-three required child views by id in a fixed order and throws on the
 * first one that is absent, so a returned binding never holds a null view. All fields are final
 * and set once in the constructor, so each binding stays tied to the single view tree it was built
 * from.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerFoldSlideLargeImageItemBinding implements ViewBinding {
  /**
   * Top view of the item and the value getRoot returns; bind fills it with the very view it was
   * given, after casting it to CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Same object as rootView: bind casts the root to CardView and passes it for both arguments, so
   * no separate child card is searched for under this name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LottieAnimationView downloadTipsLottie;

  @NonNull
  public final LinearLayout gStar;

  @NonNull
  public final TextView gamePlayCount;

  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final GameTagContainerView llLabel;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView multiVersionDownloadTv;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceImage;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomBackground;

  @NonNull
  public final View vCover;

  @NonNull
  public final View vGradient;

  @NonNull
  public final TextView downloadStatusTips;

  @NonNull
  public final TextView downloadTips;

  /**
   * Stores each view exactly as given without checking it; bind only calls this after every lookup
   * succeeded, so a caller building a binding directly must supply non-null views itself to keep
   * the non-null promise of the fields.
   */
  public RecyclerFoldSlideLargeImageItemBinding(@NonNull CardView rootView,
      @NonNull DownloadButton btnDownload, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout content, @NonNull CardView cardView,
      @NonNull LottieAnimationView downloadTipsLottie, @NonNull LinearLayout gStar,
      @NonNull TextView gamePlayCount, @NonNull GameIconView ivIcon, @NonNull ImageView ivStar,
      @NonNull GameTagContainerView llLabel, @NonNull LinearLayout llTitle,
      @NonNull TextView multiVersionDownloadTv, @NonNull SimpleDraweeView poster,
      @NonNull Space spaceBottom, @NonNull Space spaceImage, @NonNull TextView tvBubble,
      @NonNull TextView tvStar, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vBottomBackground, @NonNull View vCover, @NonNull View vGradient, @NonNull TextView downloadStatusTips, @NonNull TextView downloadTips) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.clContainer = clContainer;
    this.content = content;
    this.cardView = cardView;
    this.downloadTipsLottie = downloadTipsLottie;
    this.gStar = gStar;
    this.gamePlayCount = gamePlayCount;
    this.ivIcon = ivIcon;
    this.ivStar = ivStar;
    this.llLabel = llLabel;
    this.llTitle = llTitle;
    this.multiVersionDownloadTv = multiVersionDownloadTv;
    this.poster = poster;
    this.spaceBottom = spaceBottom;
    this.spaceImage = spaceImage;
    this.tvBubble = tvBubble;
    this.tvStar = tvStar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vBottomBackground = vBottomBackground;
    this.vCover = vCover;
    this.vGradient = vGradient;
    this.downloadStatusTips = downloadStatusTips;
    this.downloadTips = downloadTips;
  }

  /**
   * Gives the card at the top of the item, which is the view a caller adds to a container or
   * shows; it is the same instance as the cardView field.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout params from a
   * container and is left unattached.
   */
  @NonNull
  public static RecyclerFoldSlideLargeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that a non-null parent only supplies layout params, then
   * adds the root itself when attachToParent is true; parent must be non-null in that case or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static RecyclerFoldSlideLargeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_fold_slide_large_image_item, parent, false);
    // Attaching here instead of inside LayoutInflater.inflate keeps the inflated item as the root
    // handed to bind, since inflating with attach true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required child that is missing, and a
   * ClassCastException if rootView is not a CardView. Example: if btn_download and cl_container
   * are found but content is not, id holds R.id.content at the break and the message names that
   * resource, even when later views are missing too.
   */
  @NonNull
  public static RecyclerFoldSlideLargeImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that could not be found.
    int id;
    // Each lookup assigns id before searching, so on any break id names exactly the view that just
    // failed; falling through to the return means all were found.
    missingId: {
      id = R.id.btn_download;
      DownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast rather than searched for because it is the card itself; the cast sits
      // after the first three lookups, so a root of another type throws here only once those three
      // views exist, ahead of any later missing id.
      CardView cardView = (CardView) rootView;

      id = R.id.downloadTipsLottie;
      LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsLottie == null) {
        break missingId;
      }

      id = R.id.g_star;
      LinearLayout gStar = ViewBindings.findChildViewById(rootView, id);
      if (gStar == null) {
        break missingId;
      }

      id = R.id.game_play_count;
      TextView gamePlayCount = ViewBindings.findChildViewById(rootView, id);
      if (gamePlayCount == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      GameIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_label;
      GameTagContainerView llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.multiVersionDownloadTv;
      TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (multiVersionDownloadTv == null) {
        break missingId;
      }

      id = R.id.poster;
      SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_image;
      Space spaceImage = ViewBindings.findChildViewById(rootView, id);
      if (spaceImage == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_background;
      View vBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBackground == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      id = R.id.v_gradient;
      View vGradient = ViewBindings.findChildViewById(rootView, id);
      if (vGradient == null) {
        break missingId;
      }

      id = R.id.downloadStatusTips;
      TextView downloadStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusTips == null) {
        break missingId;
      }

      id = R.id.downloadTips;
      TextView downloadTips = ViewBindings.findChildViewById(rootView, id);
      if (downloadTips == null) {
        break missingId;
      }

      // This cast repeats the one made for cardView, so the rootView and cardView fields end up
      // holding the same card.
      return new RecyclerFoldSlideLargeImageItemBinding((CardView) rootView, btnDownload,
          clContainer, content, cardView, downloadTipsLottie, gStar, gamePlayCount, ivIcon, ivStar,
          llLabel, llTitle, multiVersionDownloadTv, poster, spaceBottom, spaceImage, tvBubble,
          tvStar, tvSubTitle, tvTitle, vBottomBackground, vCover, vGradient, downloadStatusTips, downloadTips);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so code that wants to handle a layout lacking a required
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
