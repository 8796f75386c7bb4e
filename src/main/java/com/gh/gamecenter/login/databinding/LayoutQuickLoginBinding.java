/*
 * Gives typed access to the quick-login panel. inflate loads layout_quick_login and passes the
 * root to bind, which finds ten required children by their quick_login_ ids and hands them with
 * the root to the constructor. An object exists only if every lookup succeeds; the first absent id
 * aborts bind with a NullPointerException naming it. The root must be a RelativeLayout, because
 * bind casts it before constructing.
 */
package com.gh.gamecenter.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Field names drop the id prefix: wechatIcon is found under quick_login_wechat_icon. When matching
 * layout XML to this class, search by id, not by field name.
 */
public final class LayoutQuickLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final ImageView qqIcon;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView weiboIcon;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView helpIcon;

  /**
   * Performs no checks. Only bind guarantees that each reference is the child with the matching
   * id, in the order listed here.
   */
  public LayoutQuickLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView wechatIcon, @NonNull ImageView qqIcon, @NonNull LinearLayout buttonLayout, @NonNull TextView titleText, @NonNull View dividerView, @NonNull ImageView weiboIcon, @NonNull RelativeLayout phoneLayout, @NonNull TextView phoneText, @NonNull ImageView closeIcon, @NonNull ImageView helpIcon) {
    this.rootView = rootView;
    this.wechatIcon = wechatIcon;
    this.qqIcon = qqIcon;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.weiboIcon = weiboIcon;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.closeIcon = closeIcon;
    this.helpIcon = helpIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root by hand when asked, so the returned binding's
   * root is the panel itself and never the parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static LayoutQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each step writes id before its lookup, so after a failure id points at the view that was not
    // found. Only the innermost branch returns.
    missingId: {
      // Order decides the error message. If both quick_login_qq_icon and quick_login_help_icon are
      // absent, the exception names quick_login_qq_icon, the earlier lookup.
      id = R.id.quick_login_wechat_icon;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon != null) {
        id = R.id.quick_login_qq_icon;
        ImageView qqIcon = ViewBindings.findChildViewById(rootView, id);
        if (qqIcon != null) {
          id = R.id.quick_login_button_layout;
          LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
          if (buttonLayout != null) {
            id = R.id.quick_login_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
              id = R.id.quick_login_divider_view;
              View dividerView = ViewBindings.findChildViewById(rootView, id);
              if (dividerView != null) {
                id = R.id.quick_login_weibo_icon;
                ImageView weiboIcon = ViewBindings.findChildViewById(rootView, id);
                if (weiboIcon != null) {
                  id = R.id.quick_login_phone_layout;
                  RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
                  if (phoneLayout != null) {
                    id = R.id.quick_login_phone_text;
                    TextView phoneText = ViewBindings.findChildViewById(rootView, id);
                    if (phoneText != null) {
                      id = R.id.quick_login_close_icon;
                      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                      if (closeIcon != null) {
                        id = R.id.quick_login_help_icon;
                        ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
                        if (helpIcon != null) {
                          // The RelativeLayout cast runs only after all ten lookups succeed, so a
                          // root of another type throws ClassCastException here rather than a
                          // missing-view error.
                          return new LayoutQuickLoginBinding((RelativeLayout) rootView, wechatIcon,
                              qqIcon, buttonLayout, titleText, dividerView, weiboIcon, phoneLayout,
                              phoneText, closeIcon, helpIcon);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached when any check fails. The break leaves the block with id unchanged, ready for the
      // message below.
      break missingId;
    }
    // Converts the id to its resource name for the message. For example, when only the close icon
    // is absent, the message ends in id/quick_login_close_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
