/*
 * Gives typed access to the menu views of the dialog_game_download_manager_menu layout, whose root
 * is a LinearLayout rather than a FrameLayout. The inflate overloads inflate the layout and pass
 * its root to bind, which resolves seven ids in field order: the TextViews cancelBtn,
 * dialogTitleTv, cancelTv and highlightTv, and three plain button views. A missing id raises a
 * NullPointerException naming it; otherwise the private constructor stores all seven with the
 * root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_game_download_manager_menu: a LinearLayout root and the views its callers read.
 */
public final class DialogGameDownloadManagerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final View addIconToDesktopBtn;

  @NonNull
  public final View clearGameDataBtn;

  @NonNull
  public final View uninstallGameBtn;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView highlightTv;

  /**
   * Only bind constructs instances, and only after all seven views were found, so every field is
   * non-null.
   */
  private DialogGameDownloadManagerMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn,
      @NonNull TextView dialogTitleTv,
      @NonNull View addIconToDesktopBtn,
      @NonNull View clearGameDataBtn,
      @NonNull View uninstallGameBtn,
      @NonNull TextView cancelTv,
      @NonNull TextView highlightTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogTitleTv = dialogTitleTv;
    this.addIconToDesktopBtn = addIconToDesktopBtn;
    this.clearGameDataBtn = clearGameDataBtn;
    this.uninstallGameBtn = uninstallGameBtn;
    this.cancelTv = cancelTv;
    this.highlightTv = highlightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameDownloadManagerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDownloadManagerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the LinearLayout root rather than parent, which bind
    // requires; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_game_download_manager_menu, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameDownloadManagerMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first view absent; e.g. if
    // uninstallGameBtn is missing, the message names uninstallGameBtn and cancelTv and highlightTv
    // are never searched.
    missingId: {
      id = R.id.cancelBtn;
      // cancelBtn is read as a TextView here, so a view with that id of another type throws
      // ClassCastException at this assignment.
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.addIconToDesktopBtn;
      View addIconToDesktopBtn = ViewBindings.findChildViewById(rootView, id);
      if (addIconToDesktopBtn == null) {
        break missingId;
      }

      id = R.id.clearGameDataBtn;
      View clearGameDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearGameDataBtn == null) {
        break missingId;
      }

      id = R.id.uninstallGameBtn;
      View uninstallGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (uninstallGameBtn == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.highlightTv;
      TextView highlightTv = ViewBindings.findChildViewById(rootView, id);
      if (highlightTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; passing bind a FrameLayout or any other view type
      // throws ClassCastException.
      return new DialogGameDownloadManagerMenuBinding((LinearLayout) rootView, cancelBtn, dialogTitleTv, addIconToDesktopBtn, clearGameDataBtn, uninstallGameBtn, cancelTv, highlightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
