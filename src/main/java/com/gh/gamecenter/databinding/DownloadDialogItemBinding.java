/*
 * Holds typed references to the root and the eleven required children of the download_dialog_item
 * layout. The root is a RelativeLayout, and a ConstraintLayout, containerView, is one of the
 * children looked up by id rather than the root. An instance comes from inflate, which builds the
 * tree from the resource and forwards its root to bind, or from bind called on an existing root.
 * bind throws an exception naming the first child it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadDialogItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView downloadStatusIcon;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final RelativeLayout install;

  @NonNull
  public final TextView name;

  /**
   * Bound to the view with id R.id.progressbar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recommendDesTv;

  /**
   * A LinearLayout looked up by its own id, separate from recommendLabelTv, which is a TextView
   * with a different id.
   */
  @NonNull
  public final LinearLayout recommendLabel;

  @NonNull
  public final TextView recommendLabelTv;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView status;

  /**
   * Only stores the arguments. bind is the path that checks each one is non-null before calling
   * this.
   */
  public DownloadDialogItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout containerView, @NonNull ImageView downloadStatusIcon,
      @NonNull SimpleDraweeView icon, @NonNull RelativeLayout install, @NonNull TextView name,
      @NonNull ProgressBar progressBar, @NonNull TextView recommendDesTv,
      @NonNull LinearLayout recommendLabel, @NonNull TextView recommendLabelTv,
      @NonNull TextView remark, @NonNull TextView status) {
    this.rootLayout = rootLayout;
    this.containerView = containerView;
    this.downloadStatusIcon = downloadStatusIcon;
    this.icon = icon;
    this.install = install;
    this.name = name;
    this.progressBar = progressBar;
    this.recommendDesTv = recommendDesTv;
    this.recommendLabel = recommendLabel;
    this.recommendLabelTv = recommendLabelTv;
    this.remark = remark;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent, the root is not attached, and its layout_ attributes are not resolved
   * against any container.
   */
  @NonNull
  public static DownloadDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the inflated root, which bind must receive.
    // Attaching, when requested, happens in the next step instead.
    View root = inflater.inflate(R.layout.download_dialog_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogItemBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by resource name.
    int id;
    // id is updated before every lookup, so on a break it names the missing view. If
    // recommendLabel were absent, id would stay R.id.recommendLabel, and recommendLabelTv, remark
    // and status would never be searched.
    missingId: {
      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.download_status_icon;
      ImageView downloadStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.install;
      RelativeLayout install = ViewBindings.findChildViewById(rootView, id);
      if (install == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recommendDesTv;
      TextView recommendDesTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendDesTv == null) {
        break missingId;
      }

      id = R.id.recommendLabel;
      LinearLayout recommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (recommendLabel == null) {
        break missingId;
      }

      id = R.id.recommendLabelTv;
      TextView recommendLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendLabelTv == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new DownloadDialogItemBinding((RelativeLayout) rootView, containerView,
          downloadStatusIcon, icon, install, name, progressBar, recommendDesTv, recommendLabel,
          recommendLabelTv, remark, status);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
