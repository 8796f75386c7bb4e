package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gh.gamecenter.R;

/**
 * View binding for ask_recommends_item_concern: a FrameLayout root and the views its callers read.
 */
public final class AskRecommendsItemConcernBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AskRecommendsItemConcernBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskRecommendsItemConcernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskRecommendsItemConcernBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ask_recommends_item_concern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskRecommendsItemConcernBinding bind(@NonNull View rootView) {
    {
      return new AskRecommendsItemConcernBinding((FrameLayout) rootView);
    }
  }
}
