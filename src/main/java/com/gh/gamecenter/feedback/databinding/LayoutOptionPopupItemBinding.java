/*
 * Binds layout_option_popup_item: a FrameLayout root with the suggestOption TextView and the
 * recycleAppDivider view. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up suggestOption first and recycleAppDivider second. Whichever is found missing
 * first is named in a NullPointerException, and no binding is returned.
 */
package com.gh.gamecenter.feedback.databinding;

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
 * View binding for layout_option_popup_item: a FrameLayout root and the views its callers read.
 */
public final class LayoutOptionPopupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView suggestOption;

  @NonNull
  public final View recycleAppDivider;

  private LayoutOptionPopupItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView suggestOption,
      @NonNull View recycleAppDivider) {
    this.rootView = rootView;
    this.suggestOption = suggestOption;
    this.recycleAppDivider = recycleAppDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation is detached, with parent used only for layout params. attachToParent true then
    // adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_option_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionPopupItemBinding bind(@NonNull View rootView) {
    // Records the ID under test; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.suggestOption;
      TextView suggestOption = ViewBindings.findChildViewById(rootView, id);
      if (suggestOption == null) {
        break missingId;
      }

      id = R.id.recycleAppDivider;
      // Typed as plain View, so any view class with this ID is accepted.
      View recycleAppDivider = ViewBindings.findChildViewById(rootView, id);
      if (recycleAppDivider == null) {
        break missingId;
      }

      return new LayoutOptionPopupItemBinding((FrameLayout) rootView, suggestOption, recycleAppDivider);
    }
    // Example: if suggestOption is found and recycleAppDivider is absent, id is
    // R.id.recycleAppDivider and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
