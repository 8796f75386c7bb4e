/*
 * Wraps the help_qa_item layout, whose root is itself a TextView, so there are no children to look
 * up. Both inflate overloads end in bind, which callers can also use on a view inflated elsewhere.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gh.gamecenter.R;

/**
 * View binding for help_qa_item: a TextView root and the views its callers read.
 */
public final class HelpQaItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HelpQaItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpQaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpQaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Adding happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.help_qa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpQaItemBinding bind(@NonNull View rootView) {
    {
      // A plain cast: a root that is not a TextView throws ClassCastException.
      return new HelpQaItemBinding((TextView) rootView);
    }
  }
}
