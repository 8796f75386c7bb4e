/*
 * Binds the home recommend list layout, whose FrameLayout root holds one MaxRowGridView. inflate
 * builds the tree, and bind looks the grid up by id, throwing a NullPointerException that names
 * the id if it is absent, so recommendGv is never null on a returned binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.fenvifen.view.abslistview.MaxRowGridView;

public final class ItemHomeRecommendListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaxRowGridView recommendGv;

  public ItemHomeRecommendListBinding(@NonNull FrameLayout rootView,
      @NonNull MaxRowGridView recommendGv) {
    this.rootView = rootView;
    this.recommendGv = recommendGv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below instead of through the inflater; parent, when given,
    // still supplies layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.recommendGv;
      MaxRowGridView recommendGv = ViewBindings.findChildViewById(rootView, id);
      if (recommendGv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ItemHomeRecommendListBinding((FrameLayout) rootView, recommendGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
