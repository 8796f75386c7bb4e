/*
 * Holds final typed references into R.layout.dialog_reservation_manage: three TextViews for
 * actions and a label, a GameIconView, and the FrameLayout root. inflate creates the tree and
 * passes its root to bind. bind checks the five children in order and builds the binding from
 * them. If one is missing, bind throws with that child's resource name rather than returning an
 * incomplete binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReservationManageBinding implements ViewBinding {
  /**
   * This is the view bind was given, narrowed to FrameLayout, and getRoot returns it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView cancelReservationTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView wifiAutoDownloadTv;

  /**
   * This does no validation itself. bind is the path that ensures every argument is non-null.
   */
  public DialogReservationManageBinding(@NonNull FrameLayout root,
      @NonNull TextView cancelReservationTv, @NonNull TextView cancelTv,
      @NonNull GameIconView gameIconView, @NonNull TextView gameNameTv,
      @NonNull TextView wifiAutoDownloadTv) {
    this.root = root;
    this.cancelReservationTv = cancelReservationTv;
    this.cancelTv = cancelTv;
    this.gameIconView = gameIconView;
    this.gameNameTv = gameNameTv;
    this.wifiAutoDownloadTv = wifiAutoDownloadTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReservationManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReservationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root, not parent. Attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.dialog_reservation_manage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReservationManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The label lets any failed lookup skip the rest, and id records which one failed.
    missingId: {
      id = R.id.cancelReservationTv;
      TextView cancelReservationTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelReservationTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      // The lookup is typed to GameIconView, so a view with this id of another class would fail
      // the implicit cast inside the lookup.
      GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.wifiAutoDownloadTv;
      TextView wifiAutoDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiAutoDownloadTv == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeeded. rootView must be a FrameLayout for
      // this cast to pass.
      return new DialogReservationManageBinding((FrameLayout) rootView, cancelReservationTv,
          cancelTv, gameIconView, gameNameTv, wifiAutoDownloadTv);
    }
    // For example, if the two cancel views resolve but gameIconView does not, id is
    // R.id.gameIconView and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
