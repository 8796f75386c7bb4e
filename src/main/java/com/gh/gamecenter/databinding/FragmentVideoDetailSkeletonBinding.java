/*
 * Binds the fragment_video_detail_skeleton layout, whose RelativeLayout root must contain the two
 * views this class exposes. inflate creates the tree and passes it to bind. bind looks up
 * R.id.gameIcon and then R.id.headView, and throws NullPointerException naming the first one it
 * cannot find.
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

public final class FragmentVideoDetailSkeletonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Found under R.id.gameIcon and kept as a plain View, so subclass methods need a cast.
   */
  @NonNull
  public final View gameIconView;

  @NonNull
  public final View headView;

  public FragmentVideoDetailSkeletonBinding(@NonNull RelativeLayout root,
      @NonNull View gameIconView, @NonNull View headView) {
    this.root = root;
    this.gameIconView = gameIconView;
    this.headView = headView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done by addView below, and attaching
    // with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_video_detail_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gameIcon;
      View gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.headView;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails with ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentVideoDetailSkeletonBinding((RelativeLayout) rootView, gameIconView,
          headView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
