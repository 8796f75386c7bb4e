/*
 * Wraps a catalog_subject_collection_list_item view tree, exposing its FrameLayout root and a
 * cover image view. inflate creates and optionally attaches the tree, then bind looks up the image
 * by id. bind either constructs the binding or throws a NullPointerException naming the missing
 * id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for catalog_subject_collection_list_item: a FrameLayout root and the views its callers read.
 */
public final class CatalogSubjectCollectionListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required: bind fails before construction if no view with R.id.coverImage exists under the
   * root.
   */
  @NonNull
  public final com.gh.gamecenter.common.view.WrapContentDraweeView coverImage;

  private CatalogSubjectCollectionListItemBinding(@NonNull FrameLayout rootView,
      @NonNull com.gh.gamecenter.common.view.WrapContentDraweeView coverImage) {
    this.rootView = rootView;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogSubjectCollectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogSubjectCollectionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, so parent only supplies layout params; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.catalog_subject_collection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogSubjectCollectionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coverImage;
      // findChildViewById is generic, so its result is typed by this assignment; a view of an
      // unrelated class under this id throws ClassCastException here instead of reaching the null
      // check.
      com.gh.gamecenter.common.view.WrapContentDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      return new CatalogSubjectCollectionListItemBinding((FrameLayout) rootView, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
