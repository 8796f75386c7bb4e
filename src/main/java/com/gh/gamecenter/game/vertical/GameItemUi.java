package com.gh.gamecenter.game.vertical;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.LayoutGameItemSellingPointBinding;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import misc.n_2;
import app.layout.ext.d_2;
import app.generated.j_2;
import app.generated.k_2;

/**
 * Builds one game list item in code: a ConstraintLayout root with 16dp padding holding the icon, a
 * name row, description, rating, tags, selling points, play count, a recommend badge, and the
 * download button with its overlays. Everything is created and constrained once, in the
 * constructor. The setters only swap the field. They neither remove the old view from root nor add
 * the new one, so a replaced view stays in the tree and its replacement is not attached.
 */
public final class GameItemUi implements j_2 {
   public final Context context;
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
   public Space desSpace;
   public ConstraintLayout recommendContainer;
   public LayoutGameItemSellingPointBinding sellingPointBinding;

   public GameItemUi(Context ctx) {
      // The context must be stored first. Every create method reaches it through a(), which would
      // return null before this line.
      this.context = ctx;
      Context wrappedContext = k_2.B(this.a(), 0);
      ConstraintLayout layout = new ConstraintLayout(wrappedContext);
      // -1 is View.NO_ID, and the root keeps it. Each child below has its NO_ID replaced by a real
      // id right after creation.
      layout.setId(-1);
      // Converts dp to pixels by truncation. 16dp is 32px at density 2.0 and 21px at 1.33 (21.28
      // cut down). The root gets this on all four sides.
      int padding = (int)((float)16 * layout.getContext().getResources().getDisplayMetrics().density);
      layout.setPadding(padding, padding, padding, padding);
      // Every child is created before any params are built, because the params refer to siblings
      // that are added later. The space's params, for example, point at infoRow and labelList
      // before either is added.
      this.iconView = this.createIconView();
      this.serverTypeTv = this.createServerTypeView();
      this.nameTv = this.createNameView();
      this.subtitleTv = this.createSubtitleView();
      this.adLabelTv = this.createAdLabelView();
      // createInfoRow adds nameTv, subtitleTv, serverTypeTv and adLabelTv as its children. Those
      // four must be assigned before this call, or addView would get null views.
      this.infoRow = this.createInfoRow();
      this.downloadButton = this.createDownloadButton();
      this.multiVersionTv = this.createMultiVersionView();
      this.downloadTipsLottie = this.createDownloadTipsLottie();
      this.desTv = this.createDesView();
      this.ratingTv = this.createRatingView();
      // Created directly from the constructor's context rather than the wrapped one used for the
      // root.
      SimpleDraweeView recommendImage = new SimpleDraweeView(this.a());
      recommendImage.setId(R.id.recommendIv);
      this.recommendIv = recommendImage;
      this.recommendTv = this.createRecommendView();
      this.playCountTv = this.createPlayCountView();
      GameTagContainerView tagContainer = new GameTagContainerView(this.a());
      tagContainer.setId(R.id.label_list);
      this.labelList = tagContainer;
      Context spaceContext = layout.getContext();
      // The space comes from the same factory as the text views, and its NO_ID is replaced by
      // gameDesSpace at once.
      View spaceView = k_2.e(spaceContext).b(Space.class, k_2.B(spaceContext, 0));
      spaceView.setId(-1);
      Space space = (Space)spaceView;
      space.setId(R.id.gameDesSpace);
      this.desSpace = space;
      // createRecommendContainer adds recommendIv and recommendTv into the container. Both are
      // assigned above this call and must stay there.
      this.recommendContainer = this.createRecommendContainer();
      // Inflated without a parent, then attached below with its own params. The binding's root is
      // the view that is added.
      LayoutGameItemSellingPointBinding binding = LayoutGameItemSellingPointBinding.inflate(LayoutInflater.from(layout.getContext()));
      this.sellingPointBinding = binding;

      // Each constraint below keeps the margins (and gone margins) that were already set on the params.
      GameIconView icon = this.iconView;
      // Square icon, 64dp on both axes, e.g. 192px at density 3.0.
      int iconSize = (int)((float)64 * layout.getContext().getResources().getDisplayMetrics().density);
      ConstraintLayout.b_2 iconParams = d_2.a(layout, iconSize, (int)((float)64 * layout.getContext().getResources().getDisplayMetrics().density));
      int topMargin = iconParams.topMargin;
      iconParams.i = 0;
      iconParams.topMargin = topMargin;
      int bottomMargin = iconParams.bottomMargin;
      iconParams.l = 0;
      iconParams.bottomMargin = bottomMargin;
      // Read once and reused by every start/end branch in the constructor.
      int sdk = Build.VERSION.SDK_INT;
      int marginStart;
      // Start and end margins exist only from API 17. Older versions fall back to left and right,
      // which do not mirror in right-to-left layouts. The same split repeats for every margin and
      // padding below.
      if (sdk >= 17) {
         marginStart = iconParams.getMarginStart();
      } else {
         marginStart = iconParams.leftMargin;
      }

      iconParams.t = 0;
      if (sdk >= 17) {
         iconParams.setMarginStart(marginStart);
      } else {
         iconParams.leftMargin = marginStart;
      }

      iconParams.e();
      layout.addView(icon, iconParams);

      DownloadButton button = this.downloadButton;
      int buttonWidth = (int)((float)56 * layout.getContext().getResources().getDisplayMetrics().density);
      // The button is 56dp by 28dp, e.g. 112 by 56 pixels at density 2.0.
      ConstraintLayout.b_2 buttonParams = d_2.a(layout, buttonWidth, (int)((float)28 * layout.getContext().getResources().getDisplayMetrics().density));
      topMargin = buttonParams.topMargin;
      buttonParams.i = 0;
      buttonParams.topMargin = topMargin;
      int marginEnd;
      if (sdk >= 17) {
         marginEnd = buttonParams.getMarginEnd();
      } else {
         marginEnd = buttonParams.rightMargin;
      }

      buttonParams.v = 0;
      if (sdk >= 17) {
         buttonParams.setMarginEnd(marginEnd);
      } else {
         buttonParams.rightMargin = marginEnd;
      }

      bottomMargin = buttonParams.bottomMargin;
      buttonParams.l = 0;
      buttonParams.bottomMargin = bottomMargin;
      buttonParams.e();
      layout.addView(button, buttonParams);

      // All four anchors set here point at the download button, and the 28dp height matches the
      // button's. It is added after the button, so it draws on top of it when shown.
      TextView multiVersion = this.multiVersionTv;
      ConstraintLayout.b_2 multiVersionParams = d_2.a(layout, -2, (int)((float)28 * layout.getContext().getResources().getDisplayMetrics().density));
      topMargin = multiVersionParams.topMargin;
      int goneMargin = multiVersionParams.x;
      multiVersionParams.i = n_2.d(this.downloadButton);
      multiVersionParams.topMargin = topMargin;
      multiVersionParams.x = goneMargin;
      bottomMargin = multiVersionParams.bottomMargin;
      goneMargin = multiVersionParams.z;
      multiVersionParams.l = n_2.d(this.downloadButton);
      multiVersionParams.bottomMargin = bottomMargin;
      multiVersionParams.z = goneMargin;
      if (sdk >= 17) {
         marginStart = multiVersionParams.getMarginStart();
      } else {
         marginStart = multiVersionParams.leftMargin;
      }

      goneMargin = multiVersionParams.A;
      multiVersionParams.t = n_2.d(this.downloadButton);
      if (sdk >= 17) {
         multiVersionParams.setMarginStart(marginStart);
      } else {
         multiVersionParams.leftMargin = marginStart;
      }

      multiVersionParams.A = goneMargin;
      if (sdk >= 17) {
         marginEnd = multiVersionParams.getMarginEnd();
      } else {
         marginEnd = multiVersionParams.rightMargin;
      }

      goneMargin = multiVersionParams.B;
      multiVersionParams.v = n_2.d(this.downloadButton);
      if (sdk >= 17) {
         multiVersionParams.setMarginEnd(marginEnd);
      } else {
         multiVersionParams.rightMargin = marginEnd;
      }

      multiVersionParams.B = goneMargin;
      multiVersionParams.e();
      layout.addView(multiVersion, multiVersionParams);

      LottieAnimationView lottie = this.downloadTipsLottie;
      int lottieSize = (int)((float)16 * layout.getContext().getResources().getDisplayMetrics().density);
      ConstraintLayout.b_2 lottieParams = d_2.a(layout, lottieSize, (int)((float)16 * layout.getContext().getResources().getDisplayMetrics().density));
      topMargin = lottieParams.topMargin;
      goneMargin = lottieParams.x;
      lottieParams.i = n_2.d(this.downloadButton);
      lottieParams.topMargin = topMargin;
      lottieParams.x = goneMargin;
      if (sdk >= 17) {
         marginEnd = lottieParams.getMarginEnd();
      } else {
         marginEnd = lottieParams.rightMargin;
      }

      goneMargin = lottieParams.B;
      lottieParams.v = n_2.d(this.downloadButton);
      if (sdk >= 17) {
         lottieParams.setMarginEnd(marginEnd);
      } else {
         lottieParams.rightMargin = marginEnd;
      }

      lottieParams.B = goneMargin;
      // Replaces the top margin restored just above with a negative one. At density 3.0, -8dp
      // gives -24px. The cast truncates toward zero, so at 1.33 it is -10, not -11.
      lottieParams.topMargin = (int)((float)-8 * layout.getContext().getResources().getDisplayMetrics().density);
      lottieParams.e();
      // Added after the download button and the multi-version view, so it draws above them
      // wherever they overlap.
      layout.addView(lottie, lottieParams);

      // An invisible 28dp-high placeholder. The rating, description, recommend container, tags,
      // selling points, play count and info row all set anchors against it. Removing it or
      // changing what these params refer to moves all of them.
      Space desSpaceView = this.desSpace;
      ConstraintLayout.b_2 spaceParams = d_2.a(layout, 0, (int)((float)28 * layout.getContext().getResources().getDisplayMetrics().density));
      // The 12dp start margin and the 8dp end margin are fixed values here. Most other constraints
      // keep whatever margin the params already held.
      int margin = (int)((float)12 * layout.getContext().getResources().getDisplayMetrics().density);
      goneMargin = spaceParams.A;
      // These params refer to infoRow and labelList, whose own params refer back to this space, so
      // the anchors are mutual.
      spaceParams.s = n_2.d(this.iconView);
      if (sdk >= 17) {
         spaceParams.setMarginStart(margin);
      } else {
         spaceParams.leftMargin = margin;
      }

      spaceParams.A = goneMargin;
      margin = (int)((float)8 * layout.getContext().getResources().getDisplayMetrics().density);
      goneMargin = spaceParams.B;
      spaceParams.u = n_2.d(this.downloadButton);
      if (sdk >= 17) {
         spaceParams.setMarginEnd(margin);
      } else {
         spaceParams.rightMargin = margin;
      }

      spaceParams.B = goneMargin;
      topMargin = spaceParams.topMargin;
      goneMargin = spaceParams.x;
      spaceParams.j = n_2.d(this.infoRow);
      spaceParams.topMargin = topMargin;
      spaceParams.x = goneMargin;
      bottomMargin = spaceParams.bottomMargin;
      goneMargin = spaceParams.z;
      spaceParams.k = n_2.d(this.labelList);
      spaceParams.bottomMargin = bottomMargin;
      spaceParams.z = goneMargin;
      spaceParams.e();
      layout.addView(desSpaceView, spaceParams);

      // The rating and description refer to each other: these params point at desTv, and the
      // description's params point at ratingTv.
      TextView rating = this.ratingTv;
      ConstraintLayout.b_2 ratingParams = d_2.a(layout, -2, -2);
      ratingParams.N = 2;
      if (sdk >= 17) {
         marginStart = ratingParams.getMarginStart();
      } else {
         marginStart = ratingParams.leftMargin;
      }

      goneMargin = ratingParams.A;
      ratingParams.t = n_2.d(this.desSpace);
      if (sdk >= 17) {
         ratingParams.setMarginStart(marginStart);
      } else {
         ratingParams.leftMargin = marginStart;
      }

      ratingParams.A = goneMargin;
      if (sdk >= 17) {
         marginEnd = ratingParams.getMarginEnd();
      } else {
         marginEnd = ratingParams.rightMargin;
      }

      goneMargin = ratingParams.B;
      ratingParams.u = n_2.d(this.desTv);
      if (sdk >= 17) {
         ratingParams.setMarginEnd(marginEnd);
      } else {
         ratingParams.rightMargin = marginEnd;
      }

      ratingParams.B = goneMargin;
      topMargin = ratingParams.topMargin;
      goneMargin = ratingParams.x;
      ratingParams.i = n_2.d(this.desSpace);
      ratingParams.topMargin = topMargin;
      ratingParams.x = goneMargin;
      bottomMargin = ratingParams.bottomMargin;
      goneMargin = ratingParams.z;
      ratingParams.l = n_2.d(this.desSpace);
      ratingParams.bottomMargin = bottomMargin;
      ratingParams.z = goneMargin;
      ratingParams.e();
      layout.addView(rating, ratingParams);

      TextView des = this.desTv;
      ConstraintLayout.b_2 desParams = d_2.a(layout, 0, -2);
      if (sdk >= 17) {
         marginStart = desParams.getMarginStart();
      } else {
         marginStart = desParams.leftMargin;
      }

      goneMargin = desParams.A;
      desParams.s = n_2.d(this.ratingTv);
      if (sdk >= 17) {
         desParams.setMarginStart(marginStart);
      } else {
         desParams.leftMargin = marginStart;
      }

      desParams.A = goneMargin;
      if (sdk >= 17) {
         marginEnd = desParams.getMarginEnd();
      } else {
         marginEnd = desParams.rightMargin;
      }

      goneMargin = desParams.B;
      desParams.v = n_2.d(this.desSpace);
      if (sdk >= 17) {
         desParams.setMarginEnd(marginEnd);
      } else {
         desParams.rightMargin = marginEnd;
      }

      desParams.B = goneMargin;
      topMargin = desParams.topMargin;
      goneMargin = desParams.x;
      desParams.i = n_2.d(this.desSpace);
      desParams.topMargin = topMargin;
      desParams.x = goneMargin;
      bottomMargin = desParams.bottomMargin;
      goneMargin = desParams.z;
      desParams.l = n_2.d(this.desSpace);
      desParams.bottomMargin = bottomMargin;
      desParams.z = goneMargin;
      desParams.e();
      layout.addView(des, desParams);

      ConstraintLayout recommend = this.recommendContainer;
      ConstraintLayout.b_2 recommendParams = d_2.a(layout, -2, (int)((float)18 * layout.getContext().getResources().getDisplayMetrics().density));
      if (sdk >= 17) {
         marginStart = recommendParams.getMarginStart();
      } else {
         marginStart = recommendParams.leftMargin;
      }

      goneMargin = recommendParams.A;
      recommendParams.t = n_2.d(this.desSpace);
      if (sdk >= 17) {
         recommendParams.setMarginStart(marginStart);
      } else {
         recommendParams.leftMargin = marginStart;
      }

      recommendParams.A = goneMargin;
      if (sdk >= 17) {
         marginEnd = recommendParams.getMarginEnd();
      } else {
         marginEnd = recommendParams.rightMargin;
      }

      goneMargin = recommendParams.B;
      recommendParams.v = n_2.d(this.desSpace);
      if (sdk >= 17) {
         recommendParams.setMarginEnd(marginEnd);
      } else {
         recommendParams.rightMargin = marginEnd;
      }

      recommendParams.B = goneMargin;
      topMargin = recommendParams.topMargin;
      goneMargin = recommendParams.x;
      recommendParams.i = n_2.d(this.desSpace);
      recommendParams.topMargin = topMargin;
      recommendParams.x = goneMargin;
      // Overrides the preserved top margin with a fixed 3dp, e.g. 9px at density 3.0.
      recommendParams.topMargin = (int)((float)3 * layout.getContext().getResources().getDisplayMetrics().density);
      recommendParams.a0 = true;
      recommendParams.G = 0.0F;
      recommendParams.e();
      layout.addView(recommend, recommendParams);

      // The tag list and play count refer to each other, and the selling-point row also refers to
      // playCountTv. Dropping the play count means re-anchoring both.
      GameTagContainerView labels = this.labelList;
      ConstraintLayout.b_2 labelParams = d_2.a(layout, 0, -2);
      topMargin = labelParams.topMargin;
      goneMargin = labelParams.x;
      labelParams.j = n_2.d(this.desSpace);
      labelParams.topMargin = topMargin;
      labelParams.x = goneMargin;
      bottomMargin = labelParams.bottomMargin;
      goneMargin = labelParams.z;
      labelParams.l = n_2.d(this.iconView);
      labelParams.bottomMargin = bottomMargin;
      labelParams.z = goneMargin;
      if (sdk >= 17) {
         marginStart = labelParams.getMarginStart();
      } else {
         marginStart = labelParams.leftMargin;
      }

      goneMargin = labelParams.A;
      labelParams.s = n_2.d(this.playCountTv);
      if (sdk >= 17) {
         labelParams.setMarginStart(marginStart);
      } else {
         labelParams.leftMargin = marginStart;
      }

      labelParams.A = goneMargin;
      if (sdk >= 17) {
         marginEnd = labelParams.getMarginEnd();
      } else {
         marginEnd = labelParams.rightMargin;
      }

      goneMargin = labelParams.B;
      labelParams.v = n_2.d(this.desSpace);
      if (sdk >= 17) {
         labelParams.setMarginEnd(marginEnd);
      } else {
         labelParams.rightMargin = marginEnd;
      }

      labelParams.B = goneMargin;
      labelParams.Z = 0;
      labelParams.e();
      layout.addView(labels, labelParams);

      LinearLayout sellingPointRoot = this.sellingPointBinding.getRoot();
      ConstraintLayout.b_2 sellingPointParams = d_2.a(layout, 0, -2);
      topMargin = sellingPointParams.topMargin;
      goneMargin = sellingPointParams.x;
      sellingPointParams.j = n_2.d(this.desSpace);
      sellingPointParams.topMargin = topMargin;
      sellingPointParams.x = goneMargin;
      bottomMargin = sellingPointParams.bottomMargin;
      goneMargin = sellingPointParams.z;
      sellingPointParams.l = n_2.d(this.iconView);
      sellingPointParams.bottomMargin = bottomMargin;
      sellingPointParams.z = goneMargin;
      if (sdk >= 17) {
         marginStart = sellingPointParams.getMarginStart();
      } else {
         marginStart = sellingPointParams.leftMargin;
      }

      goneMargin = sellingPointParams.A;
      sellingPointParams.s = n_2.d(this.playCountTv);
      if (sdk >= 17) {
         sellingPointParams.setMarginStart(marginStart);
      } else {
         sellingPointParams.leftMargin = marginStart;
      }

      sellingPointParams.A = goneMargin;
      if (sdk >= 17) {
         marginEnd = sellingPointParams.getMarginEnd();
      } else {
         marginEnd = sellingPointParams.rightMargin;
      }

      goneMargin = sellingPointParams.B;
      sellingPointParams.v = n_2.d(this.desSpace);
      if (sdk >= 17) {
         sellingPointParams.setMarginEnd(marginEnd);
      } else {
         sellingPointParams.rightMargin = marginEnd;
      }

      sellingPointParams.B = goneMargin;
      sellingPointParams.e();
      layout.addView(sellingPointRoot, sellingPointParams);

      TextView playCount = this.playCountTv;
      ConstraintLayout.b_2 playCountParams = d_2.a(layout, -2, -2);
      topMargin = playCountParams.topMargin;
      goneMargin = playCountParams.x;
      playCountParams.j = n_2.d(this.desSpace);
      playCountParams.topMargin = topMargin;
      playCountParams.x = goneMargin;
      bottomMargin = playCountParams.bottomMargin;
      goneMargin = playCountParams.z;
      playCountParams.l = n_2.d(this.iconView);
      playCountParams.bottomMargin = bottomMargin;
      playCountParams.z = goneMargin;
      if (sdk >= 17) {
         marginStart = playCountParams.getMarginStart();
      } else {
         marginStart = playCountParams.leftMargin;
      }

      goneMargin = playCountParams.A;
      playCountParams.t = n_2.d(this.desSpace);
      if (sdk >= 17) {
         playCountParams.setMarginStart(marginStart);
      } else {
         playCountParams.leftMargin = marginStart;
      }

      playCountParams.A = goneMargin;
      if (sdk >= 17) {
         marginEnd = playCountParams.getMarginEnd();
      } else {
         marginEnd = playCountParams.rightMargin;
      }

      goneMargin = playCountParams.B;
      playCountParams.u = n_2.d(this.labelList);
      if (sdk >= 17) {
         playCountParams.setMarginEnd(marginEnd);
      } else {
         playCountParams.rightMargin = marginEnd;
      }

      playCountParams.B = goneMargin;
      // Replaces the end margin restored just above with a fixed 8dp.
      margin = (int)((float)8 * layout.getContext().getResources().getDisplayMetrics().density);
      if (sdk >= 17) {
         playCountParams.setMarginEnd(margin);
      } else {
         playCountParams.rightMargin = margin;
      }

      playCountParams.e();
      layout.addView(playCount, playCountParams);

      LinearLayout row = this.infoRow;
      ConstraintLayout.b_2 infoRowParams = d_2.a(layout, 0, -2);
      if (sdk >= 17) {
         marginStart = infoRowParams.getMarginStart();
      } else {
         marginStart = infoRowParams.leftMargin;
      }

      goneMargin = infoRowParams.A;
      infoRowParams.t = n_2.d(this.desSpace);
      if (sdk >= 17) {
         infoRowParams.setMarginStart(marginStart);
      } else {
         infoRowParams.leftMargin = marginStart;
      }

      infoRowParams.A = goneMargin;
      topMargin = infoRowParams.topMargin;
      goneMargin = infoRowParams.x;
      infoRowParams.i = n_2.d(this.iconView);
      infoRowParams.topMargin = topMargin;
      infoRowParams.x = goneMargin;
      if (sdk >= 17) {
         marginEnd = infoRowParams.getMarginEnd();
      } else {
         marginEnd = infoRowParams.rightMargin;
      }

      goneMargin = infoRowParams.B;
      infoRowParams.v = n_2.d(this.desSpace);
      if (sdk >= 17) {
         infoRowParams.setMarginEnd(marginEnd);
      } else {
         infoRowParams.rightMargin = marginEnd;
      }

      infoRowParams.B = goneMargin;
      bottomMargin = infoRowParams.bottomMargin;
      goneMargin = infoRowParams.z;
      infoRowParams.k = n_2.d(this.desSpace);
      infoRowParams.bottomMargin = bottomMargin;
      infoRowParams.z = goneMargin;
      infoRowParams.Z = 0;
      infoRowParams.O = 2;
      infoRowParams.e();
      layout.addView(row, infoRowParams);
      // root is assigned only after every child has been added, so getRoot returns the finished
      // tree.
      this.root = layout;
   }

   /**
    * Hidden by default (8 is View.GONE), so a caller must make it visible. Text is 11sp and
    * centered (17 is Gravity.CENTER).
    */
   public final TextView createPlayCountView() {
      Context ctx = this.a();
      View view = k_2.e(ctx).b(TextView.class, k_2.B(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.game_play_count);
      textView.setTextSize(11.0F);
      textView.setIncludeFontPadding(false);
      textView.setGravity(17);
      textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_tertiary));
      textView.setVisibility(8);
      return textView;
   }

   /**
    * Bold, and visible from the start (0 is View.VISIBLE). The 4dp drawable padding only shows
    * once a compound drawable is set, which this class never does.
    */
   public final TextView createRatingView() {
      Context ctx = this.a();
      View view = k_2.e(ctx).b(TextView.class, k_2.B(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.game_rating);
      textView.setTypeface(Typeface.DEFAULT_BOLD);
      textView.setCompoundDrawablePadding((int)((float)4 * textView.getContext().getResources().getDisplayMetrics().density));
      textView.setIncludeFontPadding(false);
      textView.setVisibility(0);
      return textView;
   }

   /**
    * Single line with an end ellipsis and 2dp padding on start and end. The second padding call
    * reads the start value back, so the first call's start padding survives. Its height is fixed
    * at 14dp by the row that holds it. Hidden by default.
    */
   public final TextView createSubtitleView() {
      Context ctx = this.a();
      View view = k_2.e(ctx).b(TextView.class, k_2.B(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.gameSubtitleTv);
      textView.setSingleLine();
      textView.setTextSize(10.0F);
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
      textView.setVisibility(8);
      return textView;
   }

   public final GameIconView createIconView() {
      GameIconView view = new GameIconView(this.a());
      view.setId(R.id.gameIconView);
      return view;
   }

   /**
    * Hidden by default. White 12sp centered text, sized and placed by the constructor over the
    * download button.
    */
   public final TextView createMultiVersionView() {
      Context ctx = this.a();
      View view = k_2.e(ctx).b(TextView.class, k_2.B(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.multiVersionDownloadTv);
      textView.setTextSize(12.0F);
      textView.setGravity(17);
      textView.setText("展开");
      textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
      if_.a_2.i2(textView, i.a_2.b(textView.getContext(), R.drawable.ic_jump_universal), null, null, 6, null);
      textView.setCompoundDrawablePadding((int)((float)2 * textView.getContext().getResources().getDisplayMetrics().density));
      textView.setVisibility(8);
      return textView;
   }

   /**
    * Builds the badge: a 12dp square image pinned at the start, with the text to its end. Padding
    * is 4dp at the start and 8dp at the end, and the badge starts hidden. It reads recommendIv and
    * recommendTv, so both must be set before this runs.
    */
   public final ConstraintLayout createRecommendContainer() {
      Context wrappedContext = k_2.B(this.a(), 0);
      ConstraintLayout layout = new ConstraintLayout(wrappedContext);
      layout.setId(-1);
      layout.setId(R.id.recommendContainer);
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

      layout.setVisibility(8);
      layout.setBackground(ContextCompat.getDrawable(layout.getContext(), R.drawable.bg_game_item_recommend));
      SimpleDraweeView image = this.recommendIv;
      int imageSize = (int)((float)12 * layout.getContext().getResources().getDisplayMetrics().density);
      ConstraintLayout.b_2 imageParams = d_2.a(layout, imageSize, (int)((float)12 * layout.getContext().getResources().getDisplayMetrics().density));
      int topMargin = imageParams.topMargin;
      imageParams.i = 0;
      imageParams.topMargin = topMargin;
      int bottomMargin = imageParams.bottomMargin;
      imageParams.l = 0;
      imageParams.bottomMargin = bottomMargin;
      int marginStart;
      if (sdk >= 17) {
         marginStart = imageParams.getMarginStart();
      } else {
         marginStart = imageParams.leftMargin;
      }

      imageParams.t = 0;
      if (sdk >= 17) {
         imageParams.setMarginStart(marginStart);
      } else {
         imageParams.leftMargin = marginStart;
      }

      imageParams.e();
      layout.addView(image, imageParams);
      TextView text = this.recommendTv;
      ConstraintLayout.b_2 textParams = d_2.a(layout, 0, -2);
      bottomMargin = textParams.bottomMargin;
      textParams.l = 0;
      textParams.bottomMargin = bottomMargin;
      int marginEnd;
      if (sdk >= 17) {
         marginEnd = textParams.getMarginEnd();
      } else {
         marginEnd = textParams.rightMargin;
      }

      textParams.v = 0;
      if (sdk >= 17) {
         textParams.setMarginEnd(marginEnd);
      } else {
         textParams.rightMargin = marginEnd;
      }

      topMargin = textParams.topMargin;
      textParams.i = 0;
      textParams.topMargin = topMargin;
      if (sdk >= 17) {
         marginStart = textParams.getMarginStart();
      } else {
         marginStart = textParams.leftMargin;
      }

      int goneMargin = textParams.A;
      textParams.s = n_2.d(this.recommendIv);
      if (sdk >= 17) {
         textParams.setMarginStart(marginStart);
      } else {
         textParams.leftMargin = marginStart;
      }

      textParams.A = goneMargin;
      textParams.G = 0.0F;
      textParams.P = 1;
      // Replaces the start margin restored above with 2dp.
      int margin = (int)((float)2 * layout.getContext().getResources().getDisplayMetrics().density);
      if (sdk >= 17) {
         textParams.setMarginStart(margin);
      } else {
         textParams.leftMargin = margin;
      }

      // Overwrites the value saved and restored a few steps up with 4dp, e.g. 8px at density 2.0.
      textParams.A = (int)((float)4 * layout.getContext().getResources().getDisplayMetrics().density);
      textParams.e();
      layout.addView(text, textParams);
      return layout;
   }

   /**
    * Bold 10sp on one line with an end ellipsis. Gravity 1 is Gravity.CENTER_HORIZONTAL.
    */
   public final TextView createRecommendView() {
      Context ctx = this.a();
      View view = k_2.e(ctx).b(TextView.class, k_2.B(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.recommendTv);
      textView.setTextSize(10.0F);
      textView.setMaxLines(1);
      textView.setIncludeFontPadding(false);
      textView.setTypeface(Typeface.DEFAULT_BOLD);
      textView.setGravity(1);
      textView.setEllipsize(TextUtils.TruncateAt.END);
      textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_FF7C1F));
      return textView;
   }

   /**
    * setHeight fixes the height at 14dp, which overrides the wrap-content height the row gives it.
    * -1 as a color is opaque white. Hidden by default, with 4dp padding on start and end.
    */
   public final TextView createServerTypeView() {
      Context ctx = this.a();
      View view = k_2.e(ctx).b(TextView.class, k_2.B(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.game_server_type);
      textView.setHeight((int)((float)14 * textView.getContext().getResources().getDisplayMetrics().density));
      textView.setTextSize(10.0F);
      textView.setTextColor(-1);
      textView.setGravity(17);
      textView.setMaxLines(1);
      textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.primary_theme));
      textView.setVisibility(8);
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
    * Returns the context given to the constructor; every create method starts from it.
    */
   @Override
   public Context a() {
      return this.context;
   }

   public final TextView getAdLabelTv() {
      return this.adLabelTv;
   }

   public final void setAdLabelTv(TextView adLabelTv) {
      this.adLabelTv = adLabelTv;
   }

   /**
    * Sized 21dp by 14dp by the row that holds it, not here. -1 as the text color is opaque white.
    * Hidden by default.
    */
   public final TextView createAdLabelView() {
      Context ctx = this.a();
      View view = k_2.e(ctx).b(TextView.class, k_2.B(ctx, 0));
      view.setId(-1);
      TextView textView = (TextView)view;
      textView.setId(R.id.adLabelTv);
      textView.setTextSize(10.0F);
      textView.setText("AD");
      textView.setGravity(17);
      textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.bg_ad_label));
      textView.setTextColor(-1);
      textView.setVisibility(8);
      return textView;
   }

   public final LottieAnimationView getDownloadTipsLottie() {
      return this.downloadTipsLottie;
   }

   public final void setDownloadTipsLottie(LottieAnimationView downloadTipsLottie) {
      this.downloadTipsLottie = downloadTipsLottie;
   }

   /**
    * Repeat mode 1 with count -1 loops forever, restarting from the first frame each time. Hidden
    * until a caller shows it.
    */
   public final LottieAnimationView createDownloadTipsLottie() {
      LottieAnimationView view = new LottieAnimationView(this.a());
      view.setId(R.id.downloadTipsLottie);
      view.setRepeatMode(1);
      view.setRepeatCount(-1);
      view.setVisibility(8);
      return view;
   }

   public final DownloadButton getDownloadButton() {
      return this.downloadButton;
   }

   public final void setDownloadButton(DownloadButton downloadButton) {
      this.downloadButton = downloadButton;
   }

   public final DownloadButton createDownloadButton() {
      DownloadButton button = new DownloadButton(this.a());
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
    * 10sp on one line, ellipsized at the end. No visibility is set, so it starts visible.
    */
   public final TextView createDesView() {
      Context ctx = this.a();
      View view = k_2.e(ctx).b(TextView.class, k_2.B(ctx, 0));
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
    * LinearLayout is horizontal by default, and 16 is Gravity.CENTER_VERTICAL, so children of
    * different heights line up on their middles. The order is name, subtitle, server type, ad
    * label, each after the first with a 4dp start margin. This reads nameTv, subtitleTv,
    * serverTypeTv and adLabelTv, so they must already be assigned.
    */
   public final LinearLayout createInfoRow() {
      LinearLayout layout = new LinearLayout(this.a());
      layout.setGravity(16);
      layout.addView(this.nameTv, new LinearLayout.LayoutParams(-2, -2));
      TextView subtitle = this.subtitleTv;
      int subtitleHeight = (int)((float)14 * layout.getContext().getResources().getDisplayMetrics().density);
      // The subtitle's height is pinned to 14dp here while its width wraps its text.
      ViewGroup.MarginLayoutParams subtitleParams = new LinearLayout.LayoutParams(-2, subtitleHeight);
      int margin = (int)((float)4 * layout.getContext().getResources().getDisplayMetrics().density);
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 17) {
         subtitleParams.setMarginStart(margin);
      } else {
         subtitleParams.leftMargin = margin;
      }

      layout.addView(subtitle, subtitleParams);
      TextView serverType = this.serverTypeTv;
      ViewGroup.MarginLayoutParams serverTypeParams = new LinearLayout.LayoutParams(-2, -2);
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

   public final void setNameTv(TextView nameTv) {
      this.nameTv = nameTv;
   }

   /**
    * Bold 14sp on one line, ellipsized at the end; starts visible.
    */
   public final TextView createNameView() {
      Context ctx = this.a();
      View view = k_2.e(ctx).b(TextView.class, k_2.B(ctx, 0));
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

   @Override
   public ConstraintLayout getRoot() {
      return this.root;
   }

   public final LayoutGameItemSellingPointBinding getSellingPointBinding() {
      return this.sellingPointBinding;
   }

   public final void setSellingPointBinding(LayoutGameItemSellingPointBinding sellingPointBinding) {
      this.sellingPointBinding = sellingPointBinding;
   }
}
