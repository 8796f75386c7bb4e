package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;

/**
 * The layout's root is itself the RecyclerView. When bind builds this, rootView and recyclerView
 * refer to the same object.
 */
public final class ItemAlvoZaFunctionSecondBinding implements c_2 {
  @m0_2
  public final RecyclerView rootView;

  @m0_2
  public final RecyclerView recyclerView;

  public ItemAlvoZaFunctionSecondBinding(@m0_2 RecyclerView rootView,
      @m0_2 RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @m0_2
  public RecyclerView getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemAlvoZaFunctionSecondBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemAlvoZaFunctionSecondBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_halo_function_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemAlvoZaFunctionSecondBinding bind(@m0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup because the id'd view is the root. It is cast directly and cannot be
    // reported as missing.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // A root that is not a RecyclerView throws ClassCastException.
    return new ItemAlvoZaFunctionSecondBinding((RecyclerView) rootView, recyclerView);
  }
}
