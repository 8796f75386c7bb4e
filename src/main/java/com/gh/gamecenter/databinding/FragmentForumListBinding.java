/*
 * Gives typed access to the fragment_forum_list layout: an app bar with a title, a recorded-forums
 * section with its own list and a more link, and the main refreshable list with a skeleton
 * placeholder. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * eight children in a fixed order and builds the instance only if all of them are present, so a
 * binding made this way never holds a null child reference.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentForumListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  /**
   * The skeleton is held as a FrameLayout, so a view of another type under list_skeleton causes a
   * ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout listSkeleton;

  @NonNull
  public final ConstraintLayout recordForumsContainer;

  @NonNull
  public final TextView recordForumsMore;

  /**
   * recordForumsRv and listRv come from different IDs, so they are two distinct RecyclerView
   * instances.
   */
  @NonNull
  public final RecyclerView recordForumsRv;

  @NonNull
  public final TextView title;

  public FragmentForumListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull FrameLayout listSkeleton, @NonNull ConstraintLayout recordForumsContainer,
      @NonNull TextView recordForumsMore, @NonNull RecyclerView recordForumsRv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.listSkeleton = listSkeleton;
    this.recordForumsContainer = recordForumsContainer;
    this.recordForumsMore = recordForumsMore;
    this.recordForumsRv = recordForumsRv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters. Attaching is done by hand below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forum_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor. id always holds the ID being
    // searched, so the exception reports the first absent view in lookup order; for example, a
    // root with no children fails at appbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.list_skeleton;
      FrameLayout listSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (listSkeleton == null) {
        break missingId;
      }

      id = R.id.recordForumsContainer;
      ConstraintLayout recordForumsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordForumsContainer == null) {
        break missingId;
      }

      id = R.id.recordForumsMore;
      TextView recordForumsMore = ViewBindings.findChildViewById(rootView, id);
      if (recordForumsMore == null) {
        break missingId;
      }

      id = R.id.recordForumsRv;
      RecyclerView recordForumsRv = ViewBindings.findChildViewById(rootView, id);
      if (recordForumsRv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching the type getRoot returns.
      return new FragmentForumListBinding((RelativeLayout) rootView, appBar, listRefresh, listRv,
          listSkeleton, recordForumsContainer, recordForumsMore, recordForumsRv, title);
    }
    // The String local reuses the label's name, which Java allows because labels live in a
    // separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
