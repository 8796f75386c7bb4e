/*
 * Wraps the fragment_gamedetail layout: a FrameLayout root and twenty child views found by ID, all
 * kept as plain View. inflate builds the tree and passes its root to bind, or a caller passes an
 * existing tree to bind. bind walks the IDs in declaration order and keeps each hit in a local. At
 * the first miss it jumps to the error path and throws with that ID's resource name. Only when all
 * twenty are found does it call the private constructor, so every public field of an instance is
 * non-null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for fragment_gamedetail: a FrameLayout root and the views its callers read.
 */
public final class FragmentGamedetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every child field here is declared as View, so the lookups need no narrower cast; callers
   * needing a specific widget type must cast these themselves.
   */
  @NonNull
  public final View loadingLayout;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final View skeletonContainer;

  @NonNull
  public final View gamedetailKaifuHint;

  @NonNull
  public final View reuseNoConnection;

  @NonNull
  public final View appbar;

  @NonNull
  public final View guideContainer;

  @NonNull
  public final View bodyContainer;

  @NonNull
  public final View detailLlBottom;

  @NonNull
  public final View gameDetailRecommendView;

  @NonNull
  public final View kaifuHintContainer;

  @NonNull
  public final View contentContainer;

  @NonNull
  public final View noConnectionLayout;

  @NonNull
  public final View detailContent;

  @NonNull
  public final View detailBottom;

  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final View reuseLoading;

  @NonNull
  public final View reuseNoneData;

  @NonNull
  public final View reuseDataException;

  @NonNull
  public final View loadingView;

  /**
   * Parameters arrive in the same order that bind finds them, and each is stored unchanged in its
   * matching field.
   */
  private FragmentGamedetailBinding(@NonNull FrameLayout rootView,
      @NonNull View loadingLayout,
      @NonNull View emptyLayout,
      @NonNull View skeletonContainer,
      @NonNull View gamedetailKaifuHint,
      @NonNull View reuseNoConnection,
      @NonNull View appbar,
      @NonNull View guideContainer,
      @NonNull View bodyContainer,
      @NonNull View detailLlBottom,
      @NonNull View gameDetailRecommendView,
      @NonNull View kaifuHintContainer,
      @NonNull View contentContainer,
      @NonNull View noConnectionLayout,
      @NonNull View detailContent,
      @NonNull View detailBottom,
      @NonNull View toolbarLayout,
      @NonNull View reuseLoading,
      @NonNull View reuseNoneData,
      @NonNull View reuseDataException,
      @NonNull View loadingView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.emptyLayout = emptyLayout;
    this.skeletonContainer = skeletonContainer;
    this.gamedetailKaifuHint = gamedetailKaifuHint;
    this.reuseNoConnection = reuseNoConnection;
    this.appbar = appbar;
    this.guideContainer = guideContainer;
    this.bodyContainer = bodyContainer;
    this.detailLlBottom = detailLlBottom;
    this.gameDetailRecommendView = gameDetailRecommendView;
    this.kaifuHintContainer = kaifuHintContainer;
    this.contentContainer = contentContainer;
    this.noConnectionLayout = noConnectionLayout;
    this.detailContent = detailContent;
    this.detailBottom = detailBottom;
    this.toolbarLayout = toolbarLayout;
    this.reuseLoading = reuseLoading;
    this.reuseNoneData = reuseNoneData;
    this.reuseDataException = reuseDataException;
    this.loadingView = loadingView;
  }

  /**
   * Narrows the interface's View return type to FrameLayout, so callers get the root's concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamedetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamedetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params come from it while the
    // returned view is the fragment's root itself. attachToParent then decides whether to add it
    // by hand, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_gamedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamedetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break, it is the ID that failed.
    int id;
    // The labeled block lets any failed lookup leave with one break and share a single error path
    // below, instead of each lookup throwing on its own.
    missingId: {
      // A lookup searches only the root's descendants, so a root that is not a ViewGroup fails on
      // this first ID.
      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.skeletonContainer;
      View skeletonContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContainer == null) {
        break missingId;
      }

      id = R.id.gamedetailKaifuHint;
      View gamedetailKaifuHint = ViewBindings.findChildViewById(rootView, id);
      if (gamedetailKaifuHint == null) {
        break missingId;
      }

      // Lookups run strictly in this order, so if several IDs are missing, only the earliest one
      // is reported. For example, if appbar and loadingView are both missing, the message names
      // appbar.
      id = R.id.reuseNoConnection;
      View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoConnection == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.guideContainer;
      View guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.bodyContainer;
      View bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.detailLlBottom;
      View detailLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (detailLlBottom == null) {
        break missingId;
      }

      id = R.id.gameDetailRecommendView;
      View gameDetailRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailRecommendView == null) {
        break missingId;
      }

      id = R.id.kaifuHintContainer;
      View kaifuHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (kaifuHintContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.noConnectionLayout;
      View noConnectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionLayout == null) {
        break missingId;
      }

      id = R.id.detailContent;
      View detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.detailBottom;
      View detailBottom = ViewBindings.findChildViewById(rootView, id);
      if (detailBottom == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.reuseLoading;
      View reuseLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLoading == null) {
        break missingId;
      }

      id = R.id.reuseNoneData;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }

      id = R.id.reuseDataException;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }

      // This is the last lookup; passing it is the only way to reach the constructor below.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException even
      // after all children were found.
      return new FragmentGamedetailBinding((FrameLayout) rootView, loadingLayout, emptyLayout, skeletonContainer, gamedetailKaifuHint, reuseNoConnection, appbar, guideContainer, bodyContainer, detailLlBottom, gameDetailRecommendView, kaifuHintContainer, contentContainer, noConnectionLayout, detailContent, detailBottom, toolbarLayout, reuseLoading, reuseNoneData, reuseDataException, loadingView);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
