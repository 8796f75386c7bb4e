package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for fragment_suggest_function: a FrameLayout root and the views its callers read.
 */
public final class FragmentSuggestFunctionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View e;

  @NonNull
  public final View d;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  private FragmentSuggestFunctionBinding(@NonNull FrameLayout rootView,
      @NonNull View e,
      @NonNull View d,
      @NonNull View b,
      @NonNull View c) {
    this.rootView = rootView;
    this.e = e;
    this.d = d;
    this.b = b;
    this.c = c;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suggest_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new FragmentSuggestFunctionBinding((FrameLayout) rootView, e, d, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
