/*
 * Gives typed access to the views of R.layout.fragment_cloud_archive_al under a ConstraintLayout
 * root, including two included layouts bound through their own binding classes. inflate loads the
 * layout, attaches it to parent only when asked, and passes the root to bind. bind resolves the
 * seven children in a fixed order and wraps reuseToolbar and searchBar. It then either builds the
 * instance or throws, naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.common.view.SegmentedFilterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.fragment_cloud_archive_al. It has the same views as FragmentFenriRexBinding
 * plus reuseToolbar, which exists only in this binding.
 */
public final class FragmentFenriRexAlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView archiveManageTv;

  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final View divider;

  @NonNull
  public final SegmentedFilterView orderSfv;

  /**
   * Built by ReuseToolbarBinding.bind on the view found under R.id.reuseToolbar; that call deals
   * with the toolbar layout's own children.
   */
  @NonNull
  public final ReuseToolbarBinding reuseToolbar;

  /**
   * LayoutSearchBarBinding is in this same package, so it needs no import.
   */
  @NonNull
  public final LayoutSearchBarBinding searchBar;

  @NonNull
  public final TextView tipTv;

  /**
   * bind passes the nested bindings here, not the raw include root views.
   */
  public FragmentFenriRexAlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView archiveManageTv, @NonNull FrameLayout contentFragment,
      @NonNull View divider, @NonNull SegmentedFilterView orderSfv,
      @NonNull ReuseToolbarBinding reuseToolbar, @NonNull LayoutSearchBarBinding searchBar,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.archiveManageTv = archiveManageTv;
    this.contentFragment = contentFragment;
    this.divider = divider;
    this.orderSfv = orderSfv;
    this.reuseToolbar = reuseToolbar;
    this.searchBar = searchBar;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFenriRexAlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFenriRexAlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout root rather than parent is returned and reaches bind.
    View root = inflater.inflate(R.layout.fragment_cloud_archive_al, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run archiveManageTv, contentFragment, divider, orderSfv, reuseToolbar, searchBar,
   * tipTv, and the id of the first absent one goes into the message.
   */
  @NonNull
  public static FragmentFenriRexAlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.archiveManageTv;
      TextView archiveManageTv = ViewBindings.findChildViewById(rootView, id);
      if (archiveManageTv == null) {
        break missingId;
      }

      id = R.id.contentFragment;
      FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.orderSfv;
      SegmentedFilterView orderSfv = ViewBindings.findChildViewById(rootView, id);
      if (orderSfv == null) {
        break missingId;
      }

      id = R.id.reuseToolbar;
      // Only the include root is required at this point; checks on its children happen in
      // ReuseToolbarBinding.bind and can throw from there.
      View reuseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reuseToolbar == null) {
        break missingId;
      }
      ReuseToolbarBinding binding_reuseToolbar = ReuseToolbarBinding.bind(reuseToolbar);

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      LayoutSearchBarBinding binding_searchBar = LayoutSearchBarBinding.bind(searchBar);

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups succeed.
      return new FragmentFenriRexAlBinding((ConstraintLayout) rootView, archiveManageTv,
          contentFragment, divider, orderSfv, binding_reuseToolbar, binding_searchBar, tipTv);
    }
    // getResourceName yields the package:type/entry form. For example, if tipTv was the only
    // missing view, the message ends in :id/tipTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
