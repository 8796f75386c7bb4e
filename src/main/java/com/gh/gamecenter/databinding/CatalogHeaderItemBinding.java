/*
 * Wraps a catalog_header_item view tree with a LinearLayout root and two text views, headerTv and
 * moreTv. Both inflate overloads funnel into bind, which finds the two children in order and
 * throws if either is missing, so no instance exists with a missing view.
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
import com.gh.gamecenter.R;

/** Binding for R.layout.catalog_header_item: the views its callers read. */
public final class CatalogHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final TextView moreTv;

  private CatalogHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTv, @NonNull TextView moreTv) {
    this.rootView = rootView;
    this.headerTv = headerTv;
    this.moreTv = moreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent with attachToRoot false so layout params match the container;
    // parent.addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.catalog_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // If headerTv is found but moreTv is not, id has been reassigned to R.id.moreTv before the
    // break, so the message names moreTv.
    missingId: {
      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CatalogHeaderItemBinding((LinearLayout) rootView, headerTv, moreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
