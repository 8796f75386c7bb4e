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
 * View binding for fragment_suggest_game: a FrameLayout root and the views its callers read.
 */
public final class FragmentSuggestGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View problemContainer;

  @NonNull
  public final View selectGameContainer;

  @NonNull
  public final View problemDesContainer;

  @NonNull
  public final View e;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final View f;

  @NonNull
  public final View j;

  @NonNull
  public final View b;

  @NonNull
  public final View g;

  private FragmentSuggestGameBinding(@NonNull FrameLayout rootView,
      @NonNull View problemContainer,
      @NonNull View selectGameContainer,
      @NonNull View problemDesContainer,
      @NonNull View e,
      @NonNull View c,
      @NonNull View d,
      @NonNull View f,
      @NonNull View j,
      @NonNull View b,
      @NonNull View g) {
    this.rootView = rootView;
    this.problemContainer = problemContainer;
    this.selectGameContainer = selectGameContainer;
    this.problemDesContainer = problemDesContainer;
    this.e = e;
    this.c = c;
    this.d = d;
    this.f = f;
    this.j = j;
    this.b = b;
    this.g = g;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suggest_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.problemContainer;
      View problemContainer = ViewBindings.findChildViewById(rootView, id);
      if (problemContainer == null) {
        break missingId;
      }

      id = R.id.selectGameContainer;
      View selectGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectGameContainer == null) {
        break missingId;
      }

      id = R.id.problemDesContainer;
      View problemDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (problemDesContainer == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      return new FragmentSuggestGameBinding((FrameLayout) rootView, problemContainer, selectGameContainer, problemDesContainer, e, c, d, f, j, b, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
