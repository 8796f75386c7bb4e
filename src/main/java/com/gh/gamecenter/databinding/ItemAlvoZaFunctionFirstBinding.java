package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;

/**
 * This layout has no children with ids, so the binding holds only its root.
 */
public final class ItemAlvoZaFunctionFirstBinding implements c_2 {
  @m0_2
  public final LinearLayout rootView;

  public ItemAlvoZaFunctionFirstBinding(@m0_2 LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @m0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemAlvoZaFunctionFirstBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemAlvoZaFunctionFirstBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_halo_function_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemAlvoZaFunctionFirstBinding bind(@m0_2 View rootView) {
    // With no child lookups there is no other null check. A null root is rejected here by name
    // instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ItemAlvoZaFunctionFirstBinding((LinearLayout) rootView);
  }
}
