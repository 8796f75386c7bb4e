/*
 * Wraps the fragment_package_skip layout in typed fields: a relative-layout root, a toolbar with
 * its title and status bar, a tips block holding two text views, and a recycler list. Both inflate
 * overloads end in bind, and bind can also take a view inflated elsewhere. bind looks up all eight
 * children in a fixed order and builds the object only once every one is found, so a returned
 * instance never holds a null field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StatusBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLanveLorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final Toolbar normalToolbar;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tipText1;

  @NonNull
  public final TextView tipText2;

  @NonNull
  public final LinearLayout tipsContainer;

  @NonNull
  public final RelativeLayout titleContainer;

  public FragmentLanveLorBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listRv, @NonNull TextView normalTitle, @NonNull Toolbar normalToolbar,
      @NonNull StatusBarView statusBar, @NonNull TextView tipText1, @NonNull TextView tipText2,
      @NonNull LinearLayout tipsContainer, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.listRv = listRv;
    this.normalTitle = normalTitle;
    this.normalToolbar = normalToolbar;
    this.statusBar = statusBar;
    this.tipText1 = tipText1;
    this.tipText2 = tipText2;
    this.tipsContainer = tipsContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanveLorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanveLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: the parent, if any, only lends layout params.
    // Attaching is done by hand below, so bind receives the layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_package_skip, parent, false);
    // Passing true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanveLorBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so after a break the variable still names the
    // first missing child, which is the one reported below.
    int id;
    missingId: {
      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.normal_title;
      TextView normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.normal_toolbar;
      Toolbar normalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tipTv1;
      TextView tipText1 = ViewBindings.findChildViewById(rootView, id);
      if (tipText1 == null) {
        break missingId;
      }

      id = R.id.tipTv2;
      TextView tipText2 = ViewBindings.findChildViewById(rootView, id);
      if (tipText2 == null) {
        break missingId;
      }

      id = R.id.tips;
      LinearLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new FragmentLanveLorBinding((RelativeLayout) rootView, listRv, normalTitle,
          normalToolbar, statusBar, tipText1, tipText2, tipsContainer, titleContainer);
    }
    // Reached only through a break; for example, a layout lacking list_rv produces a message
    // ending in the resource name id/list_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
