/*
 * Binds the item_my_halo_function_first layout, whose LinearLayout root is the only view the
 * binding holds; inflate creates that root and bind just checks and casts it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemAlvoZaFunctionFirstBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAlvoZaFunctionFirstBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlvoZaFunctionFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlvoZaFunctionFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below, so a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_my_halo_function_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlvoZaFunctionFirstBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout; no children are looked
    // up.
    return new ItemAlvoZaFunctionFirstBinding((LinearLayout) rootView);
  }
}
