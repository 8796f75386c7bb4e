/*
 * Inflates dialog_choose_default_avatar, resolves eight ids from it and exposes them as final
 * fields. The two included loading layouts are wrapped in ReuseLoadingBinding objects instead of
 * being held as plain views. inflate always hands its new root to bind, which checks the ids in a
 * fixed order and builds each nested binding right after its view is found. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_choose_default_avatar: a FrameLayout root and the views its callers read.
 */
public final class DialogChooseDefaultAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView avatarRv;

  @NonNull
  public final View confirmBtn;

  /**
   * A nested binding: callers reach the included loading layout's own views through this object
   * rather than through this class.
   */
  @NonNull
  public final ReuseLoadingBinding reuseLoading;

  @NonNull
  public final View cancelBtn;

  /**
   * A separate id from avatarRv; both RecyclerViews must exist for bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ReuseLoadingBinding loadingLayout;

  @NonNull
  public final View closeBtn;

  private DialogChooseDefaultAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView avatarRv,
      @NonNull View confirmBtn,
      @NonNull ReuseLoadingBinding reuseLoading,
      @NonNull View cancelBtn,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView confirmTv,
      @NonNull ReuseLoadingBinding loadingLayout,
      @NonNull View closeBtn) {
    this.rootView = rootView;
    this.avatarRv = avatarRv;
    this.confirmBtn = confirmBtn;
    this.reuseLoading = reuseLoading;
    this.cancelBtn = cancelBtn;
    this.recyclerView = recyclerView;
    this.confirmTv = confirmTv;
    this.loadingLayout = loadingLayout;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDefaultAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDefaultAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_default_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDefaultAvatarBinding bind(@NonNull View rootView) {
    // Read after the labeled block only when a lookup failed, to name the missing view.
    int id;
    missingId: {
      id = R.id.avatarRv;
      RecyclerView avatarRv = ViewBindings.findChildViewById(rootView, id);
      if (avatarRv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      View confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.reuseLoading;
      // Found as a plain View, and handed to ReuseLoadingBinding.bind only after the null check,
      // so a missing include is reported under this id.
      View reuseLoading = ViewBindings.findChildViewById(rootView, id);
      if (reuseLoading == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

      id = R.id.cancelBtn;
      View cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The second include goes through the same path under its own id, yielding a second
      // ReuseLoadingBinding.
      ReuseLoadingBinding binding_loadingLayout = ReuseLoadingBinding.bind(loadingLayout);

      id = R.id.closeBtn;
      View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast also requires the layout's root
      // element to be a FrameLayout.
      return new DialogChooseDefaultAvatarBinding((FrameLayout) rootView, avatarRv, confirmBtn, binding_reuseLoading, cancelBtn, recyclerView, confirmTv, binding_loadingLayout, closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the rule that every field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
