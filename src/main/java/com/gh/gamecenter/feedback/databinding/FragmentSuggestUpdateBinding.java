package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for fragment_suggest_update: a FrameLayout root and the views its callers read.
 */
public final class FragmentSuggestUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View d;

  @NonNull
  public final View b;

  @NonNull
  public final View e;

  @NonNull
  public final View g;

  @NonNull
  public final View f;

  @NonNull
  public final View c;

  @NonNull
  public final View k;

  @NonNull
  public final View h;

  @NonNull
  public final View gameContainer;

  @NonNull
  public final View problemTypeContainer;

  @NonNull
  public final View problemContainer;

  @NonNull
  public final TextView downloadContainer;

  @NonNull
  public final View contentContainer;

  @NonNull
  public final View uploadPicContainer;

  @NonNull
  public final View contactContainer;

  @NonNull
  public final View submitBtn;

  private FragmentSuggestUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull View d,
      @NonNull View b,
      @NonNull View e,
      @NonNull View g,
      @NonNull View f,
      @NonNull View c,
      @NonNull View k,
      @NonNull View h,
      @NonNull View gameContainer,
      @NonNull View problemTypeContainer,
      @NonNull View problemContainer,
      @NonNull TextView downloadContainer,
      @NonNull View contentContainer,
      @NonNull View uploadPicContainer,
      @NonNull View contactContainer,
      @NonNull View submitBtn) {
    this.rootView = rootView;
    this.d = d;
    this.b = b;
    this.e = e;
    this.g = g;
    this.f = f;
    this.c = c;
    this.k = k;
    this.h = h;
    this.gameContainer = gameContainer;
    this.problemTypeContainer = problemTypeContainer;
    this.problemContainer = problemContainer;
    this.downloadContainer = downloadContainer;
    this.contentContainer = contentContainer;
    this.uploadPicContainer = uploadPicContainer;
    this.contactContainer = contactContainer;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suggest_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.gameContainer;
      View gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.problemTypeContainer;
      View problemTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (problemTypeContainer == null) {
        break missingId;
      }

      id = R.id.problemContainer;
      View problemContainer = ViewBindings.findChildViewById(rootView, id);
      if (problemContainer == null) {
        break missingId;
      }

      id = R.id.downloadContainer;
      TextView downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.uploadPicContainer;
      View uploadPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicContainer == null) {
        break missingId;
      }

      id = R.id.contactContainer;
      View contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      View submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new FragmentSuggestUpdateBinding((FrameLayout) rootView, d, b, e, g, f, c, k, h, gameContainer, problemTypeContainer, problemContainer, downloadContainer, contentContainer, uploadPicContainer, contactContainer, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
