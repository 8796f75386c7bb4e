/*
 * Wraps the toolbox_hint_item layout, whose root is a single TextView, so there are no child views
 * to look up.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;

public final class ToolboxHintItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ToolboxHintItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolboxHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolboxHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the TextView itself; attaching, when asked, is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbox_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolboxHintItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a plain message instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is not a TextView.
    return new ToolboxHintItemBinding((TextView) rootView);
  }
}
