/*
 * Binds the fragment_suggestion layout: bind finds four required views under a FrameLayout root
 * and stores them in final fields, and inflate builds the tree before calling bind. There are no
 * included section bindings here, and a missing id makes bind throw with that id's resource name.
 */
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
 * View binding for fragment_suggestion: a FrameLayout root and the views its callers read.
 */
public final class FragmentSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the lookup for input fails with ClassCastException if another view type
   * uses that id.
   */
  @NonNull
  public final TextView input;

  @NonNull
  public final View shareButton;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final View joinGroup;

  /**
   * Private; bind is the only path that creates an instance, after all four lookups succeed.
   */
  private FragmentSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView input,
      @NonNull View shareButton,
      @NonNull TextView groupName,
      @NonNull View joinGroup) {
    this.rootView = rootView;
    this.input = input;
    this.shareButton = shareButton;
    this.groupName = groupName;
    this.joinGroup = joinGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout_ attributes are not yet resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; the explicit add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the view that was missing, which the error
    // path reports.
    missingId: {
      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.shareButton;
      View shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.joinGroup;
      View joinGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinGroup == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentSuggestionBinding((FrameLayout) rootView, input, shareButton, groupName, joinGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break; the message carries the resource name, not the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
