/*
 * Binds R.layout.dialog_reservation_batch_manage to four final TextView fields plus its
 * FrameLayout root. Both inflate overloads route into bind. bind requires each of the four
 * children and constructs the binding only when all are present. A missing child produces a
 * NullPointerException carrying its resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReservationBatchManageBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to FrameLayout, and getRoot returns it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView cancelReservationTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView enableWifiAutoDownloadTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Assigns the fields without checks, relying on bind to have rejected nulls.
   */
  public DialogReservationBatchManageBinding(@NonNull FrameLayout root,
      @NonNull TextView cancelReservationTv, @NonNull TextView cancelTv,
      @NonNull TextView enableWifiAutoDownloadTv, @NonNull TextView titleTv) {
    this.root = root;
    this.cancelReservationTv = cancelReservationTv;
    this.cancelTv = cancelTv;
    this.enableWifiAutoDownloadTv = enableWifiAutoDownloadTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReservationBatchManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReservationBatchManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This stays unattached so the returned view is the layout root. The optional addView below
    // attaches it afterwards.
    View root = inflater.inflate(R.layout.dialog_reservation_batch_manage, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReservationBatchManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The first missing view breaks out with id still naming it. For example, if cancelTv is
    // absent, id ends at R.id.cancelTv and the last two lookups never run.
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

      id = R.id.enableWifiAutoDownloadTv;
      TextView enableWifiAutoDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (enableWifiAutoDownloadTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This runs only when all four TextViews were found. The cast requires rootView to be a
      // FrameLayout.
      return new DialogReservationBatchManageBinding((FrameLayout) rootView, cancelReservationTv,
          cancelTv, enableWifiAutoDownloadTv, titleTv);
    }
    // getResourceName converts the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
