/*
 * Gives typed access to the views of the fragment_vdownload_manager layout. Both inflate overloads
 * end in bind, which finds four required children by id: a SimpleToggleView and a RecyclerView are
 * kept as found, while the views with ids reuse_data_exception and reuse_none_data are wrapped by
 * ReuseDataExceptionBinding.bind and ReuseNoneDataBinding.bind. The first id not found stops
 * binding with a NullPointerException naming it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.view.SimpleToggleView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVdownloadManagerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleToggleView headerContainer;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  public FragmentVdownloadManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleToggleView headerContainer, @NonNull RecyclerView listRv,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseNoneDataBinding reuseNoneData) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.listRv = listRv;
    this.reuseDataException = reuseDataException;
    this.reuseNoneData = reuseNoneData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVdownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's parent-dependent attributes such as width and height are
    // dropped and the result stays detached.
    return FragmentVdownloadManagerBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVdownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root comes back; addView below attaches it, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vdownload_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVdownloadManagerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // findChildViewById is generic, so the result is cast to SimpleToggleView by assignment; a
      // view of another type with this id throws ClassCastException.
      SimpleToggleView headerContainer = ViewBindings.findChildViewById(rootView, R.id.headerContainer);
      if (headerContainer == null) {
        id = R.id.headerContainer;
        break missingId;
      }

      RecyclerView listRv = ViewBindings.findChildViewById(rootView, R.id.list_rv);
      if (listRv == null) {
        id = R.id.list_rv;
        break missingId;
      }

      View reuseDataException = ViewBindings.findChildViewById(rootView, R.id.reuse_data_exception);
      if (reuseDataException == null) {
        id = R.id.reuse_data_exception;
        break missingId;
      }
      // Wraps the found view in a binding class from the common databinding package; anything its
      // bind throws surfaces before reuse_none_data is looked up.
      ReuseDataExceptionBinding _reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

      View reuseNoneData = ViewBindings.findChildViewById(rootView, R.id.reuse_none_data);
      if (reuseNoneData == null) {
        id = R.id.reuse_none_data;
        break missingId;
      }
      ReuseNoneDataBinding _reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout for the
      // cast to pass.
      return new FragmentVdownloadManagerBinding((ConstraintLayout) rootView, headerContainer,
          listRv, _reuseDataException, _reuseNoneData);
    }
    // Converts the int id into its package:type/entry name, e.g. <package>:id/list_rv if the
    // second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
