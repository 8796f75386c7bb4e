/*
 * Binds the help_item layout to typed fields. inflate builds the tree and calls bind, which looks
 * up nine required child views by id under a FrameLayout root and hands them to the private
 * constructor. All lookups are plain views, with no nested section bindings, and the field types
 * decide which view class each id must have. Any missing id ends bind with an exception naming the
 * first one not found.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for help_item: a FrameLayout root and the views its callers read.
 */
public final class HelpItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View container;

  /**
   * Typed as AppCompatTextView, so the view under this id must be one or a subclass, not just any
   * TextView.
   */
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final View itemContainer;

  @NonNull
  public final TextView c;

  @NonNull
  public final View b;

  @NonNull
  public final TextView e;

  @NonNull
  public final View d;

  /**
   * Private constructor; callers get instances only through bind or inflate.
   */
  private HelpItemBinding(@NonNull FrameLayout rootView,
      @NonNull View container,
      @NonNull AppCompatTextView content,
      @NonNull View divider,
      @NonNull TextView indexTv,
      @NonNull View itemContainer,
      @NonNull TextView c,
      @NonNull View b,
      @NonNull TextView e,
      @NonNull View d) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.divider = divider;
    this.indexTv = indexTv;
    this.itemContainer = itemContainer;
    this.c = c;
    this.b = b;
    this.e = e;
    this.d = d;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false; the add below runs only on request and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the error path after the block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      // The result is cast to AppCompatTextView on assignment; a plain TextView under this id
      // fails with ClassCastException.
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      View itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // These four ids are looked up and checked exactly like the others, so each is just as
      // required.
      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout.
      return new HelpItemBinding((FrameLayout) rootView, container, content, divider, indexTv, itemContainer, c, b, e, d);
    }
    // Runs only after a break and reports the missing id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
