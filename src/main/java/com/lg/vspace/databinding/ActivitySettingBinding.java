/*
 * Holds typed references to the activity_setting layout: a ConstraintLayout root and one
 * FrameLayout found under the id settingFrament and stored in the settingFragment field. inflate
 * builds the view tree and hands it to bind, which throws an exception naming the id if the
 * FrameLayout is absent.
 */
package com.lg.vspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout settingFragment;

  public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout settingFrament) {
    this.rootView = rootView;
    this.settingFragment = settingFrament;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, since there is no container to
    // build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.settingFrament;
      FrameLayout settingFrament = ViewBindings.findChildViewById(rootView, id);
      if (settingFrament == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, settingFrament);
    }
    // Reached only by break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
