/*
 * Binds the activity_video_tablayout_viewpager layout, whose root is a
 * MaterializedConstraintLayout, and its single required FrameLayout child. inflate and
 * inflateWithoutParent inflate the layout and hand the root to bind. bind either returns both
 * references or throws a NullPointerException that names the absent frameLayout ID.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gh.gamecenter.common.view.MaterializedConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class ActivityVideoTablayoutViewpagerBinding implements ViewBinding {
  @NonNull
  public final MaterializedConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  public ActivityVideoTablayoutViewpagerBinding(
      @NonNull MaterializedConstraintLayout rootLayout, @NonNull FrameLayout frameLayout) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public MaterializedConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVideoTablayoutViewpagerBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast is checked only after the child lookup succeeds. A root of another type passes
      // the lookup and then fails here with ClassCastException.
      return new ActivityVideoTablayoutViewpagerBinding((MaterializedConstraintLayout) view,
          frameLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityVideoTablayoutViewpagerBinding inflateWithoutParent(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView. With inflateWithoutParent, there is
    // no parent to resolve the root's layout params.
    View root = inflater.inflate(R.layout.activity_video_tablayout_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
