/*
 * Provides direct access to the views of dialog_device_remind, rooted in a RelativeLayout: a
 * ViewPager2 banner, an indicator LinearLayout, title, content and cancel TextViews, and a
 * noRemindAgainCb CheckBox. bind walks the six ids in turn and constructs the binding only when
 * every one is present. inflate and inflateStandalone produce the view tree and then call bind.
 * Fields are final and assigned once in the constructor, so a binding always refers to one fixed
 * set of views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDeviceRemindBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 bannerView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout indicatorLl;

  @NonNull
  public final CheckBox noRemindAgainCb;

  @NonNull
  public final TextView titleTv;

  public DialogDeviceRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 bannerView, @NonNull TextView cancelTv, @NonNull TextView contentTv,
      @NonNull LinearLayout indicatorLl, @NonNull CheckBox noRemindAgainCb,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.indicatorLl = indicatorLl;
    this.noRemindAgainCb = noRemindAgainCb;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceRemindBinding bind(@NonNull View rootView) {
    int id;
    // Six sequential lookups; because id is assigned before each one, breaking out reports exactly
    // the view that failed. For example, if indicatorLl is absent, id equals R.id.indicatorLl when
    // the block exits and the message names it.
    missingId: {
      id = R.id.bannerView;
      ViewPager2 bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.indicatorLl;
      LinearLayout indicatorLl = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLl == null) {
        break missingId;
      }

      id = R.id.noRemindAgainCb;
      // The view found must be a CheckBox; a view of another type under this id fails with
      // ClassCastException on assignment, not with the missing-view error.
      CheckBox noRemindAgainCb = ViewBindings.findChildViewById(rootView, id);
      if (noRemindAgainCb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogDeviceRemindBinding((RelativeLayout) rootView, bannerView, cancelTv,
          contentTv, indicatorLl, noRemindAgainCb, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDeviceRemindBinding inflateStandalone(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView yields the same tree as attaching
    // in the inflater, but lets the new root itself, rather than the parent, be passed to bind.
    View root = inflater.inflate(R.layout.dialog_device_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
