/*
 * Collects the views of the activity_game_collection_edit layout into one object: a top
 * LinearLayout, twenty-eight child views and one nested ReuseToolbarBinding, each held in a final
 * field. inflate builds the tree and passes it to bind; bind can also be called on an existing
 * tree. bind looks up children by id in alphabetical order of id name. It stops at the first one
 * that is absent and throws with its resource name, so it never returns a partly filled binding.
 * The toolbar entry differs from the rest: the view found there is bound again through
 * ReuseToolbarBinding.bind, and the field keeps that binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.common.view.ScrimAwareCollapsingToolbarLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGameCollectionEditBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to LinearLayout; a tree with a different root
   * type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as plain View, so only View methods are available without a cast; introduceDivider,
   * labelDivider, placeholderView and titleDivider are declared the same way.
   */
  @NonNull
  public final View activityDivider;

  @NonNull
  public final TextView activityTipTv;

  @NonNull
  public final TextView activityTv;

  @NonNull
  public final TextView addGamesButton;

  @NonNull
  public final TextView addGamesTv;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView changePosterBtn;

  @NonNull
  public final LinearLayout chooseActivityContainer;

  @NonNull
  public final LinearLayout chooseLabelContainer;

  @NonNull
  public final ScrimAwareCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final EditText gameCollectionIntroduceEt;

  @NonNull
  public final FlexboxLayout gameCollectionTagsContainer;

  @NonNull
  public final EditText gameCollectionTitleEt;

  @NonNull
  public final TextView gameCountTv;

  @NonNull
  public final RecyclerView gamesRv;

  @NonNull
  public final View introduceDivider;

  @NonNull
  public final TextView introduceSizeTv;

  @NonNull
  public final View labelDivider;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView normsLinkTv;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final SimpleDraweeView posterView;

  /**
   * A nested binding, not a View. Reach the toolbar's children through it. It is built from the
   * view found under R.id.reuseToolbar.
   */
  @NonNull
  public final ReuseToolbarBinding reuseToolbar;

  @NonNull
  public final CheckBox selfOnlyCb;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final LinearLayout uploadPictureBtn;

  @NonNull
  public final TextView uploadPictureTv;

  /**
   * Parameters are rootView and then the fields in alphabetical order. Many neighbours share a
   * type such as TextView or View, so swapping two arguments still compiles but wires a field to
   * the wrong view. No checks run here; bind is the path that ensures each view was found.
   */
  public ActivityGameCollectionEditBinding(@NonNull LinearLayout rootView,
      @NonNull View activityDivider, @NonNull TextView activityTipTv, @NonNull TextView activityTv,
      @NonNull TextView addGamesButton, @NonNull TextView addGamesTv, @NonNull AppBarLayout appbar,
      @NonNull TextView changePosterBtn, @NonNull LinearLayout chooseActivityContainer,
      @NonNull LinearLayout chooseLabelContainer,
      @NonNull ScrimAwareCollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView deleteBtn,
      @NonNull EditText gameCollectionIntroduceEt,
      @NonNull FlexboxLayout gameCollectionTagsContainer, @NonNull EditText gameCollectionTitleEt,
      @NonNull TextView gameCountTv, @NonNull RecyclerView gamesRv,
      @NonNull View introduceDivider, @NonNull TextView introduceSizeTv,
      @NonNull View labelDivider, @NonNull TextView labelTv, @NonNull TextView normsLinkTv,
      @NonNull View placeholderView, @NonNull SimpleDraweeView posterView,
      @NonNull ReuseToolbarBinding reuseToolbar, @NonNull CheckBox selfOnlyCb,
      @NonNull View titleDivider, @NonNull LinearLayout uploadPictureBtn,
      @NonNull TextView uploadPictureTv) {
    this.rootView = rootView;
    this.activityDivider = activityDivider;
    this.activityTipTv = activityTipTv;
    this.activityTv = activityTv;
    this.addGamesButton = addGamesButton;
    this.addGamesTv = addGamesTv;
    this.appbar = appbar;
    this.changePosterBtn = changePosterBtn;
    this.chooseActivityContainer = chooseActivityContainer;
    this.chooseLabelContainer = chooseLabelContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.deleteBtn = deleteBtn;
    this.gameCollectionIntroduceEt = gameCollectionIntroduceEt;
    this.gameCollectionTagsContainer = gameCollectionTagsContainer;
    this.gameCollectionTitleEt = gameCollectionTitleEt;
    this.gameCountTv = gameCountTv;
    this.gamesRv = gamesRv;
    this.introduceDivider = introduceDivider;
    this.introduceSizeTv = introduceSizeTv;
    this.labelDivider = labelDivider;
    this.labelTv = labelTv;
    this.normsLinkTv = normsLinkTv;
    this.placeholderView = placeholderView;
    this.posterView = posterView;
    this.reuseToolbar = reuseToolbar;
    this.selfOnlyCb = selfOnlyCb;
    this.titleDivider = titleDivider;
    this.uploadPictureBtn = uploadPictureBtn;
    this.uploadPictureTv = uploadPictureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameCollectionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameCollectionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only provides layout params here, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_game_collection_edit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at that point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameCollectionEditBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before looking it up, so a break leaves id naming the missing view.
    // Example: if activityDivider, activityTipTv and activityTv are found but addGamesButton is
    // not, the fourth break fires with id equal to R.id.addGamesButton, and none of the later ids
    // are looked up.
    missingId: {
      id = R.id.activityDivider;
      View activityDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityDivider == null) {
        break missingId;
      }

      id = R.id.activityTipTv;
      TextView activityTipTv = ViewBindings.findChildViewById(rootView, id);
      if (activityTipTv == null) {
        break missingId;
      }

      id = R.id.activityTv;
      TextView activityTv = ViewBindings.findChildViewById(rootView, id);
      if (activityTv == null) {
        break missingId;
      }

      id = R.id.addGamesButton;
      TextView addGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (addGamesButton == null) {
        break missingId;
      }

      id = R.id.addGamesTv;
      TextView addGamesTv = ViewBindings.findChildViewById(rootView, id);
      if (addGamesTv == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.changePosterBtn;
      TextView changePosterBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePosterBtn == null) {
        break missingId;
      }

      id = R.id.chooseActivityContainer;
      LinearLayout chooseActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseActivityContainer == null) {
        break missingId;
      }

      id = R.id.chooseLabelContainer;
      LinearLayout chooseLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseLabelContainer == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      ScrimAwareCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.gameCollectionIntroduceEt;
      EditText gameCollectionIntroduceEt = ViewBindings.findChildViewById(rootView, id);
      if (gameCollectionIntroduceEt == null) {
        break missingId;
      }

      id = R.id.gameCollectionTagsContainer;
      FlexboxLayout gameCollectionTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameCollectionTagsContainer == null) {
        break missingId;
      }

      id = R.id.gameCollectionTitleEt;
      EditText gameCollectionTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (gameCollectionTitleEt == null) {
        break missingId;
      }

      id = R.id.gameCountTv;
      TextView gameCountTv = ViewBindings.findChildViewById(rootView, id);
      if (gameCountTv == null) {
        break missingId;
      }

      id = R.id.gamesRv;
      RecyclerView gamesRv = ViewBindings.findChildViewById(rootView, id);
      if (gamesRv == null) {
        break missingId;
      }

      id = R.id.introduceDivider;
      View introduceDivider = ViewBindings.findChildViewById(rootView, id);
      if (introduceDivider == null) {
        break missingId;
      }

      id = R.id.introduceSizeTv;
      TextView introduceSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (introduceSizeTv == null) {
        break missingId;
      }

      id = R.id.labelDivider;
      View labelDivider = ViewBindings.findChildViewById(rootView, id);
      if (labelDivider == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.normsLinkTv;
      TextView normsLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (normsLinkTv == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.posterView;
      SimpleDraweeView posterView = ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.reuseToolbar;
      // Fetched as plain View because only ReuseToolbarBinding.bind uses it, and the null check
      // comes before that call, so bind is never handed null.
      View reuseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reuseToolbar == null) {
        break missingId;
      }
      // Runs before selfOnlyCb and the later lookups, so anything this call throws surfaces ahead
      // of a missing id further down; after it, id is reassigned and goes on marking the current
      // lookup.
      ReuseToolbarBinding binding_reuseToolbar = ReuseToolbarBinding.bind(reuseToolbar);

      id = R.id.selfOnlyCb;
      CheckBox selfOnlyCb = ViewBindings.findChildViewById(rootView, id);
      if (selfOnlyCb == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.uploadPictureBtn;
      LinearLayout uploadPictureBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadPictureBtn == null) {
        break missingId;
      }

      id = R.id.uploadPictureTv;
      TextView uploadPictureTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadPictureTv == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. The argument order must match the
      // constructor's parameter list, and binding_reuseToolbar goes where the constructor expects
      // the nested binding, not the raw toolbar View.
      return new ActivityGameCollectionEditBinding((LinearLayout) rootView, activityDivider,
          activityTipTv, activityTv, addGamesButton, addGamesTv, appbar, changePosterBtn,
          chooseActivityContainer, chooseLabelContainer, collapsingToolbar, coordinator, deleteBtn,
          gameCollectionIntroduceEt, gameCollectionTagsContainer, gameCollectionTitleEt, gameCountTv,
          gamesRv, introduceDivider, introduceSizeTv, labelDivider, labelTv, normsLinkTv,
          placeholderView, posterView, binding_reuseToolbar, selfOnlyCb, titleDivider,
          uploadPictureBtn, uploadPictureTv);
    }
    // getResourceName converts the numeric id left by the failing step into a full name of the
    // form package:id/entry, so the message names the layout id, for example addGamesButton in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need no catch
    // block and the failure surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
