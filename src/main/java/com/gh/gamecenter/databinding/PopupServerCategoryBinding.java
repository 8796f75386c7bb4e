/*
 * Binds the server category filter popup: a LinearLayout root with an action container holding
 * complete and reset text views, a content container and a fill background view. The inflate
 * overloads inflate R.layout.popup_server_category and hand the tree to bind. bind resolves all
 * five children in alphabetical order of their resource names. The first missing one ends the
 * binding with a NullPointerException naming it, so a constructed binding always has every view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupServerCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView complete;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final View fillBackground;

  @NonNull
  public final TextView reset;

  public PopupServerCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull TextView complete,
      @NonNull LinearLayout contentContainer, @NonNull View fillBackground,
      @NonNull TextView reset) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.complete = complete;
    this.contentContainer = contentContainer;
    this.fillBackground = fillBackground;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast from the inflated tree.
    return rootView;
  }

  @NonNull
  public static PopupServerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupServerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.popup_server_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupServerCategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.action_container;
      // The lookup searches below the root, so a child that is nested inside another child, such
      // as the two buttons inside actionContainer, is still found.
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fill_background;
      // fillBackground is typed as plain View, so any view class with this id passes; the typed
      // lookups would instead throw ClassCastException when a view has the wrong class.
      View fillBackground = ViewBindings.findChildViewById(rootView, id);
      if (fillBackground == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new PopupServerCategoryBinding((LinearLayout) rootView, actionContainer, complete,
          contentContainer, fillBackground, reset);
    }
    // With both complete and reset absent, only complete is reported, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
