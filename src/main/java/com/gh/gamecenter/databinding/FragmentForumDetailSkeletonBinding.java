/*
 * Wraps the fragment_forum_detail_skeleton layout and exposes its RelativeLayout root and one
 * child, with ID gameIcon, as a plain View. Instances come from inflate, which inflates without
 * attaching, optionally adds the root to parent and then calls bind, or from calling bind on an
 * existing root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentForumDetailSkeletonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View gameIcon;

  public FragmentForumDetailSkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull View gameIcon) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added to it right after
    // inflating.
    View root = inflater.inflate(R.layout.fragment_forum_detail_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumDetailSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gameIcon;
      View gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      return new FragmentForumDetailSkeletonBinding((RelativeLayout) rootView, gameIcon);
    }
    // Reachable only when gameIcon is not found, so the exception names that resource instead of
    // leaving a null field behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
