/*
 * Gives typed access to the refresh container, list and skeleton frame of the
 * fragment_list_base_skeleton layout, so callers can reach them without repeated lookups. Both
 * inflate overloads inflate the layout and pass the new root to bind. bind finds each required
 * child by id and builds the holder. bind can also be called on a view that was inflated
 * elsewhere. All four references are final and are set once, in the constructor.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListBaseSkeletonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final FrameLayout listSkeleton;

  public FragmentListBaseSkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull FrameLayout listSkeleton) {
    this.rootView = rootView;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.listSkeleton = listSkeleton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBaseSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no LayoutParams from a container and is never
    // attached, so the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBaseSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself, which bind needs;
    // the parent only supplies layout params here. attachToParent true requires a non-null parent,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_list_base_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBaseSkeletonBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that the failure path after it still knows
    // which lookup came back empty.
    int id;
    // Each lookup breaks out of this block when its result is null, and the block returns only
    // when all three views are found. The code after the block therefore runs only for a missing
    // view.
    missingId: {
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

      id = R.id.list_skeleton;
      FrameLayout listSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (listSkeleton == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new FragmentListBaseSkeletonBinding((RelativeLayout) rootView, listRefresh, listRv,
          listSkeleton);
    }
    // Turns the failing id into its resource name for the message and throws, rather than
    // returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
