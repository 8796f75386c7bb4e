/*
 * Binds the item_home_recommend_list_custom layout, whose FrameLayout root holds one required
 * child: a MaxRowGridView found under id recommendGv and exposed as recommendGrid. inflate builds
 * the tree and passes its root to bind. bind looks the child up, casts it, and constructs the
 * binding, or throws a NullPointerException naming recommendGv when the child is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gh.gamecenter.R;
import com.fenvifen.view.abslistview.MaxRowGridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeRecommendListCustomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaxRowGridView recommendGrid;

  public ItemHomeRecommendListCustomBinding(@NonNull FrameLayout rootView,
      @NonNull MaxRowGridView recommendGrid) {
    this.rootView = rootView;
    this.recommendGrid = recommendGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendListCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendListCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's root; attaching, if asked, is done by addView with
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_home_recommend_list_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendListCustomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recommendGv;
      MaxRowGridView recommendGrid = (MaxRowGridView) ViewBindings.findChildViewById(rootView, id);
      if (recommendGrid == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the grid was found, so a root of another type
      // fails here with ClassCastException.
      return new ItemHomeRecommendListCustomBinding((FrameLayout) rootView, recommendGrid);
    }
    // recommendGv is the only lookup, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
