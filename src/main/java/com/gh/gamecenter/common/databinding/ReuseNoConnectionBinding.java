/*
 * Holds typed references to the views of the reuse_no_connection layout, whose root is a
 * LinearLayout. The two-argument inflate builds the view tree from that layout resource and
 * attaches it only on request. It then hands the root to bind, which finds each required child by
 * ID and throws NullPointerException naming the first one it cannot find. getRoot returns the same
 * root view that bind received.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReuseNoConnectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView btnSet;

  @NonNull
  public final ImageView ivReload;

  @NonNull
  public final TextView reuseNetworkErrorDescTv;

  /**
   * Not looked up as a child: bind fills this with the root itself, so it and rootView are the
   * same LinearLayout object.
   */
  @NonNull
  public final LinearLayout layoutNoConnectGame;

  public ReuseNoConnectionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRefresh,
      @NonNull TextView btnSet, @NonNull ImageView ivReload,
      @NonNull LinearLayout layoutNoConnectGame, @NonNull TextView reuseNetworkErrorDescTv) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.btnSet = btnSet;
    this.ivReload = ivReload;
    this.layoutNoConnectGame = layoutNoConnectGame;
    this.reuseNetworkErrorDescTv = reuseNetworkErrorDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReuseNoConnectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump out while id still holds the ID that was
    // missing, so the one throw after the block can name it.
    missingId: {
      id = R.id.btn_refresh;
      TextView btnRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_set;
      TextView btnSet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.iv_reload;
      ImageView ivReload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      // The root view is cast and reused here, so a root that is not a LinearLayout fails with
      // ClassCastException before the remaining lookup runs.
      LinearLayout layoutNoConnectGame = (LinearLayout) rootView;

      id = R.id.reuseNetworkErrorDescTv;
      TextView reuseNetworkErrorDescTv = ViewBindings.findChildViewById(rootView, id);
      if (reuseNetworkErrorDescTv == null) {
        break missingId;
      }

      return new ReuseNoConnectionBinding((LinearLayout) rootView, btnRefresh, btnSet, ivReload,
          layoutNoConnectGame, reuseNetworkErrorDescTv);
    }
    // getResourceName turns the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReuseNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReuseNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.reuse_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
