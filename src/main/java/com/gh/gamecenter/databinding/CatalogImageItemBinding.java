/*
 * Binds a catalog_image_item layout: a LinearLayout root holding a drawee image view, contentIv,
 * and a caption text view, imageTextTv. Callers either inflate a new tree or bind an existing one,
 * and both end in the same two lookups. The resulting final fields keep the binding tied to that
 * tree.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/** Binding for R.layout.catalog_image_item: the views its callers read. */
public final class CatalogImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView contentIv;

  @NonNull
  public final TextView imageTextTv;

  private CatalogImageItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView contentIv, @NonNull TextView imageTextTv) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.imageTextTv = imageTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and the
    // caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogImageItemBinding bind(@NonNull View rootView) {
    int id;
    // contentIv is checked first, so when both views are absent the exception names contentIv; a
    // later miss is reported only once the earlier views were found.
    missingId: {
      id = R.id.contentIv;
      SimpleDraweeView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.imageTextTv;
      TextView imageTextTv = ViewBindings.findChildViewById(rootView, id);
      if (imageTextTv == null) {
        break missingId;
      }

      return new CatalogImageItemBinding((LinearLayout) rootView, contentIv, imageTextTv);
    }
    // getResourceName gives the id's name in the form package:id/entry, which makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
