/*
 * Exposes the icon, speed text, download button and title of one fm_downloadmanager_item row as
 * final fields on a LinearLayout root. inflate builds the row and calls bind. bind resolves the
 * four children in a fixed order and stops at the first one that is missing. A binding is produced
 * only when all four views are present, so the fields are never null on a returned instance.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FmDownloadmanagerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameIconView dmItemIvIcon;

  @NonNull
  public final TextView dmItemTvSpeed;

  @NonNull
  public final DownloadButton dmItemTvStartorpause;

  @NonNull
  public final TextView dmItemTvTitle;

  /**
   * Takes views that have already been resolved and performs no lookups of its own; bind supplies
   * them after checking each one.
   */
  public FmDownloadmanagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull GameIconView dmItemIvIcon, @NonNull TextView dmItemTvSpeed,
      @NonNull DownloadButton dmItemTvStartorpause, @NonNull TextView dmItemTvTitle) {
    this.rootView = rootView;
    this.dmItemIvIcon = dmItemIvIcon;
    this.dmItemTvSpeed = dmItemTvSpeed;
    this.dmItemTvStartorpause = dmItemTvStartorpause;
    this.dmItemTvTitle = dmItemTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmDownloadmanagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmDownloadmanagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching happens only through the addView call
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fm_downloadmanager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmDownloadmanagerItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the code after the labelled block knows which ID failed.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view ends the search. For example, if
      // both dm_item_tv_speed and dm_item_tv_title are absent, the exception names
      // dm_item_tv_speed, because it is checked first.
      id = R.id.dm_item_iv_icon;
      GameIconView dmItemIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (dmItemIvIcon == null) {
        break missingId;
      }

      id = R.id.dm_item_tv_speed;
      TextView dmItemTvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (dmItemTvSpeed == null) {
        break missingId;
      }

      id = R.id.dm_item_tv_startorpause;
      DownloadButton dmItemTvStartorpause = ViewBindings.findChildViewById(rootView, id);
      if (dmItemTvStartorpause == null) {
        break missingId;
      }

      id = R.id.dm_item_tv_title;
      TextView dmItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dmItemTvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is some other type fails here with
      // ClassCastException instead of the missing-view error.
      return new FmDownloadmanagerItemBinding((LinearLayout) rootView, dmItemIvIcon, dmItemTvSpeed,
          dmItemTvStartorpause, dmItemTvTitle);
    }
    // Builds the message from the resource name of the last ID tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
