/*
 * Binds the home_bravimex_list layout, whose root is itself a RecyclerView. There are no child
 * lookups, so recyclerView and rootView always name the same object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;

public final class HomeBravimexListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public HomeBravimexListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBravimexListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBravimexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.home_bravimex_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBravimexListBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, a null root is rejected here with an explicit
    // NullPointerException instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView; the same cast object also
    // becomes rootView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new HomeBravimexListBinding((RecyclerView) rootView, recyclerView);
  }
}
