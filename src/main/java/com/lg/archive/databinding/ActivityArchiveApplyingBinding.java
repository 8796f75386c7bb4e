package com.lg.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gh.gamecenter.R;

/**
 * View binding for activity_archive_applying: a FrameLayout root and the views its callers read.
 */
public final class ActivityArchiveApplyingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityArchiveApplyingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveApplyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveApplyingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_archive_applying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveApplyingBinding bind(@NonNull View rootView) {
    {
      return new ActivityArchiveApplyingBinding((FrameLayout) rootView);
    }
  }
}
