/*
 * Inflates dialog_choose_game_collection_cover_type and binds 25 views from it by id into final
 * fields, a mix of plain Views and TextViews. Either inflate overload creates the tree and passes
 * its root to bind, which checks the ids in the order the fields are declared. The binding is
 * created only after the last id is found. Any absent id aborts the walk at once with a
 * NullPointerException naming it, so later ids are never queried; a view of the wrong class
 * instead fails with ClassCastException at its assignment.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_choose_game_collection_cover_type: a FrameLayout root and the views its callers read.
 */
public final class DialogChooseGameCollectionCoverTypeBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; typed FrameLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Checked first in bind, so a layout without this id fails before any other view is looked up.
   */
  @NonNull
  public final View isInitialized;

  @NonNull
  public final View localLine;

  @NonNull
  public final View defaultCoverLine;

  @NonNull
  public final View closeLine;

  @NonNull
  public final View localBtn;

  @NonNull
  public final View defaultCoverBtn;

  /**
   * Declared TextView, unlike localBtn and defaultCoverBtn, so the view under closeBtn must be a
   * TextView.
   */
  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView localTitle;

  @NonNull
  public final TextView localSubTitle;

  @NonNull
  public final TextView defaultCoverTitle;

  @NonNull
  public final TextView defaultCoverSubTitle;

  @NonNull
  public final TextView tvHint;

  /**
   * line1, line2 and line3 are three separate required ids, distinct from localLine,
   * defaultCoverLine and closeLine.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * localUploadContainer and defaultUploadContainer are plain Views, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View localUploadContainer;

  @NonNull
  public final View defaultUploadContainer;

  @NonNull
  public final TextView cancelBtn;

  /**
   * recommentTv and tvRecommend are bound to different ids, so the layout has to contain both.
   */
  @NonNull
  public final TextView recommentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView localUploadTitleTv;

  @NonNull
  public final TextView localUploadDesTv;

  @NonNull
  public final TextView defaultUploadTitleTv;

  @NonNull
  public final TextView defaultUploadDesTv;

  /**
   * Receives the root plus 25 views in the order bind found them. Many parameters share the View
   * or TextView type, so swapping two arguments would still compile and silently bind a field to
   * the wrong view.
   */
  private DialogChooseGameCollectionCoverTypeBinding(@NonNull FrameLayout rootView,
      @NonNull View isInitialized,
      @NonNull View localLine,
      @NonNull View defaultCoverLine,
      @NonNull View closeLine,
      @NonNull View localBtn,
      @NonNull View defaultCoverBtn,
      @NonNull TextView closeBtn,
      @NonNull TextView tvRecommend,
      @NonNull TextView localTitle,
      @NonNull TextView localSubTitle,
      @NonNull TextView defaultCoverTitle,
      @NonNull TextView defaultCoverSubTitle,
      @NonNull TextView tvHint,
      @NonNull View line1,
      @NonNull View line2,
      @NonNull View line3,
      @NonNull View localUploadContainer,
      @NonNull View defaultUploadContainer,
      @NonNull TextView cancelBtn,
      @NonNull TextView recommentTv,
      @NonNull TextView titleTv,
      @NonNull TextView localUploadTitleTv,
      @NonNull TextView localUploadDesTv,
      @NonNull TextView defaultUploadTitleTv,
      @NonNull TextView defaultUploadDesTv) {
    this.rootView = rootView;
    this.isInitialized = isInitialized;
    this.localLine = localLine;
    this.defaultCoverLine = defaultCoverLine;
    this.closeLine = closeLine;
    this.localBtn = localBtn;
    this.defaultCoverBtn = defaultCoverBtn;
    this.closeBtn = closeBtn;
    this.tvRecommend = tvRecommend;
    this.localTitle = localTitle;
    this.localSubTitle = localSubTitle;
    this.defaultCoverTitle = defaultCoverTitle;
    this.defaultCoverSubTitle = defaultCoverSubTitle;
    this.tvHint = tvHint;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.localUploadContainer = localUploadContainer;
    this.defaultUploadContainer = defaultUploadContainer;
    this.cancelBtn = cancelBtn;
    this.recommentTv = recommentTv;
    this.titleTv = titleTv;
    this.localUploadTitleTv = localUploadTitleTv;
    this.localUploadDesTv = localUploadDesTv;
    this.defaultUploadTitleTv = defaultUploadTitleTv;
    this.defaultUploadDesTv = defaultUploadDesTv;
  }

  /**
   * Returns the same FrameLayout on every call; the ViewBinding interface lets generic code obtain
   * the root without knowing this class.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseGameCollectionCoverTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseGameCollectionCoverTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself. The
    // optional addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_game_collection_cover_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseGameCollectionCoverTypeBinding bind(@NonNull View rootView) {
    // Tracks the id under test; when a break leaves the block, the error path reports exactly this
    // value.
    int id;
    // Labeled block: each break skips the return and falls to the error path, so the constructor
    // runs only when nothing was missing.
    missingId: {
      id = R.id.isInitialized;
      View isInitialized = ViewBindings.findChildViewById(rootView, id);
      if (isInitialized == null) {
        break missingId;
      }

      id = R.id.localLine;
      View localLine = ViewBindings.findChildViewById(rootView, id);
      if (localLine == null) {
        break missingId;
      }

      id = R.id.defaultCoverLine;
      View defaultCoverLine = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverLine == null) {
        break missingId;
      }

      id = R.id.closeLine;
      View closeLine = ViewBindings.findChildViewById(rootView, id);
      if (closeLine == null) {
        break missingId;
      }

      id = R.id.localBtn;
      View localBtn = ViewBindings.findChildViewById(rootView, id);
      if (localBtn == null) {
        break missingId;
      }

      id = R.id.defaultCoverBtn;
      View defaultCoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      // Assigning to TextView means a non-TextView under this id throws ClassCastException here,
      // which the null check cannot catch.
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.localTitle;
      TextView localTitle = ViewBindings.findChildViewById(rootView, id);
      if (localTitle == null) {
        break missingId;
      }

      id = R.id.localSubTitle;
      TextView localSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (localSubTitle == null) {
        break missingId;
      }

      id = R.id.defaultCoverTitle;
      TextView defaultCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverTitle == null) {
        break missingId;
      }

      id = R.id.defaultCoverSubTitle;
      TextView defaultCoverSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverSubTitle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      // For example, if every view before line2 exists but line2 does not, id holds R.id.line2
      // when the break fires, and line3 through defaultUploadDesTv are never queried.
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.localUploadContainer;
      View localUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (localUploadContainer == null) {
        break missingId;
      }

      id = R.id.defaultUploadContainer;
      View defaultUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultUploadContainer == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.recommentTv;
      TextView recommentTv = ViewBindings.findChildViewById(rootView, id);
      if (recommentTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.localUploadTitleTv;
      TextView localUploadTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (localUploadTitleTv == null) {
        break missingId;
      }

      id = R.id.localUploadDesTv;
      TextView localUploadDesTv = ViewBindings.findChildViewById(rootView, id);
      if (localUploadDesTv == null) {
        break missingId;
      }

      id = R.id.defaultUploadTitleTv;
      TextView defaultUploadTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultUploadTitleTv == null) {
        break missingId;
      }

      id = R.id.defaultUploadDesTv;
      TextView defaultUploadDesTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultUploadDesTv == null) {
        break missingId;
      }

      // All 25 lookups succeeded; the argument order must match the constructor's parameter list
      // one for one.
      return new DialogChooseGameCollectionCoverTypeBinding((FrameLayout) rootView, isInitialized, localLine, defaultCoverLine, closeLine, localBtn, defaultCoverBtn, closeBtn, tvRecommend, localTitle, localSubTitle, defaultCoverTitle, defaultCoverSubTitle, tvHint, line1, line2, line3, localUploadContainer, defaultUploadContainer, cancelBtn, recommentTv, titleTv, localUploadTitleTv, localUploadDesTv, defaultUploadTitleTv, defaultUploadDesTv);
    }
    // Resolves the failing integer id into its package:type/name string; in the line2 case the
    // name ends in id/line2.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because no returned binding may contain a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
