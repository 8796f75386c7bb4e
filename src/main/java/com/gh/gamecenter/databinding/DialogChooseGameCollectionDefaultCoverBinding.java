/*
 * Inflates dialog_choose_game_collection_default_cover and binds six ids from it. The reuseLoading
 * include is wrapped in a ReuseLoadingBinding, while the rest stay as RecyclerView, TextView or
 * View fields. Both inflate overloads pass the new root to bind, which checks each id in turn and
 * throws a NullPointerException naming the first one that is absent. Only a complete lookup
 * produces a binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_choose_game_collection_default_cover: a FrameLayout root and the views its callers read.
 */
public final class DialogChooseGameCollectionDefaultCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView coverRv;

  /**
   * Nested binding for the included loading layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final ReuseLoadingBinding reuseLoading;

  @NonNull
  public final TextView changeBatchBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final View isInitialized;

  @NonNull
  public final TextView titleTv;

  private DialogChooseGameCollectionDefaultCoverBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView coverRv,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull TextView changeBatchBtn,
      @NonNull TextView cancelBtn,
      @NonNull View isInitialized,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverRv = coverRv;
    this.reuseLoading = reuseLoading;
    this.changeBatchBtn = changeBatchBtn;
    this.cancelBtn = cancelBtn;
    this.isInitialized = isInitialized;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseGameCollectionDefaultCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseGameCollectionDefaultCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's own root, not the parent.
    // Attaching, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_game_collection_default_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseGameCollectionDefaultCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coverRv;
      RecyclerView coverRv = ViewBindings.findChildViewById(rootView, id);
      if (coverRv == null) {
        break missingId;
      }

      id = R.id.reuseLoading;
      // Located as a plain View and null-checked before it is passed to ReuseLoadingBinding.bind.
      View reuseLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLoading == null) {
        break missingId;
      }
      // Created before changeBatchBtn is looked up, so this nested binding is dropped along with
      // everything else if a later id is missing.
      ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

      id = R.id.changeBatchBtn;
      TextView changeBatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBatchBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.isInitialized;
      View isInitialized = ViewBindings.findChildViewById(rootView, id);
      if (isInitialized == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all six ids were found; the cast requires the root to be a FrameLayout.
      return new DialogChooseGameCollectionDefaultCoverBinding((FrameLayout) rootView, coverRv, binding_reuseLoading, changeBatchBtn, cancelBtn, isInitialized, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
