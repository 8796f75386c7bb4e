/*
 * Binds item_halo_personal_func, whose ConstraintLayout root holds a SimpleDraweeView, a plain
 * View and a TextView. The inflate overloads build the tree and hand it to bind, which finds the
 * three children in turn. If a child is absent, bind throws a NullPointerException naming the
 * first missing ID, and no binding is returned.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public final class ItemHaloPersonalFuncBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names drop the iv_ and tv_ prefixes of their XML IDs: addonIcon comes from
   * iv_addon_icon, messageTips from iv_message_tips and name from tv_name, and failure messages
   * use the XML form.
   */
  @NonNull
  public final SimpleDraweeView addonIcon;

  @NonNull
  public final View messageTips;

  @NonNull
  public final TextView name;

  public ItemHaloPersonalFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView addonIcon, @NonNull View messageTips, @NonNull TextView name) {
    this.rootView = rootView;
    this.addonIcon = addonIcon;
    this.messageTips = messageTips;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaloPersonalFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaloPersonalFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so bind always receives the item's own root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_halo_personal_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaloPersonalFuncBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_addon_icon;
      SimpleDraweeView addonIcon = ViewBindings.findChildViewById(rootView, id);
      if (addonIcon == null) {
        break missingId;
      }

      id = R.id.iv_message_tips;
      // messageTips is typed as plain View, so any view class under iv_message_tips is accepted
      // without a cast failure, unlike the two typed lookups around it.
      View messageTips = ViewBindings.findChildViewById(rootView, id);
      if (messageTips == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemHaloPersonalFuncBinding((ConstraintLayout) rootView, addonIcon, messageTips,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
