/*
 * Connects the activity_archive_applying layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up the icon, the progress bar and the two text views by id and
 * throws if any is absent. Callers then read the public fields and put getRoot() on screen.
 */
package com.lg.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for activity_archive_applying: a FrameLayout root and the views its callers read.
 */
public final class ActivityArchiveApplyingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView gameIconIv;

  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind after each child view has been found.
   */
  private ActivityArchiveApplyingBinding(@NonNull FrameLayout rootView, @NonNull ImageView gameIconIv, @NonNull ProgressBar pbStatus, @NonNull TextView tvGameName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.gameIconIv = gameIconIv;
    this.pbStatus = pbStatus;
    this.tvGameName = tvGameName;
    this.tvStatus = tvStatus;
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
    // The layout is always inflated unattached, so the parent only supplies layout parameters and
    // attaching is done by hand below; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_archive_applying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveApplyingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id holds the
    // first view not found and the error below can name it.
    missingId: {
      id = R.id.gameIconIv;
      ImageView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }
      id = R.id.pbStatus;
      ProgressBar pbStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbStatus == null) {
        break missingId;
      }
      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      // A root that is not a FrameLayout throws ClassCastException here.
      return new ActivityArchiveApplyingBinding((FrameLayout) rootView, gameIconIv, pbStatus, tvGameName, tvStatus);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
