/*
 * Exposes the eleven views of dialog_download under a FrameLayout root: the collection_list and
 * content_list RecyclerViews, two RelativeLayout containers, a back ImageView, title, download
 * notice and other-version TextViews, and two plain Views, drag_close and handleView. Every route
 * goes through bind: inflate creates the tree, and bind looks up the ten children in a fixed order
 * and either constructs the binding or throws with the first missing id. The fields are final, so
 * one binding always refers to the views of one inflated tree.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RelativeLayout contentListContainer;

  @NonNull
  public final TextView downloadNotice;

  /**
   * Declared as View, so dragClose and handleView accept whatever widget type the layout uses for
   * those ids.
   */
  @NonNull
  public final View dragClose;

  @NonNull
  public final View handleView;

  @NonNull
  public final TextView otherVersionButton;

  @NonNull
  public final RelativeLayout otherVersionButtonContainer;

  @NonNull
  public final TextView title;

  public DialogDownloadBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView collectionList, @NonNull RecyclerView contentList,
      @NonNull RelativeLayout contentListContainer, @NonNull TextView downloadNotice,
      @NonNull View dragClose, @NonNull View handleView, @NonNull TextView otherVersionButton,
      @NonNull RelativeLayout otherVersionButtonContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.collectionList = collectionList;
    this.contentList = contentList;
    this.contentListContainer = contentListContainer;
    this.downloadNotice = downloadNotice;
    this.dragClose = dragClose;
    this.handleView = handleView;
    this.otherVersionButton = otherVersionButton;
    this.otherVersionButtonContainer = otherVersionButtonContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Ten ids are checked one after another in this block, and whichever is absent first leaves id
    // set to it. For example, with collection_list missing, back is found, collection_list returns
    // null, and the exception names collection_list even if later views are missing too.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collection_list;
      RecyclerView collectionList = ViewBindings.findChildViewById(rootView, id);
      if (collectionList == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // The container and the list inside it are looked up separately; findChildViewById searches
      // the descendants of rootView, so nested views are still found by id, but the root itself is
      // never matched.
      id = R.id.content_list_container;
      RelativeLayout contentListContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentListContainer == null) {
        break missingId;
      }

      id = R.id.download_notice;
      TextView downloadNotice = ViewBindings.findChildViewById(rootView, id);
      if (downloadNotice == null) {
        break missingId;
      }

      id = R.id.drag_close;
      View dragClose = ViewBindings.findChildViewById(rootView, id);
      if (dragClose == null) {
        break missingId;
      }

      id = R.id.handleView;
      View handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.other_version_button;
      TextView otherVersionButton = ViewBindings.findChildViewById(rootView, id);
      if (otherVersionButton == null) {
        break missingId;
      }

      id = R.id.other_version_button_container;
      RelativeLayout otherVersionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherVersionButtonContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new DialogDownloadBinding((FrameLayout) rootView, back, collectionList, contentList,
          contentListContainer, downloadNotice, dragClose, handleView, otherVersionButton,
          otherVersionButtonContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDownloadBinding inflateStandalone(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent rather than the new root, so attaching
    // is done by hand and root stays available for bind.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
