/*
 * Binds the catalog_item layout's RelativeLayout root to its name TextView and two tag ImageViews.
 * inflate creates the view unattached, adds it to the given container when attachToRoot is true,
 * then bind finds the three children by id in order and throws naming the first one absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class CatalogItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView catalogName;

  @NonNull
  public final ImageView recommendTag;

  @NonNull
  public final ImageView selectedTag;

  public CatalogItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView catalogName,
      @NonNull ImageView recommendTag, @NonNull ImageView selectedTag) {
    this.rootView = rootView;
    this.catalogName = catalogName;
    this.recommendTag = recommendTag;
    this.selectedTag = selectedTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogItemBinding inflate(@NonNull LayoutInflater parent,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here the inflater parameter is named parent and the container is named root; the container
    // only supplies layout params, since attaching happens below when attachToRoot is true.
    View rootView = parent.inflate(R.layout.catalog_item, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static CatalogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id set to that view, e.g. a missing recommend_tag skips
    // the selected_tag lookup entirely and the error reports recommend_tag.
    missingId: {
      id = R.id.catalog_name;
      TextView catalogName = ViewBindings.findChildViewById(rootView, id);
      if (catalogName == null) {
        break missingId;
      }

      id = R.id.recommend_tag;
      ImageView recommendTag = ViewBindings.findChildViewById(rootView, id);
      if (recommendTag == null) {
        break missingId;
      }

      id = R.id.selected_tag;
      ImageView selectedTag = ViewBindings.findChildViewById(rootView, id);
      if (selectedTag == null) {
        break missingId;
      }

      // Reached only when all three children were found; casting rootView requires the layout root
      // to be a RelativeLayout.
      return new CatalogItemBinding((RelativeLayout) rootView, catalogName, recommendTag,
          selectedTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
