/*
 * Binds the reuse_grant_get_installed_apps layout: a LinearLayout root with a title, an app icon,
 * permission text and action text. The inflate overloads inflate the layout, attach it only on
 * request and delegate to bind. bind looks up the four children in order, throws with the resource
 * name of the first one missing, and otherwise returns an instance with every field set. The root
 * is exposed twice, as rootView and as buttonLayout.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class ReuseGrantGetInstalledAppsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout buttonLayout;

  public ReuseGrantGetInstalledAppsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView appIcon, @NonNull TextView permissionText,
      @NonNull TextView actionText, @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.appIcon = appIcon;
    this.permissionText = permissionText;
    this.actionText = actionText;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReuseGrantGetInstalledAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReuseGrantGetInstalledAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below rather than to the inflater; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.reuse_grant_get_installed_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReuseGrantGetInstalledAppsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it names the view that was missing.
    int id;
    // Any missing child view breaks out to report its resource name.
    missingId: {
      // Lookups run in the order grant_title_text, app_icon, permission_text, action_text; if
      // app_icon and action_text are both absent, only app_icon is reported.
      id = R.id.grant_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.permission_text;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // buttonLayout is the root itself rather than a child, so it needs no lookup; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout buttonLayout = (LinearLayout) rootView;

      return new ReuseGrantGetInstalledAppsBinding((LinearLayout) rootView, titleText, appIcon,
          permissionText, actionText, buttonLayout);
    }
    // getResourceName converts the saved int ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
