/*
 * Gives typed access to the icon, name and recommend tag of the sub_catalog_item layout, whose
 * root is a RelativeLayout. The inflate overloads inflate the layout, attach it to a parent when
 * asked, and always finish through bind. bind requires all three children in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. The icon is a Fresco
 * SimpleDraweeView, so the lookup needs that view class in the layout for the typed field to hold.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public final class SubCatalogItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SimpleDraweeView catalogIcon;

  @NonNull
  public final TextView catalogName;

  @NonNull
  public final ImageView recommendTag;

  public SubCatalogItemBinding(@NonNull RelativeLayout root,
      @NonNull SimpleDraweeView catalogIcon, @NonNull TextView catalogName,
      @NonNull ImageView recommendTag) {
    this.root = root;
    this.catalogIcon = catalogIcon;
    this.catalogName = catalogName;
    this.recommendTag = recommendTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the inflated item instead of the parent, and the given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.sub_catalog_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCatalogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.catalog_icon;
      SimpleDraweeView catalogIcon = ViewBindings.findChildViewById(rootView, id);
      if (catalogIcon == null) {
        break missingId;
      }

      id = R.id.catalog_name;
      TextView catalogName = ViewBindings.findChildViewById(rootView, id);
      if (catalogName == null) {
        break missingId;
      }

      id = R.id.recommend_tag;
      // The recommend tag is required like the other views, so a layout without it fails here even
      // if callers only show it sometimes.
      ImageView recommendTag = ViewBindings.findChildViewById(rootView, id);
      if (recommendTag == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings, the root here must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new SubCatalogItemBinding((RelativeLayout) rootView, catalogIcon, catalogName,
          recommendTag);
    }
    // For example, with catalog_icon present and catalog_name absent, id is R.id.catalog_name and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
