/*
 * Holds typed references into the fragment_package_check layout: a constraint-layout root with
 * title and content text, a package recycler list, a ThumbProgressBar, a do-not-remind checkbox, a
 * link hint, and cancel and download text views. An inflate overload produces the tree and routes
 * it to bind, or bind is given a tree directly. bind checks all nine children in a fixed order and
 * returns a fully populated instance when all exist; otherwise it throws, naming the first missing
 * id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ThumbProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPackageCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final TextView linkHintText;

  @NonNull
  public final CheckBox noRemindAgainCheckBox;

  @NonNull
  public final RecyclerView packageRecyclerView;

  @NonNull
  public final ThumbProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  public FragmentPackageCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull LinearLayout contentContainer,
      @NonNull TextView contentText, @NonNull TextView downloadButton,
      @NonNull TextView linkHintText, @NonNull CheckBox noRemindAgainCheckBox,
      @NonNull RecyclerView packageRecyclerView, @NonNull ThumbProgressBar progressBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentContainer = contentContainer;
    this.contentText = contentText;
    this.downloadButton = downloadButton;
    this.linkHintText = linkHintText;
    this.noRemindAgainCheckBox = noRemindAgainCheckBox;
    this.packageRecyclerView = packageRecyclerView;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Passing true here would make the
    // inflater return the parent, which bind would then search and cast as if it were this layout.
    View root = inflater.inflate(R.layout.fragment_package_check, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageCheckBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it pointing at the child that was not found.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.download_btn;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.linkHintTv;
      TextView linkHintText = ViewBindings.findChildViewById(rootView, id);
      if (linkHintText == null) {
        break missingId;
      }

      // Fetched by its concrete CheckBox type; a view of another class under noRemindAgainCb
      // throws ClassCastException at this assignment.
      id = R.id.noRemindAgainCb;
      CheckBox noRemindAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (noRemindAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.packageRv;
      RecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ThumbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view given to bind is a ConstraintLayout.
      return new FragmentPackageCheckBinding((ConstraintLayout) rootView, cancelText,
          contentContainer, contentText, downloadButton, linkHintText, noRemindAgainCheckBox,
          packageRecyclerView, progressBar, titleText);
    }
    // For example, a layout without progressBar yields a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
