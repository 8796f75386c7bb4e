/*
 * Builds one game list row in code as a ConstraintLayout: a 64dp icon on the start side, a 56x28dp
 * download button on the end side, and between them a middle column laid out around an invisible
 * Space. The constructor first calls the create* factories to build every child and store it in a
 * field. It then attaches each child with constraints that refer to the other children by id, so
 * every field must be filled before any layout params name it. Many of the optional labels, the
 * badge and the animation start GONE. The getters and setters only read or swap field references;
 * the view tree is fixed once the constructor returns.
 */
package com.gh.gamecenter.game.vertical;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.LayoutGameItemSellingPointBinding;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import splitties.views.ViewIdsKt;
import splitties.views.dsl.constraintlayout.ConstraintLayoutKt;
import splitties.views.dsl.core.Ui;
import splitties.views.dsl.core.ContextWrappingKt;
import splitties.views.dsl.core.ViewFactoryKt;

/**
 * Meets the splitties Ui contract through getCtx and getRoot; each of the other view fields also
 * has a get/set pair further down.
 */
public final class GameItemUi implements Ui {
   /**
    * The caller's context, returned unchanged by getCtx. The create* factories build their views
    * from it, while the Space and the selling-point binding are built from the root's own context.
    */
   public final Context context;
   /**
    * Assigned as the constructor's last step, after every child has been attached.
    */
   public final ConstraintLayout root;
   public GameIconView iconView;
   public TextView serverTypeTv;
   public TextView nameTv;
   public TextView subtitleTv;
   public TextView adLabelTv;
   public LinearLayout infoRow;
   public DownloadButton downloadButton;
   public TextView multiVersionTv;
   public LottieAnimationView downloadTipsLottie;
   public TextView desTv;
   public TextView ratingTv;
   public SimpleDraweeView recommendIv;
   public TextView recommendTv;
   public TextView playCountTv;
   public GameTagContainerView labelList;
   /**
    * Holds no content and is never drawn; it serves as the anchor of the middle column. It spans
    * from 12dp past the icon's end to 8dp before the button's start, and the rating, description,
    * recommend badge, info row, play count, tags and selling point all take their horizontal
    * bounds from it.
    */
   public Space desSpace;
   public ConstraintLayout recommendContainer;
   /**
    * Inflated with no parent, so any layout params declared on its root in XML are not used; the
    * constructor supplies ConstraintLayout params for that root instead.
    */
   public LayoutGameItemSellingPointBinding sellingPointBinding;

   public GameItemUi(Context ctx) {
      this.context = ctx;
      // The theme resource id passed to wrapCtxIfNeeded is 0 here and at every later call in this
      // class.
      Context wrappedContext = ContextWrappingKt.wrapCtxIfNeeded(this.getCtx(), 0);
      ConstraintLayout layout = new ConstraintLayout(wrappedContext);
      // The root is left with View.NO_ID. No child constrains against the root by id; parent
      // constraints are written as 0, the ConstraintLayout parent id.
      layout.setId(-1);
      // Every dp value in this class is converted the same way: dp times display density,
      // truncated toward zero by the int cast. For example, 16dp at density 2.75 gives 44px of
      // padding on each side, and at 2.625 gives 42px.
      int padding = (int)((float)16 * layout.getContext().getResources().getDisplayMetrics().density);
      layout.setPadding(padding, padding, padding, padding);
      this.iconView = this.createIconView();
      this.serverTypeTv = this.createServerTypeView();
      this.nameTv = this.createNameView();
      this.subtitleTv = this.createSubtitleView();
      this.adLabelTv = this.createAdLabelView();
      // Must run after the four create calls above it, because createInfoRow adds nameTv,
      // subtitleTv, serverTypeTv and adLabelTv as its children; in any earlier position those
      // fields would still be null when handed to addView.
      this.infoRow = this.createInfoRow();
      this.downloadButton = this.createDownloadButton();
      this.multiVersionTv = this.createMultiVersionView();
      this.downloadTipsLottie = this.createDownloadTipsLottie();
      this.desTv = this.createDesView();
      this.ratingTv = this.createRatingView();
      // recommendIv and recommendTv are both assigned here, ahead of createRecommendContainer,
      // which places both of them inside the badge.
      SimpleDraweeView recommendImage = new SimpleDraweeView(this.getCtx());
      recommendImage.setId(R.id.recommendIv);
      this.recommendIv = recommendImage;
      this.recommendTv = this.createRecommendView();
      this.playCountTv = this.createPlayCountView();
      GameTagContainerView tagContainer = new GameTagContainerView(this.getCtx());
      tagContainer.setId(R.id.label_list);
      this.labelList = tagContainer;
      Context spaceContext = layout.getContext();
      // The Space comes from the splitties view factory. Like the factory-built TextViews below,
      // it is first given no id and then its resource id.
      View spaceView = ViewFactoryKt.getViewFactory(spaceContext).invoke(Space.class, ContextWrappingKt.wrapCtxIfNeeded(spaceContext, 0));
      spaceView.setId(-1);
      Space space = (Space)spaceView;
      space.setId(R.id.gameDesSpace);
      this.desSpace = space;
      // Reads the recommendIv and recommendTv fields, so this call has to stay after both are set.
      this.recommendContainer = this.createRecommendContainer();
      // Inflated from the root's context; its root view is attached near the end of the
      // constructor with params built here rather than from XML.
      LayoutGameItemSellingPointBinding binding = LayoutGameItemSellingPointBinding.inflate(LayoutInflater.from(layout.getContext()));
      this.sellingPointBinding = binding;

      // Each constraint below keeps the margins (and gone margins) that were already set on the params.
      GameIconView icon = this.iconView;
      // The icon is a fixed 64x64dp square pinned to the parent's top, bottom and start. With both
      // vertical edges pinned, it sits centered vertically whenever the row's content area is
      // taller than 64dp.
      int iconSize = (int)((float)64 * layout.getContext().getResources().getDisplayMetrics().density);
      ConstraintLayout.LayoutParams iconParams = ConstraintLayoutKt.lParams(layout, iconSize, (int)((float)64 * layout.getContext().getResources().getDisplayMetrics().density));
      int topMargin = iconParams.topMargin;
      iconParams.topToTop = 0;
      iconParams.topMargin = topMargin;
      int bottomMargin = iconParams.bottomMargin;
      iconParams.bottomToBottom = 0;
      iconParams.bottomMargin = bottomMargin;
      // getMarginStart and setMarginStart exist from API 17. Below that the code falls back to
      // leftMargin, and rightMargin for the end side; the same split repeats for every start and
      // end margin and padding in this class.
      int sdk = Build.VERSION.SDK_INT;
      int marginStart;
      if (sdk >= 17) {
         marginStart = iconParams.getMarginStart();
      } else {
         marginStart = iconParams.leftMargin;
      }

      iconParams.startToStart = 0;
      if (sdk >= 17) {
         iconParams.setMarginStart(marginStart);
      } else {
         iconParams.leftMargin = marginStart;
      }

      // validate() recomputes the params' internal state from the fields written directly above.
      // Every child here gets this call before addView, because the constraint fields are set as
      // plain fields and not through setters.
      iconParams.validate();
      layout.addView(icon, iconParams);

      // Pinned to the parent's top, end and bottom, the 56x28dp button sits centered vertically at
      // the end edge, inside the 16dp padding.
      DownloadButton button = this.downloadButton;
      int buttonWidth = (int)((float)56 * layout.getContext().getResources().getDisplayMetrics().density);
      ConstraintLayout.LayoutParams buttonParams = ConstraintLayoutKt.lParams(layout, buttonWidth, (int)((float)28 * layout.getContext().getResources().getDisplayMetrics().density));
      topMargin = buttonParams.topMargin;
      buttonParams.topToTop = 0;
      buttonParams.topMargin = topMargin;
      int marginEnd;
      if (sdk >= 17) {
         marginEnd = buttonParams.getMarginEnd();
      } else {
         marginEnd = buttonParams.rightMargin;
      }

      buttonParams.endToEnd = 0;
      if (sdk >= 17) {
         buttonParams.setMarginEnd(marginEnd);
      } else {
         buttonParams.rightMargin = marginEnd;
      }

      bottomMargin = buttonParams.bottomMargin;
      buttonParams.bottomToBottom = 0;
      buttonParams.bottomMargin = bottomMargin;
      buttonParams.validate();
      layout.addView(button, buttonParams);

      // Wrap width and 28dp tall, with all four sides tied to the matching edges of the download
      // button. It is therefore centered on the button and has the same height; text wider than
      // the button spreads past both sides equally.
      TextView multiVersion = this.multiVersionTv;
      ConstraintLayout.LayoutParams multiVersionParams = ConstraintLayoutKt.lParams(layout, -2, (int)((float)28 * layout.getContext().getResources().getDisplayMetrics().density));
      topMargin = multiVersionParams.topMargin;
      int goneMargin = multiVersionParams.goneTopMargin;
      // getExistingOrNewId returns the button's id, which is download_btn from
      // createDownloadButton. It would assign a generated id only if the view had none.
      multiVersionParams.topToTop = ViewIdsKt.getExistingOrNewId(this.downloadButton);
      multiVersionParams.topMargin = topMargin;
      multiVersionParams.goneTopMargin = goneMargin;
      bottomMargin = multiVersionParams.bottomMargin;
      goneMargin = multiVersionParams.goneBottomMargin;
      multiVersionParams.bottomToBottom = ViewIdsKt.getExistingOrNewId(this.downloadButton);
      multiVersionParams.bottomMargin = bottomMargin;
      multiVersionParams.goneBottomMargin = goneMargin;
      if (sdk >= 17) {
         marginStart = multiVersionParams.getMarginStart();
      } else {
         marginStart = multiVersionParams.leftMargin;
      }

      goneMargin = multiVersionParams.goneStartMargin;
      multiVersionParams.startToStart = ViewIdsKt.getExistingOrNewId(this.downloadButton);
      if (sdk >= 17) {
         multiVersionParams.setMarginStart(marginStart);
      } else {
         multiVersionParams.leftMargin = marginStart;
      }

      multiVersionParams.goneStartMargin = goneMargin;
      if (sdk >= 17) {
         marginEnd = multiVersionParams.getMarginEnd();
      } else {
         marginEnd = multiVersionParams.rightMargin;
      }

      goneMargin = multiVersionParams.goneEndMargin;
      multiVersionParams.endToEnd = ViewIdsKt.getExistingOrNewId(this.downloadButton);
      if (sdk >= 17) {
         multiVersionParams.setMarginEnd(marginEnd);
      } else {
         multiVersionParams.rightMargin = marginEnd;
      }

      multiVersionParams.goneEndMargin = goneMargin;
      multiVersionParams.validate();
      layout.addView(multiVersion, multiVersionParams);

      // A 16dp square aligned to the download button's top and end edges, so it sits at the
      // button's top-end corner.
      LottieAnimationView lottie = this.downloadTipsLottie;
      int lottieSize = (int)((float)16 * layout.getContext().getResources().getDisplayMetrics().density);
      ConstraintLayout.LayoutParams lottieParams = ConstraintLayoutKt.lParams(layout, lottieSize, (int)((float)16 * layout.getContext().getResources().getDisplayMetrics().density));
      topMargin = lottieParams.topMargin;
      goneMargin = lottieParams.goneTopMargin;
      lottieParams.topToTop = ViewIdsKt.getExistingOrNewId(this.downloadButton);
      lottieParams.topMargin = topMargin;
      lottieParams.goneTopMargin = goneMargin;
      if (sdk >= 17) {
         marginEnd = lottieParams.getMarginEnd();
      } else {
         marginEnd = lottieParams.rightMargin;
      }

      goneMargin = lottieParams.goneEndMargin;
      lottieParams.endToEnd = ViewIdsKt.getExistingOrNewId(this.downloadButton);
      if (sdk >= 17) {
         lottieParams.setMarginEnd(marginEnd);
      } else {
         lottieParams.rightMargin = marginEnd;
      }

      lottieParams.goneEndMargin = goneMargin;
      // Overwrites the top margin restored just above with -8dp, for example -24px at density 3.0
      // or -22px at density 2.75. The negative value asks for the animation to rise 8dp above the
      // button's top edge.
      lottieParams.topMargin = (int)((float)-8 * layout.getContext().getResources().getDisplayMetrics().density);
      lottieParams.validate();
      layout.addView(lottie, lottieParams);

      Space desSpaceView = this.desSpace;
      // Width 0 means match constraints, so the Space fills the gap between the icon and the
      // button minus the two margins. On a 360dp-wide root that is 360 - 32 padding - 64 icon - 12
      // - 8 - 56 button = 188dp. Its height is fixed at 28dp.
      ConstraintLayout.LayoutParams spaceParams = ConstraintLayoutKt.lParams(layout, 0, (int)((float)28 * layout.getContext().getResources().getDisplayMetrics().density));
      int margin = (int)((float)12 * layout.getContext().getResources().getDisplayMetrics().density);
      goneMargin = spaceParams.goneStartMargin;
      spaceParams.startToEnd = ViewIdsKt.getExistingOrNewId(this.iconView);
      if (sdk >= 17) {
         spaceParams.setMarginStart(margin);
      } else {
         spaceParams.leftMargin = margin;
      }

      spaceParams.goneStartMargin = goneMargin;
      margin = (int)((float)8 * layout.getContext().getResources().getDisplayMetrics().density);
      goneMargin = spaceParams.goneEndMargin;
      spaceParams.endToStart = ViewIdsKt.getExistingOrNewId(this.downloadButton);
      if (sdk >= 17) {
         spaceParams.setMarginEnd(margin);
      } else {
         spaceParams.rightMargin = margin;
      }

      spaceParams.goneEndMargin = goneMargin;
      topMargin = spaceParams.topMargin;
      goneMargin = spaceParams.goneTopMargin;
      // Starts the vertical chain infoRow, desSpace, labelList, which is bounded by the icon's top
      // and bottom. createInfoRow sets no id on the row, so this call gives infoRow a generated
      // id.
      spaceParams.topToBottom = ViewIdsKt.getExistingOrNewId(this.infoRow);
      spaceParams.topMargin = topMargin;
      spaceParams.goneTopMargin = goneMargin;
      bottomMargin = spaceParams.bottomMargin;
      goneMargin = spaceParams.goneBottomMargin;
      // Together with labelList's topToBottom below, this closes the chain link between the Space
      // and the tags. The selling point and play count views also hang below the Space, but they
      // are not chain members, because the Space's bottom links only to labelList.
      spaceParams.bottomToTop = ViewIdsKt.getExistingOrNewId(this.labelList);
      spaceParams.bottomMargin = bottomMargin;
      spaceParams.goneBottomMargin = goneMargin;
      spaceParams.validate();
      layout.addView(desSpaceView, spaceParams);

      TextView rating = this.ratingTv;
      // The rating and description form a horizontal chain inside the Space. Rating starts at the
      // Space's start and ends at desTv's start, and desTv starts at rating's end and ends at the
      // Space's end. Both are centered vertically on the 28dp Space.
      ConstraintLayout.LayoutParams ratingParams = ConstraintLayoutKt.lParams(layout, -2, -2);
      // Value 2 is CHAIN_PACKED, set on the chain head. desTv has width 0, so it takes all width
      // the rating text leaves, and the rating stays flush with the Space's start.
      ratingParams.horizontalChainStyle = 2;
      if (sdk >= 17) {
         marginStart = ratingParams.getMarginStart();
      } else {
         marginStart = ratingParams.leftMargin;
      }

      goneMargin = ratingParams.goneStartMargin;
      ratingParams.startToStart = ViewIdsKt.getExistingOrNewId(this.desSpace);
      if (sdk >= 17) {
         ratingParams.setMarginStart(marginStart);
      } else {
         ratingParams.leftMargin = marginStart;
      }

      ratingParams.goneStartMargin = goneMargin;
      if (sdk >= 17) {
         marginEnd = ratingParams.getMarginEnd();
      } else {
         marginEnd = ratingParams.rightMargin;
      }

      goneMargin = ratingParams.goneEndMargin;
      ratingParams.endToStart = ViewIdsKt.getExistingOrNewId(this.desTv);
      if (sdk >= 17) {
         ratingParams.setMarginEnd(marginEnd);
      } else {
         ratingParams.rightMargin = marginEnd;
      }

      ratingParams.goneEndMargin = goneMargin;
      topMargin = ratingParams.topMargin;
      goneMargin = ratingParams.goneTopMargin;
      ratingParams.topToTop = ViewIdsKt.getExistingOrNewId(this.desSpace);
      ratingParams.topMargin = topMargin;
      ratingParams.goneTopMargin = goneMargin;
      bottomMargin = ratingParams.bottomMargin;
      goneMargin = ratingParams.goneBottomMargin;
      ratingParams.bottomToBottom = ViewIdsKt.getExistingOrNewId(this.desSpace);
      ratingParams.bottomMargin = bottomMargin;
      ratingParams.goneBottomMargin = goneMargin;
      ratingParams.validate();
      layout.addView(rating, ratingParams);

      TextView des = this.desTv;
      // Match-constraint width: a long description is cut to one line with an ellipsis by
      // createDesView instead of pushing the rating aside.
      ConstraintLayout.LayoutParams desParams = ConstraintLayoutKt.lParams(layout, 0, -2);
      if (sdk >= 17) {
         marginStart = desParams.getMarginStart();
      } else {
         marginStart = desParams.leftMargin;
      }

      goneMargin = desParams.goneStartMargin;
      desParams.startToEnd = ViewIdsKt.getExistingOrNewId(this.ratingTv);
      if (sdk >= 17) {
         desParams.setMarginStart(marginStart);
      } else {
         desParams.leftMargin = marginStart;
      }

      desParams.goneStartMargin = goneMargin;
      if (sdk >= 17) {
         marginEnd = desParams.getMarginEnd();
      } else {
         marginEnd = desParams.rightMargin;
      }

      goneMargin = desParams.goneEndMargin;
      desParams.endToEnd = ViewIdsKt.getExistingOrNewId(this.desSpace);
      if (sdk >= 17) {
         desParams.setMarginEnd(marginEnd);
      } else {
         desParams.rightMargin = marginEnd;
      }

      desParams.goneEndMargin = goneMargin;
      topMargin = desParams.topMargin;
      goneMargin = desParams.goneTopMargin;
      desParams.topToTop = ViewIdsKt.getExistingOrNewId(this.desSpace);
      desParams.topMargin = topMargin;
      desParams.goneTopMargin = goneMargin;
      bottomMargin = desParams.bottomMargin;
      goneMargin = desParams.goneBottomMargin;
      desParams.bottomToBottom = ViewIdsKt.getExistingOrNewId(this.desSpace);
      desParams.bottomMargin = bottomMargin;
      desParams.goneBottomMargin = goneMargin;
      desParams.validate();
      layout.addView(des, desParams);

      ConstraintLayout recommend = this.recommendContainer;
      // Wrap width, 18dp tall, and bounded on both sides by the Space. It has a top constraint to
      // the Space's top but no bottom constraint, so it overlays the same band as the rating and
      // description row.
      ConstraintLayout.LayoutParams recommendParams = ConstraintLayoutKt.lParams(layout, -2, (int)((float)18 * layout.getContext().getResources().getDisplayMetrics().density));
      if (sdk >= 17) {
         marginStart = recommendParams.getMarginStart();
      } else {
         marginStart = recommendParams.leftMargin;
      }

      goneMargin = recommendParams.goneStartMargin;
      recommendParams.startToStart = ViewIdsKt.getExistingOrNewId(this.desSpace);
      if (sdk >= 17) {
         recommendParams.setMarginStart(marginStart);
      } else {
         recommendParams.leftMargin = marginStart;
      }

      recommendParams.goneStartMargin = goneMargin;
      if (sdk >= 17) {
         marginEnd = recommendParams.getMarginEnd();
      } else {
         marginEnd = recommendParams.rightMargin;
      }

      goneMargin = recommendParams.goneEndMargin;
      recommendParams.endToEnd = ViewIdsKt.getExistingOrNewId(this.desSpace);
      if (sdk >= 17) {
         recommendParams.setMarginEnd(marginEnd);
      } else {
         recommendParams.rightMargin = marginEnd;
      }

      recommendParams.goneEndMargin = goneMargin;
      topMargin = recommendParams.topMargin;
      goneMargin = recommendParams.goneTopMargin;
      recommendParams.topToTop = ViewIdsKt.getExistingOrNewId(this.desSpace);
      recommendParams.topMargin = topMargin;
      recommendParams.goneTopMargin = goneMargin;
      // Replaces the restored top margin with 3dp, so the 18dp badge spans 3dp to 21dp of the 28dp
      // Space. constrainedWidth caps its wrap width at the Space's width, and bias 0 keeps it at
      // the start.
      recommendParams.topMargin = (int)((float)3 * layout.getContext().getResources().getDisplayMetrics().density);
      recommendParams.constrainedWidth = true;
      recommendParams.horizontalBias = 0.0F;
      recommendParams.validate();
      layout.addView(recommend, recommendParams);

      GameTagContainerView labels = this.labelList;
      // Width 0: the tags fill from the play count's end to the Space's end. Vertically they run
      // from the Space's bottom to the icon's bottom as the last chain member.
      ConstraintLayout.LayoutParams labelParams = ConstraintLayoutKt.lParams(layout, 0, -2);
      topMargin = labelParams.topMargin;
      goneMargin = labelParams.goneTopMargin;
      labelParams.topToBottom = ViewIdsKt.getExistingOrNewId(this.desSpace);
      labelParams.topMargin = topMargin;
      labelParams.goneTopMargin = goneMargin;
      bottomMargin = labelParams.bottomMargin;
      goneMargin = labelParams.goneBottomMargin;
      labelParams.bottomToBottom = ViewIdsKt.getExistingOrNewId(this.iconView);
      labelParams.bottomMargin = bottomMargin;
      labelParams.goneBottomMargin = goneMargin;
      if (sdk >= 17) {
         marginStart = labelParams.getMarginStart();
      } else {
         marginStart = labelParams.leftMargin;
      }

      goneMargin = labelParams.goneStartMargin;
      // Paired with playCountTv's endToStart, this forms a second horizontal chain of default
      // style. While the play count is GONE, as createPlayCountView leaves it, the count collapses
      // and the tags begin where the Space begins.
      labelParams.startToEnd = ViewIdsKt.getExistingOrNewId(this.playCountTv);
      if (sdk >= 17) {
         labelParams.setMarginStart(marginStart);
      } else {
         labelParams.leftMargin = marginStart;
      }

      labelParams.goneStartMargin = goneMargin;
      if (sdk >= 17) {
         marginEnd = labelParams.getMarginEnd();
      } else {
         marginEnd = labelParams.rightMargin;
      }

      goneMargin = labelParams.goneEndMargin;
      labelParams.endToEnd = ViewIdsKt.getExistingOrNewId(this.desSpace);
      if (sdk >= 17) {
         labelParams.setMarginEnd(marginEnd);
      } else {
         labelParams.rightMargin = marginEnd;
      }

      labelParams.goneEndMargin = goneMargin;
      labelParams.orientation = 0;
      labelParams.validate();
      layout.addView(labels, labelParams);

      // Uses the same start, end, top and bottom anchors as labelList, so the selling point and
      // the tags occupy one slot and overlap when both are visible.
      LinearLayout sellingPointRoot = this.sellingPointBinding.getRoot();
      ConstraintLayout.LayoutParams sellingPointParams = ConstraintLayoutKt.lParams(layout, 0, -2);
      topMargin = sellingPointParams.topMargin;
      goneMargin = sellingPointParams.goneTopMargin;
      sellingPointParams.topToBottom = ViewIdsKt.getExistingOrNewId(this.desSpace);
      sellingPointParams.topMargin = topMargin;
      sellingPointParams.goneTopMargin = goneMargin;
      bottomMargin = sellingPointParams.bottomMargin;
      goneMargin = sellingPointParams.goneBottomMargin;
      sellingPointParams.bottomToBottom = ViewIdsKt.getExistingOrNewId(this.iconView);
      sellingPointParams.bottomMargin = bottomMargin;
      sellingPointParams.goneBottomMargin = goneMargin;
      if (sdk >= 17) {
         marginStart = sellingPointParams.getMarginStart();
      } else {
         marginStart = sellingPointParams.leftMargin;
      }

      goneMargin = sellingPointParams.goneStartMargin;
      sellingPointParams.startToEnd = ViewIdsKt.getExistingOrNewId(this.playCountTv);
      if (sdk >= 17) {
         sellingPointParams.setMarginStart(marginStart);
      } else {
         sellingPointParams.leftMargin = marginStart;
      }

      sellingPointParams.goneStartMargin = goneMargin;
      if (sdk >= 17) {
         marginEnd = sellingPointParams.getMarginEnd();
      } else {
         marginEnd = sellingPointParams.rightMargin;
      }

      goneMargin = sellingPointParams.goneEndMargin;
      sellingPointParams.endToEnd = ViewIdsKt.getExistingOrNewId(this.desSpace);
      if (sdk >= 17) {
         sellingPointParams.setMarginEnd(marginEnd);
      } else {
         sellingPointParams.rightMargin = marginEnd;
      }

      sellingPointParams.goneEndMargin = goneMargin;
      sellingPointParams.validate();
      layout.addView(sellingPointRoot, sellingPointParams);

      TextView playCount = this.playCountTv;
      // Wrap width. It is placed at the Space's start, ends at the tags' start, and uses the same
      // vertical band as the tags, from the Space's bottom to the icon's bottom.
      ConstraintLayout.LayoutParams playCountParams = ConstraintLayoutKt.lParams(layout, -2, -2);
      topMargin = playCountParams.topMargin;
      goneMargin = playCountParams.goneTopMargin;
      playCountParams.topToBottom = ViewIdsKt.getExistingOrNewId(this.desSpace);
      playCountParams.topMargin = topMargin;
      playCountParams.goneTopMargin = goneMargin;
      bottomMargin = playCountParams.bottomMargin;
      goneMargin = playCountParams.goneBottomMargin;
      playCountParams.bottomToBottom = ViewIdsKt.getExistingOrNewId(this.iconView);
      playCountParams.bottomMargin = bottomMargin;
      playCountParams.goneBottomMargin = goneMargin;
      if (sdk >= 17) {
         marginStart = playCountParams.getMarginStart();
      } else {
         marginStart = playCountParams.leftMargin;
      }

      goneMargin = playCountParams.goneStartMargin;
      playCountParams.startToStart = ViewIdsKt.getExistingOrNewId(this.desSpace);
      if (sdk >= 17) {
         playCountParams.setMarginStart(marginStart);
      } else {
         playCountParams.leftMargin = marginStart;
      }

      playCountParams.goneStartMargin = goneMargin;
      if (sdk >= 17) {
         marginEnd = playCountParams.getMarginEnd();
      } else {
         marginEnd = playCountParams.rightMargin;
      }

      goneMargin = playCountParams.goneEndMargin;
      playCountParams.endToStart = ViewIdsKt.getExistingOrNewId(this.labelList);
      if (sdk >= 17) {
         playCountParams.setMarginEnd(marginEnd);
      } else {
         playCountParams.rightMargin = marginEnd;
      }

      playCountParams.goneEndMargin = goneMargin;
      // Replaces the end margin restored above with 8dp, which is the gap between the count and
      // the tags; at density 2.75 that is 22px.
      margin = (int)((float)8 * layout.getContext().getResources().getDisplayMetrics().density);
      if (sdk >= 17) {
         playCountParams.setMarginEnd(margin);
      } else {
         playCountParams.rightMargin = margin;
      }

      playCountParams.validate();
      layout.addView(playCount, playCountParams);

      LinearLayout row = this.infoRow;
      // Width 0, spanning the Space's full width. The row's top is tied to the icon's top and its
      // bottom to the Space's top, making it the head of the vertical chain.
      ConstraintLayout.LayoutParams infoRowParams = ConstraintLayoutKt.lParams(layout, 0, -2);
      if (sdk >= 17) {
         marginStart = infoRowParams.getMarginStart();
      } else {
         marginStart = infoRowParams.leftMargin;
      }

      goneMargin = infoRowParams.goneStartMargin;
      infoRowParams.startToStart = ViewIdsKt.getExistingOrNewId(this.desSpace);
      if (sdk >= 17) {
         infoRowParams.setMarginStart(marginStart);
      } else {
         infoRowParams.leftMargin = marginStart;
      }

      infoRowParams.goneStartMargin = goneMargin;
      topMargin = infoRowParams.topMargin;
      goneMargin = infoRowParams.goneTopMargin;
      infoRowParams.topToTop = ViewIdsKt.getExistingOrNewId(this.iconView);
      infoRowParams.topMargin = topMargin;
      infoRowParams.goneTopMargin = goneMargin;
      if (sdk >= 17) {
         marginEnd = infoRowParams.getMarginEnd();
      } else {
         marginEnd = infoRowParams.rightMargin;
      }

      goneMargin = infoRowParams.goneEndMargin;
      infoRowParams.endToEnd = ViewIdsKt.getExistingOrNewId(this.desSpace);
      if (sdk >= 17) {
         infoRowParams.setMarginEnd(marginEnd);
      } else {
         infoRowParams.rightMargin = marginEnd;
      }

      infoRowParams.goneEndMargin = goneMargin;
      bottomMargin = infoRowParams.bottomMargin;
      goneMargin = infoRowParams.goneBottomMargin;
      infoRowParams.bottomToTop = ViewIdsKt.getExistingOrNewId(this.desSpace);
      infoRowParams.bottomMargin = bottomMargin;
      infoRowParams.goneBottomMargin = goneMargin;
      infoRowParams.orientation = 0;
      // Chain style is read from the head, so value 2 (packed) stacks info row, Space and tags
      // with no gaps. Leftover height inside the icon's 64dp is split evenly above and below the
      // stack, since the bias is left at its default.
      infoRowParams.verticalChainStyle = 2;
      infoRowParams.validate();
      layout.addView(row, infoRowParams);
      // Nothing refers to root before this point; the constructor builds with the local layout and
      // publishes it only here.
      this.root = layout;
   }

   /**
    * 11sp tertiary-colored text, centered, without font padding, and GONE until shown.
    * setTextSize(float) takes sp units.
    */
   public final TextView createPlayCountView() {
      Context ctx = this.getCtx();
      View view = ViewFactoryKt.getViewFactory(ctx).invoke(TextView.class, ContextWrappingKt.wrapCtxIfNeeded(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.game_play_count);
      textView.setTextSize(11.0F);
      textView.setIncludeFontPadding(false);
      textView.setGravity(Gravity.CENTER);
      textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_tertiary));
      textView.setVisibility(View.GONE);
      return textView;
   }

   /**
    * Bold with a 4dp compound-drawable gap. Unlike the optional labels, it is explicitly VISIBLE
    * from the start.
    */
   public final TextView createRatingView() {
      Context ctx = this.getCtx();
      View view = ViewFactoryKt.getViewFactory(ctx).invoke(TextView.class, ContextWrappingKt.wrapCtxIfNeeded(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.game_rating);
      textView.setTypeface(Typeface.DEFAULT_BOLD);
      textView.setCompoundDrawablePadding((int)((float)4 * textView.getContext().getResources().getDisplayMetrics().density));
      textView.setIncludeFontPadding(false);
      textView.setVisibility(View.VISIBLE);
      return textView;
   }

   public final TextView createSubtitleView() {
      Context ctx = this.getCtx();
      View view = ViewFactoryKt.getViewFactory(ctx).invoke(TextView.class, ContextWrappingKt.wrapCtxIfNeeded(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.gameSubtitleTv);
      textView.setSingleLine();
      textView.setTextSize(10.0F);
      // Start padding is written first; the end-padding step below reads it back, so both sides
      // end up at 2dp while top and bottom keep their values.
      int paddingStart = (int)((float)2 * textView.getContext().getResources().getDisplayMetrics().density);
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 17) {
         textView.setPaddingRelative(paddingStart, textView.getPaddingTop(), textView.getPaddingEnd(), textView.getPaddingBottom());
      } else {
         textView.setPadding(paddingStart, textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
      }

      int paddingEnd = (int)((float)2 * textView.getContext().getResources().getDisplayMetrics().density);
      if (sdk >= 17) {
         textView.setPaddingRelative(textView.getPaddingStart(), textView.getPaddingTop(), paddingEnd, textView.getPaddingBottom());
      } else {
         textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), paddingEnd, textView.getPaddingBottom());
      }

      textView.setEllipsize(TextUtils.TruncateAt.END);
      textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.bg_advance_download_game_subtitle));
      textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_secondary));
      textView.setVisibility(View.GONE);
      return textView;
   }

   /**
    * Gets only its id here; the constructor fixes its 64dp size and its position.
    */
   public final GameIconView createIconView() {
      GameIconView view = new GameIconView(this.getCtx());
      view.setId(R.id.gameIconView);
      return view;
   }

   /**
    * A 12sp white, centered label with fixed text and a drawable 2dp from the text. It starts GONE
    * and is laid over the download button by the constructor.
    */
   public final TextView createMultiVersionView() {
      Context ctx = this.getCtx();
      View view = ViewFactoryKt.getViewFactory(ctx).invoke(TextView.class, ContextWrappingKt.wrapCtxIfNeeded(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.multiVersionDownloadTv);
      textView.setTextSize(12.0F);
      textView.setGravity(Gravity.CENTER);
      textView.setText("展开");
      textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
      // The helper comes from the common ExtensionsKt; the drawable is looked up through
      // AppCompatResources.
      ExtensionsKt.setCompoundDrawables(textView, AppCompatResources.getDrawable(textView.getContext(), R.drawable.ic_jump_universal), null, null);
      textView.setCompoundDrawablePadding((int)((float)2 * textView.getContext().getResources().getDisplayMetrics().density));
      textView.setVisibility(View.GONE);
      return textView;
   }

   /**
    * Builds the recommend badge as a nested ConstraintLayout holding recommendIv and recommendTv.
    * Both fields must be set before this runs. The badge starts GONE.
    */
   public final ConstraintLayout createRecommendContainer() {
      Context wrappedContext = ContextWrappingKt.wrapCtxIfNeeded(this.getCtx(), 0);
      ConstraintLayout layout = new ConstraintLayout(wrappedContext);
      layout.setId(-1);
      layout.setId(R.id.recommendContainer);
      // 4dp start and 8dp end padding, written in two steps so that each step keeps the other
      // side's value.
      int paddingStart = (int)((float)4 * layout.getContext().getResources().getDisplayMetrics().density);
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 17) {
         layout.setPaddingRelative(paddingStart, layout.getPaddingTop(), layout.getPaddingEnd(), layout.getPaddingBottom());
      } else {
         layout.setPadding(paddingStart, layout.getPaddingTop(), layout.getPaddingRight(), layout.getPaddingBottom());
      }

      int paddingEnd = (int)((float)8 * layout.getContext().getResources().getDisplayMetrics().density);
      if (sdk >= 17) {
         layout.setPaddingRelative(layout.getPaddingStart(), layout.getPaddingTop(), paddingEnd, layout.getPaddingBottom());
      } else {
         layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), paddingEnd, layout.getPaddingBottom());
      }

      layout.setVisibility(View.GONE);
      layout.setBackground(ContextCompat.getDrawable(layout.getContext(), R.drawable.bg_game_item_recommend));
      SimpleDraweeView image = this.recommendIv;
      int imageSize = (int)((float)12 * layout.getContext().getResources().getDisplayMetrics().density);
      // A 12dp square image pinned to the badge's top, bottom and start, so it is centered
      // vertically at the start.
      ConstraintLayout.LayoutParams imageParams = ConstraintLayoutKt.lParams(layout, imageSize, (int)((float)12 * layout.getContext().getResources().getDisplayMetrics().density));
      int topMargin = imageParams.topMargin;
      imageParams.topToTop = 0;
      imageParams.topMargin = topMargin;
      int bottomMargin = imageParams.bottomMargin;
      imageParams.bottomToBottom = 0;
      imageParams.bottomMargin = bottomMargin;
      int marginStart;
      if (sdk >= 17) {
         marginStart = imageParams.getMarginStart();
      } else {
         marginStart = imageParams.leftMargin;
      }

      imageParams.startToStart = 0;
      if (sdk >= 17) {
         imageParams.setMarginStart(marginStart);
      } else {
         imageParams.leftMargin = marginStart;
      }

      imageParams.validate();
      layout.addView(image, imageParams);
      TextView text = this.recommendTv;
      // Width 0 together with matchConstraintDefaultWidth 1 (wrap) makes the text take its natural
      // width but never more than the span from the image's end to the badge's end; bias 0 keeps
      // it left-aligned.
      ConstraintLayout.LayoutParams textParams = ConstraintLayoutKt.lParams(layout, 0, -2);
      bottomMargin = textParams.bottomMargin;
      textParams.bottomToBottom = 0;
      textParams.bottomMargin = bottomMargin;
      int marginEnd;
      if (sdk >= 17) {
         marginEnd = textParams.getMarginEnd();
      } else {
         marginEnd = textParams.rightMargin;
      }

      textParams.endToEnd = 0;
      if (sdk >= 17) {
         textParams.setMarginEnd(marginEnd);
      } else {
         textParams.rightMargin = marginEnd;
      }

      topMargin = textParams.topMargin;
      textParams.topToTop = 0;
      textParams.topMargin = topMargin;
      if (sdk >= 17) {
         marginStart = textParams.getMarginStart();
      } else {
         marginStart = textParams.leftMargin;
      }

      int goneMargin = textParams.goneStartMargin;
      textParams.startToEnd = ViewIdsKt.getExistingOrNewId(this.recommendIv);
      if (sdk >= 17) {
         textParams.setMarginStart(marginStart);
      } else {
         textParams.leftMargin = marginStart;
      }

      textParams.goneStartMargin = goneMargin;
      textParams.horizontalBias = 0.0F;
      textParams.matchConstraintDefaultWidth = 1;
      // The restored start margin is replaced by 2dp, and the gone margin below is set to 4dp.
      // With the image visible, the text starts 4 + 12 + 2 = 18dp from the badge's edge. With the
      // image GONE it collapses, and the text starts 4 + 4 = 8dp in.
      int margin = (int)((float)2 * layout.getContext().getResources().getDisplayMetrics().density);
      if (sdk >= 17) {
         textParams.setMarginStart(margin);
      } else {
         textParams.leftMargin = margin;
      }

      textParams.goneStartMargin = (int)((float)4 * layout.getContext().getResources().getDisplayMetrics().density);
      textParams.validate();
      layout.addView(text, textParams);
      return layout;
   }

   /**
    * Bold 10sp text limited to one line and ellipsized at the end. Its color comes from a fixed
    * color resource.
    */
   public final TextView createRecommendView() {
      Context ctx = this.getCtx();
      View view = ViewFactoryKt.getViewFactory(ctx).invoke(TextView.class, ContextWrappingKt.wrapCtxIfNeeded(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.recommendTv);
      textView.setTextSize(10.0F);
      textView.setMaxLines(1);
      textView.setIncludeFontPadding(false);
      textView.setTypeface(Typeface.DEFAULT_BOLD);
      textView.setGravity(Gravity.CENTER_HORIZONTAL);
      textView.setEllipsize(TextUtils.TruncateAt.END);
      textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_FF7C1F));
      return textView;
   }

   public final TextView createServerTypeView() {
      Context ctx = this.getCtx();
      View view = ViewFactoryKt.getViewFactory(ctx).invoke(TextView.class, ContextWrappingKt.wrapCtxIfNeeded(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.game_server_type);
      textView.setHeight((int)((float)14 * textView.getContext().getResources().getDisplayMetrics().density));
      textView.setTextSize(10.0F);
      textView.setTextColor(-1);
      textView.setGravity(Gravity.CENTER);
      textView.setMaxLines(1);
      textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.primary_theme));
      textView.setVisibility(View.GONE);
      int paddingStart = (int)((float)4 * textView.getContext().getResources().getDisplayMetrics().density);
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 17) {
         textView.setPaddingRelative(paddingStart, textView.getPaddingTop(), textView.getPaddingEnd(), textView.getPaddingBottom());
      } else {
         textView.setPadding(paddingStart, textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
      }

      int paddingEnd = (int)((float)4 * textView.getContext().getResources().getDisplayMetrics().density);
      if (sdk >= 17) {
         textView.setPaddingRelative(textView.getPaddingStart(), textView.getPaddingTop(), paddingEnd, textView.getPaddingBottom());
      } else {
         textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), paddingEnd, textView.getPaddingBottom());
      }

      return textView;
   }

   /**
    * Returns the constructor's context unchanged; every create* factory starts from it.
    */
   @Override
   public Context getCtx() {
      return this.context;
   }

   public final TextView getAdLabelTv() {
      return this.adLabelTv;
   }

   /**
    * Only swaps the field; the view already placed in infoRow stays attached, and the new view is
    * not added anywhere.
    */
   public final void setAdLabelTv(TextView adLabelTv) {
      this.adLabelTv = adLabelTv;
   }

   /**
    * A fixed "AD" tag in 10sp white text on its own background. It starts GONE, and createInfoRow
    * sizes it to 21x14dp.
    */
   public final TextView createAdLabelView() {
      Context ctx = this.getCtx();
      View view = ViewFactoryKt.getViewFactory(ctx).invoke(TextView.class, ContextWrappingKt.wrapCtxIfNeeded(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.adLabelTv);
      textView.setTextSize(10.0F);
      textView.setText("AD");
      textView.setGravity(Gravity.CENTER);
      textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.bg_ad_label));
      textView.setTextColor(-1);
      textView.setVisibility(View.GONE);
      return textView;
   }

   public final LottieAnimationView getDownloadTipsLottie() {
      return this.downloadTipsLottie;
   }

   public final void setDownloadTipsLottie(LottieAnimationView downloadTipsLottie) {
      this.downloadTipsLottie = downloadTipsLottie;
   }

   /**
    * Repeat mode 1 is restart and repeat count -1 is infinite, so once played the animation loops
    * until stopped. It starts GONE.
    */
   public final LottieAnimationView createDownloadTipsLottie() {
      LottieAnimationView view = new LottieAnimationView(this.getCtx());
      view.setId(R.id.downloadTipsLottie);
      view.setRepeatMode(1);
      view.setRepeatCount(-1);
      view.setVisibility(View.GONE);
      return view;
   }

   public final DownloadButton getDownloadButton() {
      return this.downloadButton;
   }

   public final void setDownloadButton(DownloadButton downloadButton) {
      this.downloadButton = downloadButton;
   }

   /**
    * Gets a fixed initial label and setShowProgress(true); the constructor sizes it to 56x28dp.
    */
   public final DownloadButton createDownloadButton() {
      DownloadButton button = new DownloadButton(this.getCtx());
      button.setId(R.id.download_btn);
      button.setText("下载");
      button.setShowProgress(true);
      return button;
   }

   public final TextView getDesTv() {
      return this.desTv;
   }

   public final void setDesTv(TextView desTv) {
      this.desTv = desTv;
   }

   /**
    * 10sp single-line tertiary text that ellipsizes at the end. The constructor gives it
    * match-constraint width beside the rating.
    */
   public final TextView createDesView() {
      Context ctx = this.getCtx();
      View view = ViewFactoryKt.getViewFactory(ctx).invoke(TextView.class, ContextWrappingKt.wrapCtxIfNeeded(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.game_des);
      textView.setTextSize(10.0F);
      textView.setSingleLine();
      textView.setIncludeFontPadding(false);
      textView.setEllipsize(TextUtils.TruncateAt.END);
      textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_tertiary));
      return textView;
   }

   public final LinearLayout getInfoRow() {
      return this.infoRow;
   }

   public final void setInfoRow(LinearLayout infoRow) {
      this.infoRow = infoRow;
   }

   /**
    * A horizontal LinearLayout, the default orientation, with children centered vertically in the
    * order name, subtitle, server type, ad label. Every child after the name gets a 4dp start
    * margin. No id is set here; the constructor assigns one through getExistingOrNewId.
    */
   public final LinearLayout createInfoRow() {
      LinearLayout layout = new LinearLayout(this.getCtx());
      layout.setGravity(Gravity.CENTER_VERTICAL);
      // The name uses wrap_content without weight, so it takes its full text width before the
      // labels after it are measured.
      layout.addView(this.nameTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      TextView subtitle = this.subtitleTv;
      int subtitleHeight = (int)((float)14 * layout.getContext().getResources().getDisplayMetrics().density);
      // The subtitle is forced to 14dp tall, the same height as the ad label, while the server
      // type wraps its own 14dp height.
      ViewGroup.MarginLayoutParams subtitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, subtitleHeight);
      int margin = (int)((float)4 * layout.getContext().getResources().getDisplayMetrics().density);
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 17) {
         subtitleParams.setMarginStart(margin);
      } else {
         subtitleParams.leftMargin = margin;
      }

      layout.addView(subtitle, subtitleParams);
      TextView serverType = this.serverTypeTv;
      ViewGroup.MarginLayoutParams serverTypeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      margin = (int)((float)4 * layout.getContext().getResources().getDisplayMetrics().density);
      if (sdk >= 17) {
         serverTypeParams.setMarginStart(margin);
      } else {
         serverTypeParams.leftMargin = margin;
      }

      layout.addView(serverType, serverTypeParams);
      TextView adLabel = this.adLabelTv;
      int adLabelWidth = (int)((float)21 * layout.getContext().getResources().getDisplayMetrics().density);
      int adLabelHeight = (int)((float)14 * layout.getContext().getResources().getDisplayMetrics().density);
      ViewGroup.MarginLayoutParams adLabelParams = new LinearLayout.LayoutParams(adLabelWidth, adLabelHeight);
      margin = (int)((float)4 * layout.getContext().getResources().getDisplayMetrics().density);
      if (sdk >= 17) {
         adLabelParams.setMarginStart(margin);
      } else {
         adLabelParams.leftMargin = margin;
      }

      layout.addView(adLabel, adLabelParams);
      return layout;
   }

   public final TextView getNameTv() {
      return this.nameTv;
   }

   /**
    * Replacing the field leaves the original name view inside infoRow.
    */
   public final void setNameTv(TextView nameTv) {
      this.nameTv = nameTv;
   }

   /**
    * Bold 14sp primary-colored text on one line that ellipsizes at the end. It is the first child
    * of infoRow.
    */
   public final TextView createNameView() {
      Context ctx = this.getCtx();
      View view = ViewFactoryKt.getViewFactory(ctx).invoke(TextView.class, ContextWrappingKt.wrapCtxIfNeeded(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.game_name);
      textView.setSingleLine();
      textView.setIncludeFontPadding(false);
      textView.setTypeface(Typeface.DEFAULT_BOLD);
      textView.setTextSize(14.0F);
      textView.setEllipsize(TextUtils.TruncateAt.END);
      textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_primary));
      return textView;
   }

   public final TextView getPlayCountTv() {
      return this.playCountTv;
   }

   public final void setPlayCountTv(TextView playCountTv) {
      this.playCountTv = playCountTv;
   }

   public final TextView getRatingTv() {
      return this.ratingTv;
   }

   public final void setRatingTv(TextView ratingTv) {
      this.ratingTv = ratingTv;
   }

   public final TextView getSubtitleTv() {
      return this.subtitleTv;
   }

   public final void setSubtitleTv(TextView subtitleTv) {
      this.subtitleTv = subtitleTv;
   }

   public final GameTagContainerView getLabelList() {
      return this.labelList;
   }

   public final void setLabelList(GameTagContainerView labelList) {
      this.labelList = labelList;
   }

   public final GameIconView getIconView() {
      return this.iconView;
   }

   public final void setIconView(GameIconView iconView) {
      this.iconView = iconView;
   }

   public final Space getDesSpace() {
      return this.desSpace;
   }

   /**
    * Constraints already built keep the old Space's id, and the root still holds the old Space, so
    * a Space set here is not the layout anchor.
    */
   public final void setDesSpace(Space desSpace) {
      this.desSpace = desSpace;
   }

   public final TextView getServerTypeTv() {
      return this.serverTypeTv;
   }

   public final void setServerTypeTv(TextView serverTypeTv) {
      this.serverTypeTv = serverTypeTv;
   }

   public final TextView getMultiVersionTv() {
      return this.multiVersionTv;
   }

   public final void setMultiVersionTv(TextView multiVersionTv) {
      this.multiVersionTv = multiVersionTv;
   }

   public final ConstraintLayout getRecommendContainer() {
      return this.recommendContainer;
   }

   public final void setRecommendContainer(ConstraintLayout recommendContainer) {
      this.recommendContainer = recommendContainer;
   }

   public final SimpleDraweeView getRecommendIv() {
      return this.recommendIv;
   }

   public final void setRecommendIv(SimpleDraweeView recommendIv) {
      this.recommendIv = recommendIv;
   }

   public final TextView getRecommendTv() {
      return this.recommendTv;
   }

   public final void setRecommendTv(TextView recommendTv) {
      this.recommendTv = recommendTv;
   }

   /**
    * Returns the tree finished by the constructor; it is null only if this is called while the
    * constructor is still running.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }

   public final LayoutGameItemSellingPointBinding getSellingPointBinding() {
      return this.sellingPointBinding;
   }

   /**
    * The root layout still holds the old binding's root view; only this reference changes.
    */
   public final void setSellingPointBinding(LayoutGameItemSellingPointBinding sellingPointBinding) {
      this.sellingPointBinding = sellingPointBinding;
   }
}
