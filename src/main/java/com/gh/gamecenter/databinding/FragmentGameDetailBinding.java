/*
 * Maps the layout fragment_game_detail onto typed fields: a FrameLayout root, 43 child views found
 * by id, and one nested ReuseNoneDataBinding. inflate loads the layout without attaching it, adds
 * it to the parent only on request, and hands the root to bind. bind looks each id up in turn
 * inside one labeled block and leaves it at the first miss. The code after the block reads the id
 * variable to name that miss in a NullPointerException, so a binding that bind returns has every
 * field set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.view.SegmentedFilterView;
import com.gh.gamecenter.common.view.TextBannerView;
import com.gh.gamecenter.feature.view.GameIconView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the views of
 * a single inflation; a new inflate call is needed to get fresh views.
 */
public final class FragmentGameDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView accelerateTipsTv;

  @NonNull
  public final TextView accelerateTv;

  /**
   * Declared as a plain View, so the lookup for bigEventBackground succeeds for a view of any
   * class under that id.
   */
  @NonNull
  public final View bigEventBackground;

  @NonNull
  public final TextBannerView bigEventBannerView;

  @NonNull
  public final ConstraintLayout bigEventContainer;

  @NonNull
  public final ImageView bigEventIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout coverContainer;

  @NonNull
  public final RecyclerView coverRv;

  @NonNull
  public final SegmentedFilterView coverSfv;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final HorizontalScrollView dataScrollView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final NestedScrollView detailListNoneData;

  @NonNull
  public final RecyclerView detailRv;

  @NonNull
  public final ConstraintLayout discountContainer;

  @NonNull
  public final SimpleDraweeView discountIv;

  @NonNull
  public final TextView discountTextTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final LinearLayout functionTagContainer;

  @NonNull
  public final TextView galleryIndicator;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final ConstraintLayout gameInfoContainer;

  @NonNull
  public final TextView gameNameTv;

  /**
   * The Java field is named gameDetailAppbar but is looked up by the id gamedetail_appbar, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final AppBarLayout gameDetailAppbar;

  @NonNull
  public final ConstraintLayout infoTagContainer;

  @NonNull
  public final ImageView moreArrowIv;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final ImageView officialEntryIv;

  /**
   * Holds a nested binding rather than a View; bind builds it from the view found under
   * reuse_none_data.
   */
  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final ImageView scoreIv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final GameIconView topGameIconIv;

  @NonNull
  public final ConstraintLayout topGameInfoContainer;

  @NonNull
  public final TextView topGameNameTv;

  @NonNull
  public final TextView zheTv;

  /**
   * Also a plain View, like bigEventBackground, so any view class is accepted under
   * toolbarContainer.
   */
  @NonNull
  public final View toolbarContainer;

  @NonNull
  public final TextView gameSubtitleTv;

  /**
   * Stores the arguments without checks because the NonNull annotations are not enforced at run
   * time. A direct caller passing null gets a binding with a null field, while bind only passes
   * views it actually found.
   */
  public FragmentGameDetailBinding(@NonNull FrameLayout root, @NonNull TextView accelerateTipsTv,
      @NonNull TextView accelerateTv, @NonNull View bigEventBackground,
      @NonNull TextBannerView bigEventBannerView, @NonNull ConstraintLayout bigEventContainer,
      @NonNull ImageView bigEventIv, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull ConstraintLayout coverContainer,
      @NonNull RecyclerView coverRv, @NonNull SegmentedFilterView coverSfv,
      @NonNull LinearLayout dataContainer, @NonNull HorizontalScrollView dataScrollView,
      @NonNull TextView descTv, @NonNull NestedScrollView detailListNoneData,
      @NonNull RecyclerView detailRv, @NonNull ConstraintLayout discountContainer,
      @NonNull SimpleDraweeView discountIv, @NonNull TextView discountTextTv,
      @NonNull TextView discountTv, @NonNull LinearLayout functionTagContainer,
      @NonNull TextView galleryIndicator, @NonNull GameIconView gameIconIv,
      @NonNull ConstraintLayout gameInfoContainer, @NonNull TextView gameNameTv,
      @NonNull AppBarLayout gameDetailAppbar, @NonNull ConstraintLayout infoTagContainer,
      @NonNull ImageView moreArrowIv, @NonNull LinearLayout moreContainer,
      @NonNull TextView moreTv, @NonNull ImageView officialEntryIv,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull FrameLayout rightContainer,
      @NonNull LinearLayout scoreContainer, @NonNull ImageView scoreIv,
      @NonNull TextView scoreTv, @NonNull LinearLayout tagContainer,
      @NonNull GameIconView topGameIconIv, @NonNull ConstraintLayout topGameInfoContainer,
      @NonNull TextView topGameNameTv, @NonNull TextView zheTv, @NonNull View toolbarContainer, @NonNull TextView gameSubtitleTv) {
    this.root = root;
    this.accelerateTipsTv = accelerateTipsTv;
    this.accelerateTv = accelerateTv;
    this.bigEventBackground = bigEventBackground;
    this.bigEventBannerView = bigEventBannerView;
    this.bigEventContainer = bigEventContainer;
    this.bigEventIv = bigEventIv;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.coverContainer = coverContainer;
    this.coverRv = coverRv;
    this.coverSfv = coverSfv;
    this.dataContainer = dataContainer;
    this.dataScrollView = dataScrollView;
    this.descTv = descTv;
    this.detailListNoneData = detailListNoneData;
    this.detailRv = detailRv;
    this.discountContainer = discountContainer;
    this.discountIv = discountIv;
    this.discountTextTv = discountTextTv;
    this.discountTv = discountTv;
    this.functionTagContainer = functionTagContainer;
    this.galleryIndicator = galleryIndicator;
    this.gameIconIv = gameIconIv;
    this.gameInfoContainer = gameInfoContainer;
    this.gameNameTv = gameNameTv;
    this.gameDetailAppbar = gameDetailAppbar;
    this.infoTagContainer = infoTagContainer;
    this.moreArrowIv = moreArrowIv;
    this.moreContainer = moreContainer;
    this.moreTv = moreTv;
    this.officialEntryIv = officialEntryIv;
    this.reuseNoneData = reuseNoneData;
    this.rightContainer = rightContainer;
    this.scoreContainer = scoreContainer;
    this.scoreIv = scoreIv;
    this.scoreTv = scoreTv;
    this.tagContainer = tagContainer;
    this.topGameIconIv = topGameIconIv;
    this.topGameInfoContainer = topGameInfoContainer;
    this.topGameNameTv = topGameNameTv;
    this.zheTv = zheTv;
    this.toolbarContainer = toolbarContainer;
    this.gameSubtitleTv = gameSubtitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to the constructor; through bind, that is the rootView itself.
    return root;
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout attributes on the root are not turned into LayoutParams until
    // the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is the layout root
    // that bind casts to FrameLayout; when attaching is requested, the root is added to parent by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the last id tried when a break
    // jumps past the return.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order and stop at the first miss. If
      // accelerateTipsTv is found and accelerateTv is not, break leaves with id equal to
      // R.id.accelerateTv and none of the remaining ids are searched.
      id = R.id.accelerateTipsTv;
      // The lookup is generic in its return type, so the cast to TextView happens at this
      // assignment. A view of another class under this id throws ClassCastException instead of
      // reaching the missing-id message.
      TextView accelerateTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (accelerateTipsTv == null) {
        break missingId;
      }

      id = R.id.accelerateTv;
      TextView accelerateTv = ViewBindings.findChildViewById(rootView, id);
      if (accelerateTv == null) {
        break missingId;
      }

      id = R.id.bigEventBackground;
      View bigEventBackground = ViewBindings.findChildViewById(rootView, id);
      if (bigEventBackground == null) {
        break missingId;
      }

      id = R.id.bigEventBannerView;
      TextBannerView bigEventBannerView = ViewBindings.findChildViewById(rootView, id);
      if (bigEventBannerView == null) {
        break missingId;
      }

      id = R.id.bigEventContainer;
      ConstraintLayout bigEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigEventContainer == null) {
        break missingId;
      }

      id = R.id.bigEventIv;
      ImageView bigEventIv = ViewBindings.findChildViewById(rootView, id);
      if (bigEventIv == null) {
        break missingId;
      }

      // collapsingToolbar, coordinator and gameDetailAppbar are typed as Material and
      // CoordinatorLayout classes, so the layout must declare these classes, or subclasses of
      // them, under those ids.
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.coverContainer;
      ConstraintLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.coverRv;
      RecyclerView coverRv = ViewBindings.findChildViewById(rootView, id);
      if (coverRv == null) {
        break missingId;
      }

      id = R.id.coverSfv;
      // Project view classes such as SegmentedFilterView, TextBannerView and GameIconView are
      // resolved by the same cast, so renaming or moving one of them means changing the layout and
      // these lookups together.
      SegmentedFilterView coverSfv = ViewBindings.findChildViewById(rootView, id);
      if (coverSfv == null) {
        break missingId;
      }

      id = R.id.dataContainer;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.dataScrollView;
      HorizontalScrollView dataScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dataScrollView == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.detailListNoneData;
      NestedScrollView detailListNoneData = ViewBindings.findChildViewById(rootView, id);
      if (detailListNoneData == null) {
        break missingId;
      }

      id = R.id.detailRv;
      RecyclerView detailRv = ViewBindings.findChildViewById(rootView, id);
      if (detailRv == null) {
        break missingId;
      }

      id = R.id.discountContainer;
      ConstraintLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discountIv;
      SimpleDraweeView discountIv = ViewBindings.findChildViewById(rootView, id);
      if (discountIv == null) {
        break missingId;
      }

      id = R.id.discountTextTv;
      TextView discountTextTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTextTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.functionTagContainer;
      LinearLayout functionTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (functionTagContainer == null) {
        break missingId;
      }

      id = R.id.galleryIndicator;
      TextView galleryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (galleryIndicator == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.gameInfoContainer;
      ConstraintLayout gameInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoContainer == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      // Apart from reuse_none_data, this is the only id here written with underscores. The
      // resource name, not the field name, is what the exception shows if this view is missing.
      id = R.id.gamedetail_appbar;
      AppBarLayout gameDetailAppbar = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailAppbar == null) {
        break missingId;
      }

      id = R.id.infoTagContainer;
      ConstraintLayout infoTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoTagContainer == null) {
        break missingId;
      }

      id = R.id.moreArrowIv;
      ImageView moreArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowIv == null) {
        break missingId;
      }

      id = R.id.moreContainer;
      LinearLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.officialEntryIv;
      ImageView officialEntryIv = ViewBindings.findChildViewById(rootView, id);
      if (officialEntryIv == null) {
        break missingId;
      }

      // The included view is first fetched as a plain View, so a missing include is reported by
      // the same missing-id path as every other child.
      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      // The nested bind runs before rightContainer and the later ids are checked, and nothing here
      // catches its exceptions. A failure inside ReuseNoneDataBinding.bind therefore leaves this
      // method directly instead of producing this method's missing-id message.
      ReuseNoneDataBinding binding__reuse_none_data = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.scoreContainer;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.scoreIv;
      ImageView scoreIv = ViewBindings.findChildViewById(rootView, id);
      if (scoreIv == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.topGameIconIv;
      GameIconView topGameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (topGameIconIv == null) {
        break missingId;
      }

      id = R.id.topGameInfoContainer;
      ConstraintLayout topGameInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topGameInfoContainer == null) {
        break missingId;
      }

      id = R.id.topGameNameTv;
      TextView topGameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topGameNameTv == null) {
        break missingId;
      }

      id = R.id.zheTv;
      TextView zheTv = ViewBindings.findChildViewById(rootView, id);
      if (zheTv == null) {
        break missingId;
      }

      // toolbarContainer and gameSubtitleTv are searched after zheTv, out of alphabetical order,
      // matching their last places in the constructor's parameter list; keep both lists in the
      // same order when adding a view.
      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      // The arguments must follow the constructor's declared order. Several slots share a type,
      // such as the six ConstraintLayout ones, so swapping two of them still compiles but binds
      // each field to the other view. The cast of rootView throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new FragmentGameDetailBinding((FrameLayout) rootView, accelerateTipsTv, accelerateTv,
          bigEventBackground, bigEventBannerView, bigEventContainer, bigEventIv, collapsingToolbar,
          coordinator, coverContainer, coverRv, coverSfv, dataContainer, dataScrollView, descTv,
          detailListNoneData, detailRv, discountContainer, discountIv, discountTextTv, discountTv,
          functionTagContainer, galleryIndicator, gameIconIv, gameInfoContainer, gameNameTv,
          gameDetailAppbar, infoTagContainer, moreArrowIv, moreContainer, moreTv, officialEntryIv,
          binding__reuse_none_data, rightContainer, scoreContainer, scoreIv, scoreTv, tagContainer,
          topGameIconIv, topGameInfoContainer, topGameNameTv, zheTv, toolbarContainer, gameSubtitleTv);
    }
    // getResourceName converts the saved numeric id into the full resource name, so the message
    // names the absent view. For example, if every earlier lookup succeeded, it names
    // gameSubtitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
