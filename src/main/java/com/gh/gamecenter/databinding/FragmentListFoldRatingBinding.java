/*
 * Binds the fragment_list_fold_rating layout, a RelativeLayout root that holds a text view, a
 * SwipeRefreshLayout and a RecyclerView. inflate passes the freshly inflated root to bind. bind
 * resolves the three children in a fixed order and throws on the first one that is missing. The
 * resulting object exposes only those final references and the root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListFoldRatingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by id foldRatingReasonTv; the field drops the Tv suffix, so a search for the field name
   * will not find the layout id.
   */
  @NonNull
  public final TextView foldRatingReason;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  public FragmentListFoldRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView foldRatingReason, @NonNull SwipeRefreshLayout listRefresh,
      @NonNull RecyclerView listRv) {
    this.rootView = rootView;
    this.foldRatingReason = foldRatingReason;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListFoldRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFoldRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated RelativeLayout, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_list_fold_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListFoldRatingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and the first null result leaves the block. For example, if both
    // foldRatingReasonTv and list_rv are missing, the message names only foldRatingReasonTv.
    missingId: {
      id = R.id.foldRatingReasonTv;
      TextView foldRatingReason = ViewBindings.findChildViewById(rootView, id);
      if (foldRatingReason == null) {
        break missingId;
      }

      id = R.id.list_refresh;
      SwipeRefreshLayout listRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new FragmentListFoldRatingBinding((RelativeLayout) rootView, foldRatingReason,
          listRefresh, listRv);
    }
    // Reached only after a break; id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
