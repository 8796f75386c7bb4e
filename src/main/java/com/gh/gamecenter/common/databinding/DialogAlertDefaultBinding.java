/*
 * Binds the dialog_alert_default layout, a FrameLayout root holding ten required children.
 * Together they make a dialog: title, content, extra content inside a ScrollView, a hint, cancel
 * and confirm texts, a close container, and two divider views. inflate and inflateWithoutParent
 * load the layout and route the root through bind. bind checks the ten IDs in a fixed order and
 * builds the binding only when every one resolves. Otherwise it throws a NullPointerException
 * naming the first ID it could not find. The class holds no state beyond the final view references
 * set in the constructor.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * Ten required children under a FrameLayout root. Each field takes its view from the ID with the
 * matching name.
 */
public final class DialogAlertDefaultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final RelativeLayout closeContainer;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView extraContentTv;

  @NonNull
  public final ScrollView extraContentView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleTv;

  public DialogAlertDefaultBinding(@NonNull FrameLayout rootLayout, @NonNull TextView cancelTv,
      @NonNull View centerDivider, @NonNull RelativeLayout closeContainer, @NonNull TextView confirmTv,
      @NonNull TextView contentTv, @NonNull TextView extraContentTv, @NonNull ScrollView extraContentView,
      @NonNull TextView hintTv, @NonNull View lineView, @NonNull TextView titleTv) {
    this.rootLayout = rootLayout;
    this.cancelTv = cancelTv;
    this.centerDivider = centerDivider;
    this.closeContainer = closeContainer;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.extraContentTv = extraContentTv;
    this.extraContentView = extraContentView;
    this.hintTv = hintTv;
    this.lineView = lineView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAlertDefaultBinding bind(@NonNull View view) {
    int id;
    // The lookup order is cancel_tv, center_divider, close_container, confirm_tv, content_tv,
    // extra_content_tv, extra_content_view, hint_tv, line_view, title_tv. If several are absent,
    // the exception names whichever comes first in this list.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(view, id);
      if (cancelTv == null) {
        break missingId;
      }

      // centerDivider and lineView are typed as plain View, so any view under those IDs is accepted.
      // The typed fields throw ClassCastException when assigned a view of another type.
      id = R.id.center_divider;
      View centerDivider = ViewBindings.findChildViewById(view, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.close_container;
      RelativeLayout closeContainer = ViewBindings.findChildViewById(view, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(view, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(view, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.extra_content_tv;
      TextView extraContentTv = ViewBindings.findChildViewById(view, id);
      if (extraContentTv == null) {
        break missingId;
      }

      id = R.id.extra_content_view;
      // extra_content_view must resolve to a ScrollView. A view of another type under this ID
      // fails at this assignment with ClassCastException.
      ScrollView extraContentView = ViewBindings.findChildViewById(view, id);
      if (extraContentView == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(view, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(view, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(view, id);
      if (titleTv == null) {
        break missingId;
      }

      // All ten lookups have succeeded here. The root is cast to FrameLayout, which throws
      // ClassCastException if the layout root is another type.
      return new DialogAlertDefaultBinding((FrameLayout) view, cancelTv, centerDivider, closeContainer,
          confirmTv, contentTv, extraContentTv, extraContentView, hintTv, lineView, titleTv);
    }
    // id still holds the ID of the failed lookup. getResourceName turns it into a readable
    // resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAlertDefaultBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, addView does it,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_alert_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
