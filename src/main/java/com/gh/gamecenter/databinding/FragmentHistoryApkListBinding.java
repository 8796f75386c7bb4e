/*
 * Binds a layout with a LinearLayout root that holds an included list layout and a RelativeLayout
 * of tips. Both inflate methods end in bind, which looks up the two children by id in order. It
 * wraps the first child in its own FragmentListBaseBinding, so callers reach the list's views
 * through that nested binding rather than through a raw View. A missing child raises a
 * NullPointerException that names its id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.FragmentListBaseBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHistoryApkListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a View. It is built by FragmentListBaseBinding.bind from the child found
   * under R.id.listContainer.
   */
  @NonNull
  public final FragmentListBaseBinding listContainer;

  @NonNull
  public final RelativeLayout tipsContainer;

  public FragmentHistoryApkListBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentListBaseBinding listContainer, @NonNull RelativeLayout tipsContainer) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.tipsContainer = tipsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryApkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryApkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_apk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryApkListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.listContainer;
      // Fetched as a plain View because it is only handed to the nested bind and is never stored
      // itself.
      View listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }
      // Runs before tipsContainer is checked. If tipsContainer is missing, this nested binding has
      // already been built and is discarded when the error is thrown.
      FragmentListBaseBinding binding_listContainer = FragmentListBaseBinding.bind(listContainer);

      id = R.id.tipsContainer;
      RelativeLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      return new FragmentHistoryApkListBinding((LinearLayout) rootView, binding_listContainer,
          tipsContainer);
    }
    // Reached only through a break, with id holding whichever of the two lookups failed. The
    // message names that id as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
