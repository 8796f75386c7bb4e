/*
 * Binds the popup_all_tabs layout, a LinearLayout root holding six views that include a
 * FlexboxLayout for tabs, a FrameLayout for content and a view named outsideView. Both inflate
 * overloads inflate the layout, attach it only on request and pass it to bind. bind checks the six
 * IDs in order and stops at the first absent one, throwing with its resource name, so a returned
 * instance has all fields set.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import com.gh.gamecenter.R;

public final class PopupAllTabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FlexboxLayout tabContainer;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View outsideView;

  @NonNull
  public final TextView titleText;

  public PopupAllTabsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView closeIcon, @NonNull FlexboxLayout tabContainer,
      @NonNull FrameLayout contentFrame, @NonNull TextView titleText, @NonNull View outsideView) {
    this.rootView = rootView;
    this.divider = divider;
    this.closeIcon = closeIcon;
    this.tabContainer = tabContainer;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.outsideView = outsideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAllTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAllTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.popup_all_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAllTabsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup, so after a break it still names the view that
    // was absent.
    int id;
    // Any missing child view breaks out to report its resource name.
    missingId: {
      // Lookups run in a fixed order (divider, close_icon, tab_container, content_frame,
      // tabs_title_text, outsideView); if several are missing, the message names only the first,
      // e.g. close_icon when both it and outsideView are absent.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tab_container;
      FlexboxLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.tabs_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.outsideView;
      View outsideView = ViewBindings.findChildViewById(rootView, id);
      if (outsideView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, in which titleText comes before outsideView; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new PopupAllTabsBinding((LinearLayout) rootView, divider, closeIcon, tabContainer,
          contentFrame, titleText, outsideView);
    }
    // Turns the saved int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
