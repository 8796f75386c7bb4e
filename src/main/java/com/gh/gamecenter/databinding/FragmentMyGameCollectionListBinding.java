/*
 * Holds typed references into the fragment_my_game_collection_list layout: a linear-layout root
 * with a create button, a refreshable recycler list inside its container, an empty-state block of
 * image and text, and a link text view. Callers get an instance either from an inflate overload,
 * which inflates and then delegates to bind, or from bind on an existing view. bind requires all
 * eight children, and the first one missing in lookup order stops construction with a
 * NullPointerException naming it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyGameCollectionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView createBtn;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final LinearLayout noneDataContainer;

  @NonNull
  public final ImageView noneDataImage;

  @NonNull
  public final TextView noneDataText;

  @NonNull
  public final TextView specificationLinkText;

  public FragmentMyGameCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createBtn, @NonNull RelativeLayout listContainer,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView listRv,
      @NonNull LinearLayout noneDataContainer, @NonNull ImageView noneDataImage,
      @NonNull TextView noneDataText, @NonNull TextView specificationLinkText) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.listContainer = listContainer;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.noneDataContainer = noneDataContainer;
    this.noneDataImage = noneDataImage;
    this.noneDataText = noneDataText;
    this.specificationLinkText = specificationLinkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGameCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGameCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching through the
    // inflater would make it return the parent rather than this layout's root, so adding is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_my_game_collection_list, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGameCollectionListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the failure path after the labeled block knows which id was
    // missing.
    int id;
    missingId: {
      id = R.id.createBtn;
      TextView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.listContainer;
      RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list_refresh;
      SwipeRefreshLayout listRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // The empty-state container, image and text are found under the reuse ids and stored under
      // the noneData field names.
      id = R.id.reuse_none_data;
      LinearLayout noneDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noneDataContainer == null) {
        break missingId;
      }

      id = R.id.reuseNoneDataIv;
      ImageView noneDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noneDataImage == null) {
        break missingId;
      }

      id = R.id.reuse_tv_none_data;
      TextView noneDataText = ViewBindings.findChildViewById(rootView, id);
      if (noneDataText == null) {
        break missingId;
      }

      id = R.id.specificationLinkTv;
      TextView specificationLinkText = ViewBindings.findChildViewById(rootView, id);
      if (specificationLinkText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; any other view type throws
      // ClassCastException.
      return new FragmentMyGameCollectionListBinding((LinearLayout) rootView, createBtn,
          listContainer, listRefresh, listRv, noneDataContainer, noneDataImage, noneDataText,
          specificationLinkText);
    }
    // getResourceName turns the stored integer id into its readable resource name for the message,
    // e.g. one ending in id/createBtn when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
