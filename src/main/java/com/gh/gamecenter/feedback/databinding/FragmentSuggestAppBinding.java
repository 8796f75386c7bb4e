package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for fragment_suggest_app: a FrameLayout root and the views its callers read.
 */
public final class FragmentSuggestAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View inputLayout;

  @NonNull
  public final View contactLayout;

  @NonNull
  public final View optionLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View problemLayout;

  @NonNull
  public final View uploadPicCallback;

  private FragmentSuggestAppBinding(@NonNull FrameLayout rootView,
      @NonNull View inputLayout,
      @NonNull View contactLayout,
      @NonNull View optionLayout,
      @NonNull LinearLayout container,
      @NonNull View problemLayout,
      @NonNull View uploadPicCallback) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.contactLayout = contactLayout;
    this.optionLayout = optionLayout;
    this.container = container;
    this.problemLayout = problemLayout;
    this.uploadPicCallback = uploadPicCallback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suggest_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputLayout;
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      View contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      View optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.problemLayout;
      View problemLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemLayout == null) {
        break missingId;
      }

      id = R.id.uploadPicCallback;
      View uploadPicCallback = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicCallback == null) {
        break missingId;
      }

      return new FragmentSuggestAppBinding((FrameLayout) rootView, inputLayout, contactLayout, optionLayout, container, problemLayout, uploadPicCallback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
