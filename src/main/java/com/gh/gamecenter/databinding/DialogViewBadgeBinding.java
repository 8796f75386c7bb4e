/*
 * Builds a view holder for the dialog_view_badge layout, whose FrameLayout root contains a
 * SimpleDraweeView, an ImageView and three TextViews that bind finds by ID. inflate creates the
 * views and hands them to bind. bind also works on a root inflated elsewhere, provided that root
 * is a FrameLayout holding all five IDs.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogViewBadgeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView badge;

  @NonNull
  public final ImageView badgeLightBg;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  public DialogViewBadgeBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView badge,
      @NonNull ImageView badgeLightBg, @NonNull TextView content, @NonNull TextView ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeLightBg = badgeLightBg;
    this.content = content;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is not added
    // anywhere; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_view_badge, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBadgeBinding bind(@NonNull View rootView) {
    // Field names differ from the layout IDs: badge comes from dialog_badge, badgeLightBg from
    // dialog_badge_light_bg, and content, ok and title from the dialog_-prefixed IDs. Renaming an
    // ID in the layout means changing the matching line here.
    int id;
    missingId: {
      id = R.id.dialog_badge;
      SimpleDraweeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.dialog_badge_light_bg;
      ImageView badgeLightBg = ViewBindings.findChildViewById(rootView, id);
      if (badgeLightBg == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogViewBadgeBinding((FrameLayout) rootView, badge, badgeLightBg, content, ok,
          title);
    }
    // Reached only by a break. The resource name of the first absent ID, in package:id/entry form,
    // becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
