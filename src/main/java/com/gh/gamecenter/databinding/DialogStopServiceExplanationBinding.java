/*
 * Binds the dialog_stop_service_explanation layout: a RelativeLayout root holding a title, a
 * content text, an OK button and a MaxHeightNestedScrollView. inflate builds the tree detached,
 * attaches it only on request, and hands the root to bind. bind resolves contentTv, dialog_ok,
 * scrollView and titleTv in that order and returns a binding only when all four are present. The
 * first absent view produces a NullPointerException with its resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.MaxHeightNestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogStopServiceExplanationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView okButton;

  /**
   * This class comes from com.gh.gamecenter.common.view rather than the framework, so the layout's
   * scrollView entry must be this type or the cast in bind fails.
   */
  @NonNull
  public final MaxHeightNestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  public DialogStopServiceExplanationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView okButton,
      @NonNull MaxHeightNestedScrollView scrollView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.okButton = okButton;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the root then takes no layout params from a parent and
   * is returned unattached.
   */
  @NonNull
  public static DialogStopServiceExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopServiceExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stop_service_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopServiceExplanationBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // okButton comes from R.id.dialog_ok, the only ID here with the dialog_ prefix; titleTv is
      // checked last, after the scroll view.
      id = R.id.dialog_ok;
      TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MaxHeightNestedScrollView scrollView = (MaxHeightNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogStopServiceExplanationBinding((RelativeLayout) rootView, contentText,
          okButton, scrollView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
