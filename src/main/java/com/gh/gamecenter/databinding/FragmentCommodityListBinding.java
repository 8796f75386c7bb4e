/*
 * Wraps the fragment_commodity_list layout: a RelativeLayout root, a RecyclerView and three other
 * views, each found by ID. inflate builds the tree and passes its root to bind, or a caller can
 * hand bind a tree directly. bind looks the four views up in declaration order and stops at the
 * first one it cannot find, throwing with that ID's resource name. A returned binding therefore
 * always carries all four views, and getRoot gives back the same root view that was bound.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for fragment_commodity_list: a RelativeLayout root and the views its callers read.
 */
public final class FragmentCommodityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View header;

  /**
   * Typed as RecyclerView, so the lookup result is cast to it and a view of another type under
   * this ID fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView categoryContainer;

  @NonNull
  public final View energyHouseEntrance;

  @NonNull
  public final View bottom;

  /**
   * Only bind calls this, after confirming that each argument was found.
   */
  private FragmentCommodityListBinding(@NonNull RelativeLayout rootView,
      @NonNull View header,
      @NonNull RecyclerView categoryContainer,
      @NonNull View energyHouseEntrance,
      @NonNull View bottom) {
    this.rootView = rootView;
    this.header = header;
    this.categoryContainer = categoryContainer;
    this.energyHouseEntrance = energyHouseEntrance;
    this.bottom = bottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed to inflate only so the root gets matching layout params; attachment
    // happens on the next lines, so that root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_commodity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommodityListBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only below rootView, so an ID carried by the root itself is not
    // matched, and a root that is not a ViewGroup finds nothing.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.categoryContainer;
      RecyclerView categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.energyHouseEntrance;
      View energyHouseEntrance = ViewBindings.findChildViewById(rootView, id);
      if (energyHouseEntrance == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The cast requires the inflated or given root to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new FragmentCommodityListBinding((RelativeLayout) rootView, header, categoryContainer, energyHouseEntrance, bottom);
    }
    // Reached only through a break, with id holding the first ID that was missing. For example, if
    // header exists but categoryContainer does not, the later IDs are never looked up and the
    // message names categoryContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
