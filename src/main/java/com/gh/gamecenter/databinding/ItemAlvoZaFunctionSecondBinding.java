/*
 * Binds the item_my_halo_function_second layout, whose root is itself a RecyclerView. bind exposes
 * that same object twice, as rootView and as recyclerView, so any change made through either field
 * affects the one list. inflate creates the root detached, attaches it only on request, then hands
 * it to bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemAlvoZaFunctionSecondBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Same instance as rootView; the layout has no separate child list to look up.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public ItemAlvoZaFunctionSecondBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlvoZaFunctionSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlvoZaFunctionSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_halo_function_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlvoZaFunctionSecondBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens: the root is cast directly, so a layout whose root is not a RecyclerView
    // throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemAlvoZaFunctionSecondBinding((RecyclerView) rootView, recyclerView);
  }
}
