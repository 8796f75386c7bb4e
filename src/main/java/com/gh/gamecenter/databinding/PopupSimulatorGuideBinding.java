/*
 * Binds the simulator guide popup: a RelativeLayout root, also exposed as contentRoot, holding a
 * close image and a guide LinearLayout. The inflate overloads inflate
 * R.layout.popup_simulator_guide and call bind. bind looks up the two children by id and takes
 * contentRoot straight from the root. A missing child aborts with a NullPointerException naming
 * it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupSimulatorGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView guideCloseIv;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final LinearLayout simulatorGuideView;

  public PopupSimulatorGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guideCloseIv, @NonNull RelativeLayout contentRoot,
      @NonNull LinearLayout simulatorGuideView) {
    this.rootView = rootView;
    this.guideCloseIv = guideCloseIv;
    this.contentRoot = contentRoot;
    this.simulatorGuideView = simulatorGuideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout as contentRoot, since both fields hold the root.
    return rootView;
  }

  @NonNull
  public static PopupSimulatorGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSimulatorGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_simulator_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSimulatorGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.guideCloseIv;
      // guideCloseIv is looked up first and is the id reported when both children are missing.
      ImageView guideCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (guideCloseIv == null) {
        break missingId;
      }

      // This cast sits between the two lookups but involves no id, so a failure of the following
      // lookup still reports simulatorGuideView.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.simulatorGuideView;
      LinearLayout simulatorGuideView = ViewBindings.findChildViewById(rootView, id);
      if (simulatorGuideView == null) {
        break missingId;
      }

      // rootView is cast again here; a root that is not a RelativeLayout would already have thrown
      // ClassCastException when contentRoot was set.
      return new PopupSimulatorGuideBinding((RelativeLayout) rootView, guideCloseIv, contentRoot,
          simulatorGuideView);
    }
    // id holds whichever of the two lookups returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
