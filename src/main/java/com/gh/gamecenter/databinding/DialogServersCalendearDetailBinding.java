/*
 * Holds typed references to the views of one dialog layout whose root is a FrameLayout. Either
 * inflate() overload builds the layout and hands its root to bind(). bind() looks up five required
 * children by id and passes them, with the root, to the constructor. Every field is final and set
 * once, so a binding reflects the hierarchy as it stood when bind() ran.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogServersCalendearDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView calendarHint;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Keeps the ViewStub itself. Once the stub's inflate() runs, the stub leaves the hierarchy but
   * this field still points at it, so reach the inflated content through the View that inflate()
   * returns.
   */
  @NonNull
  public final ViewStub content;

  @NonNull
  public final TextView feedback;

  public DialogServersCalendearDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView calendarHint, @NonNull ImageView close,
      @NonNull ConstraintLayout container, @NonNull ViewStub content,
      @NonNull TextView feedback) {
    this.rootView = rootView;
    this.calendarHint = calendarHint;
    this.close = close;
    this.container = container;
    this.content = content;
    this.feedback = feedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServersCalendearDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServersCalendearDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for that parent
    // without adding the root; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_servers_calendear_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServersCalendearDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking. A break out of this block therefore leaves
    // the id of the first missing view for the error message below.
    missingId: {
      id = R.id.calendar_hint;
      TextView calendarHint = ViewBindings.findChildViewById(rootView, id);
      if (calendarHint == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      ViewStub content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      return new DialogServersCalendearDetailBinding((FrameLayout) rootView, calendarHint, close,
          container, content, feedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
