/*
 * Gives callers typed access to the views of the dialog_fragment_accelerator_permission_guide
 * layout. Both inflate overloads end in bind, which looks up tvSubmit and then confirmBtn, throws
 * a NullPointerException naming the first one that is absent, and otherwise builds the binding
 * with the FrameLayout root.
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
 * View binding for dialog_fragment_accelerator_permission_guide: a FrameLayout root and the views its callers read.
 */
public final class DialogFragmentAcceleratorPermissionGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View tvSubmit;

  @NonNull
  public final View confirmBtn;

  private DialogFragmentAcceleratorPermissionGuideBinding(@NonNull FrameLayout rootView,
      @NonNull View tvSubmit,
      @NonNull View confirmBtn) {
    this.rootView = rootView;
    this.tvSubmit = tvSubmit;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAcceleratorPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAcceleratorPermissionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, while a
    // non-null parent still supplies layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_accelerator_permission_guide, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAcceleratorPermissionGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the missing view; with
    // both views absent, tvSubmit is reported because it is checked first.
    missingId: {
      id = R.id.tvSubmit;
      View tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      View confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a FrameLayout.
      return new DialogFragmentAcceleratorPermissionGuideBinding((FrameLayout) rootView, tvSubmit, confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
