/*
 * Exposes the views of R.layout.personality_background_fragment, a ConstraintLayout root. Its
 * children are a plain View, a RecyclerView with its TextView, and a LinearLayout with its
 * TextView. bind resolves the five children by id in a fixed order and throws on the first one
 * that is absent. Both inflate overloads delegate to it after inflating without attaching.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalityBackgroundFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final LinearLayout uploadBackgroundLl;

  @NonNull
  public final TextView uploadBackgroundTv;

  public PersonalityBackgroundFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull RecyclerView recommendRv, @NonNull TextView recommendTv,
      @NonNull LinearLayout uploadBackgroundLl, @NonNull TextView uploadBackgroundTv) {
    this.rootView = rootView;
    this.line = line;
    this.recommendRv = recommendRv;
    this.recommendTv = recommendTv;
    this.uploadBackgroundLl = uploadBackgroundLl;
    this.uploadBackgroundTv = uploadBackgroundTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalityBackgroundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalityBackgroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives the root parent-derived LayoutParams while leaving attachment
    // to the explicit addView.
    View root = inflater.inflate(R.layout.personality_background_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalityBackgroundFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recommendRv;
      // findChildViewById is generic, so a view with this id that is not a RecyclerView fails with
      // ClassCastException on this assignment, not with the missing-view exception.
      RecyclerView recommendRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendRv == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.uploadBackgroundLl;
      LinearLayout uploadBackgroundLl = ViewBindings.findChildViewById(rootView, id);
      if (uploadBackgroundLl == null) {
        break missingId;
      }

      id = R.id.uploadBackgroundTv;
      TextView uploadBackgroundTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadBackgroundTv == null) {
        break missingId;
      }

      // Arguments go in constructor order, and recommendTv and uploadBackgroundTv are both
      // TextViews, so their positions must not be swapped.
      return new PersonalityBackgroundFragmentBinding((ConstraintLayout) rootView, line, recommendRv,
          recommendTv, uploadBackgroundLl, uploadBackgroundTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the missing view's full resource name, for
    // example one ending in id/uploadBackgroundTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
