/*
 * Connects R.layout.dialog_regulation_test to final typed fields: five TextViews, one plain View
 * and the RelativeLayout root. Both inflate overloads end in bind. bind resolves six required
 * children by id and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException whose message is the missing view's resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRegulationTestBinding implements ViewBinding {
  /**
   * This holds the view passed to bind, cast to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final View line;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  /**
   * Plain assignment with no checks. bind guarantees that the arguments are non-null.
   */
  public DialogRegulationTestBinding(@NonNull RelativeLayout root, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView content, @NonNull View line,
      @NonNull TextView link, @NonNull TextView title) {
    this.root = root;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.line = line;
    this.link = link;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRegulationTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and the root's layout attributes lack a parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegulationTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so this call returns the layout root itself. Attaching
    // inside inflate would return parent instead and hand bind the wrong view.
    View root = inflater.inflate(R.layout.dialog_regulation_test, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegulationTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The first lookup that returns null breaks out of this block. id then still holds that view's
    // resource id, and no later lookup runs.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      // The local is typed only as View, so any view class carrying R.id.line satisfies this
      // lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This runs only when all six children exist. rootView must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new DialogRegulationTestBinding((RelativeLayout) rootView, cancel, confirm, content,
          line, link, title);
    }
    // For example, if cancel and confirm are found but content is not, id is R.id.content and the
    // exception text carries that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
