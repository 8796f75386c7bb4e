/*
 * Holds typed references to the views of the dialog_servers_calendar_more layout: two TextViews
 * and a LinearLayout under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind resolves the three ids in order and constructs the binding, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogServersCalendarMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView title;

  /**
   * Typed as LinearLayout, so the view with id unsubscribe must be one or bind fails with
   * ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout unsubscribe;

  public DialogServersCalendarMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView title, @NonNull LinearLayout unsubscribe) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.title = title;
    this.unsubscribe = unsubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServersCalendarMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServersCalendarMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which is
    // what bind expects; with a null parent the root gets no layout params from a container.
    View root = inflater.inflate(R.layout.dialog_servers_calendar_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServersCalendarMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unsubscribe;
      LinearLayout unsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribe == null) {
        break missingId;
      }

      // Reached only when cancel, title and unsubscribe were all found; the root cast still
      // requires a ConstraintLayout.
      return new DialogServersCalendarMoreBinding((ConstraintLayout) rootView, cancel, title,
          unsubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
