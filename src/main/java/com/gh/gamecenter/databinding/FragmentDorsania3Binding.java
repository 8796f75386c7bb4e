/*
 * Resolves the fragment_dorsania3 view tree into typed references: two radio buttons, a radio
 * group, a RecyclerView, a swipe-refresh layout, and four state containers built from included
 * layouts. Both inflate methods end in bind, which checks the ids in a fixed order and throws
 * NullPointerException naming the first missing one. The radio buttons and the group are each
 * found independently by id, so nothing here checks how the buttons relate to the group.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.fragment_dorsania3. The four state containers are nested bindings of
 * included layouts, and all fields are non-null once bind returns.
 */
public final class FragmentDorsania3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under R.id.expiredRb; a missing-view error from bind names that id, not this field.
   */
  @NonNull
  public final RadioButton expiredRadio;

  @NonNull
  public final RecyclerView dorsania3RvList;

  @NonNull
  public final SwipeRefreshLayout dorsania3SrlRefresh;

  /**
   * Found under R.id.radiogroup, separately from expiredRadio and receivedRadio, which are looked
   * up by their own ids.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton receivedRadio;

  @NonNull
  public final ReuseDataExceptionBinding dataExceptionContainer;

  @NonNull
  public final ReuseLoadingBinding loadingContainer;

  @NonNull
  public final ReuseNoConnectionBinding noConnectionContainer;

  @NonNull
  public final ReuseNoneDataBinding noneDataContainer;

  public FragmentDorsania3Binding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton expiredRadio, @NonNull RecyclerView dorsania3RvList,
      @NonNull SwipeRefreshLayout dorsania3SrlRefresh, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton receivedRadio, @NonNull ReuseDataExceptionBinding dataExceptionContainer,
      @NonNull ReuseLoadingBinding loadingContainer,
      @NonNull ReuseNoConnectionBinding noConnectionContainer,
      @NonNull ReuseNoneDataBinding noneDataContainer) {
    this.rootView = rootView;
    this.expiredRadio = expiredRadio;
    this.dorsania3RvList = dorsania3RvList;
    this.dorsania3SrlRefresh = dorsania3SrlRefresh;
    this.radioGroup = radioGroup;
    this.receivedRadio = receivedRadio;
    this.dataExceptionContainer = dataExceptionContainer;
    this.loadingContainer = loadingContainer;
    this.noConnectionContainer = noConnectionContainer;
    this.noneDataContainer = noneDataContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorsania3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorsania3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent only supplies the root's layout params, and
    // the addView below does the attaching. Calling with attachToParent true and a null parent
    // therefore fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dorsania3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorsania3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The radio button is checked before the list, so a layout lacking both expiredRb and
      // dorsania3_rv_list reports expiredRb.
      id = R.id.expiredRb;
      RadioButton expiredRadio = ViewBindings.findChildViewById(rootView, id);
      if (expiredRadio == null) {
        break missingId;
      }

      id = R.id.dorsania3_rv_list;
      RecyclerView dorsania3RvList = ViewBindings.findChildViewById(rootView, id);
      if (dorsania3RvList == null) {
        break missingId;
      }

      id = R.id.dorsania3_srl_refresh;
      SwipeRefreshLayout dorsania3SrlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dorsania3SrlRefresh == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.receivedRb;
      RadioButton receivedRadio = ViewBindings.findChildViewById(rootView, id);
      if (receivedRadio == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      View dataExceptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataExceptionContainer == null) {
        break missingId;
      }
      // The sub-binding is created right after its root is found and before the remaining ids are
      // checked. Any exception from ReuseDataExceptionBinding.bind propagates before reuse_loading
      // and later ids are tried.
      ReuseDataExceptionBinding binding_dataExceptionContainer = ReuseDataExceptionBinding.bind(dataExceptionContainer);

      id = R.id.reuse_loading;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_loadingContainer = ReuseLoadingBinding.bind(loadingContainer);

      id = R.id.reuse_no_connection;
      View noConnectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionContainer == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_noConnectionContainer = ReuseNoConnectionBinding.bind(noConnectionContainer);

      id = R.id.reuse_none_data;
      View noneDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noneDataContainer == null) {
        break missingId;
      }
      ReuseNoneDataBinding binding_noneDataContainer = ReuseNoneDataBinding.bind(noneDataContainer);

      // Requires a RelativeLayout root; any other root type fails this cast with
      // ClassCastException after all nine lookups pass.
      return new FragmentDorsania3Binding((RelativeLayout) rootView, expiredRadio, dorsania3RvList,
          dorsania3SrlRefresh, radioGroup, receivedRadio, binding_dataExceptionContainer,
          binding_loadingContainer, binding_noConnectionContainer, binding_noneDataContainer);
    }
    // The message carries the full package:type/entry name, so a missing receivedRb produces a
    // message ending in id/receivedRb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
