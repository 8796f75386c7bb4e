/*
 * Holds typed references to the root and the thirteen required children of the
 * download_dialog_installed_item layout, so callers can update them without repeated lookups. An
 * instance comes either from inflate, which builds the view tree from the layout resource and
 * passes its root to bind, or from bind called directly on a root that is already inflated. bind
 * finds each child by id inside the given root and throws an exception naming the first child it
 * cannot find. The root itself is cast to ConstraintLayout and stored as rootLayout.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class DownloadDialogInstalledItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView collection;

  @NonNull
  public final View collectionPluggableHint;

  @NonNull
  public final RelativeLayout downloadStatusContainer;

  @NonNull
  public final ImageView downloadStatusIcon;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final RelativeLayout install;

  @NonNull
  public final TextView launch;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pluggable;

  /**
   * Bound to the view whose id is R.id.progressbar, so the field name and the id differ in case.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView update;

  /**
   * Only assigns the fields and does no lookups or null checks of its own, so a caller other than
   * bind must supply non-null views itself.
   */
  public DownloadDialogInstalledItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView collection, @NonNull View collectionPluggableHint,
      @NonNull RelativeLayout downloadStatusContainer, @NonNull ImageView downloadStatusIcon,
      @NonNull SimpleDraweeView icon, @NonNull RelativeLayout install, @NonNull TextView launch,
      @NonNull TextView name, @NonNull TextView pluggable, @NonNull ProgressBar progressBar,
      @NonNull TextView remark, @NonNull TextView status, @NonNull TextView update) {
    this.rootLayout = rootLayout;
    this.collection = collection;
    this.collectionPluggableHint = collectionPluggableHint;
    this.downloadStatusContainer = downloadStatusContainer;
    this.downloadStatusIcon = downloadStatusIcon;
    this.icon = icon;
    this.install = install;
    this.launch = launch;
    this.name = name;
    this.pluggable = pluggable;
    this.progressBar = progressBar;
    this.remark = remark;
    this.status = status;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to resolve against,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static DownloadDialogInstalledItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogInstalledItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout parameters apply to the root. Attach is always false
    // here so that inflate returns the new root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.download_dialog_installed_item, parent, false);
    // A true attachToParent requires a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogInstalledItemBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by resource name.
    int id;
    // Each step sets id before its search, so after a break id still holds the view that was not
    // found. For example, if both name and update were absent, the break at the name check leaves
    // id as R.id.name, and update is never searched.
    missingId: {
      id = R.id.collection;
      TextView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.collection_pluggable_hint;
      View collectionPluggableHint = ViewBindings.findChildViewById(rootView, id);
      if (collectionPluggableHint == null) {
        break missingId;
      }

      id = R.id.download_status_container;
      RelativeLayout downloadStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusContainer == null) {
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

      id = R.id.launch;
      TextView launch = ViewBindings.findChildViewById(rootView, id);
      if (launch == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pluggable;
      TextView pluggable = ViewBindings.findChildViewById(rootView, id);
      if (pluggable == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException.
      return new DownloadDialogInstalledItemBinding((ConstraintLayout) rootView, collection,
          collectionPluggableHint, downloadStatusContainer, downloadStatusIcon, icon, install,
          launch, name, pluggable, progressBar, remark, status, update);
    }
    // Converts the numeric id to its package:type/entry resource name, so the exception names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
