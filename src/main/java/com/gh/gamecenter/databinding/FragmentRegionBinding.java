/*
 * Binds the region layout, a RelativeLayout root holding a list and its title, to typed fields.
 * inflate creates the tree and hands it to bind. bind resolves the two children in order and
 * throws an exception naming the first one it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView regionRv;

  @NonNull
  public final TextView regionRvTitle;

  public FragmentRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView regionRv, @NonNull TextView regionRvTitle) {
    this.rootView = rootView;
    this.regionRv = regionRv;
    this.regionRvTitle = regionRvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params. Attaching happens separately when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // id keeps the last lookup that was attempted. If region_rv is found but region_rv_title is
    // not, the exception names region_rv_title.
    missingId: {
      id = R.id.region_rv;
      RecyclerView regionRv = ViewBindings.findChildViewById(rootView, id);
      if (regionRv == null) {
        break missingId;
      }

      id = R.id.region_rv_title;
      TextView regionRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionRvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even after both children were found.
      return new FragmentRegionBinding((RelativeLayout) rootView, regionRv, regionRvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
