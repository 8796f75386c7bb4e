/*
 * Wraps the help_category_item layout: a FrameLayout root with a TextView and another view found
 * by ID. inflate produces the tree and delegates to bind, which also accepts an existing tree.
 * bind finds content and then icon, throwing with the first missing ID's resource name. Only a
 * fully found set reaches the private constructor.
 */
package com.gh.gamecenter.databinding;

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
 * View binding for help_category_item: a FrameLayout root and the views its callers read.
 */
public final class HelpCategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final View icon;

  /**
   * Private: instances come only from bind, so both view fields are never null.
   */
  private HelpCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView content,
      @NonNull View icon) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Root gets layout params from parent without being attached; attaching is done by hand just
    // after, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.help_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // The result is cast to TextView on assignment, so a different view type under this ID
      // throws ClassCastException rather than leaving the field null.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout.
      return new HelpCategoryItemBinding((FrameLayout) rootView, content, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
