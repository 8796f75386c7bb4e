/*
 * Inflates dialog_choose_activity and resolves nine views from it by id into public final fields
 * next to the FrameLayout root. Both inflate overloads end in bind, which checks the ids one after
 * another. It constructs the binding only when every one is found; the first absent id stops the
 * search and is reported through a NullPointerException. Nothing changes after construction, so a
 * binding holds exactly the views that were present when bind ran.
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
 * View binding for dialog_choose_activity: a FrameLayout root and the views its callers read.
 */
public final class DialogChooseActivityBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its FrameLayout type is guaranteed by the cast bind
   * performs on the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View fragmentContainer;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final View isInitialized;

  @NonNull
  public final View dialogContainer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View container;

  /**
   * tvTitle and titleTv, like tvConfirm and confirmTv, are bound to separate ids, so bind needs
   * all four of these views in the layout.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View fragmentHolder;

  private DialogChooseActivityBinding(@NonNull FrameLayout rootView,
      @NonNull View fragmentContainer,
      @NonNull TextView confirmTv,
      @NonNull View isInitialized,
      @NonNull View dialogContainer,
      @NonNull TextView titleTv,
      @NonNull View container,
      @NonNull TextView tvTitle,
      @NonNull TextView tvConfirm,
      @NonNull View fragmentHolder) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.confirmTv = confirmTv;
    this.isInitialized = isInitialized;
    this.dialogContainer = dialogContainer;
    this.titleTv = titleTv;
    this.container = container;
    this.tvTitle = tvTitle;
    this.tvConfirm = tvConfirm;
    this.fragmentHolder = fragmentHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached and added by hand afterwards, because passing true to
    // inflate would return the parent instead of the new root. With attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early break out of the block, it still holds the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      View fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      // findChildViewById is generic, so a view of another class under this id raises
      // ClassCastException at this assignment rather than returning null.
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.isInitialized;
      View isInitialized = ViewBindings.findChildViewById(rootView, id);
      if (isInitialized == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      View dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.fragmentHolder;
      View fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      return new DialogChooseActivityBinding((FrameLayout) rootView, fragmentContainer, confirmTv, isInitialized, dialogContainer, titleTv, container, tvTitle, tvConfirm, fragmentHolder);
    }
    // getResourceName turns the integer id into its package:type/name form, so a missing confirmTv
    // is reported by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
