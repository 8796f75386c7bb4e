/*
 * Resolves the fragment_dorsania_detail view tree into a RecyclerView and a FrameLayout held as
 * listSkeleton, under a RelativeLayout root. Both inflate methods end in bind, which looks up the
 * two ids in order and throws NullPointerException naming the first one it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.fragment_dorsania_detail. Both fields are non-null once bind returns,
 * because bind throws instead.
 */
public final class FragmentDorsaniaDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.libaodetail_rv_show, so a missing-view error names that id rather than
   * anything matching this field.
   */
  @NonNull
  public final RecyclerView dorsaniaDetailRvShow;

  @NonNull
  public final FrameLayout listSkeleton;

  public FragmentDorsaniaDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dorsaniaDetailRvShow, @NonNull FrameLayout listSkeleton) {
    this.rootView = rootView;
    this.dorsaniaDetailRvShow = dorsaniaDetailRvShow;
    this.listSkeleton = listSkeleton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorsaniaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorsaniaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // Otherwise parent is passed to the inflater only for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_dorsania_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorsaniaDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.libaodetail_rv_show;
      RecyclerView dorsaniaDetailRvShow = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaDetailRvShow == null) {
        break missingId;
      }

      // Checked only after the RecyclerView is found, so when both views are missing the message
      // names libaodetail_rv_show.
      id = R.id.list_skeleton;
      FrameLayout listSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (listSkeleton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new FragmentDorsaniaDetailBinding((RelativeLayout) rootView, dorsaniaDetailRvShow,
          listSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
