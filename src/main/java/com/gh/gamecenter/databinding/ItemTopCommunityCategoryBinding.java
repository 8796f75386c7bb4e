/*
 * Binds item_top_community_category, whose root view is itself a TextView; rootView and firstTv
 * are the same object, so changes through either field affect one view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemTopCommunityCategoryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView firstTv;

  public ItemTopCommunityCategoryBinding(@NonNull TextView rootView, @NonNull TextView firstTv) {
    this.rootView = rootView;
    this.firstTv = firstTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopCommunityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopCommunityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_community_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopCommunityCategoryBinding bind(@NonNull View rootView) {
    // The root can be checked directly, so null gives a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root is cast once and passed as both constructor arguments,
    // which works only while the layout root is a TextView.
    TextView textView = (TextView) rootView;

    return new ItemTopCommunityCategoryBinding(textView, textView);
  }
}
