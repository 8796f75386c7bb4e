/*
 * Binds a small dialog layout with a FrameLayout root to two typed children, one text view and one
 * image view. inflate() builds the layout and defers to bind(), which finds both children by id,
 * casts the root and returns the binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogServersCalendearDetailHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView content;

  public DialogServersCalendearDetailHintBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirm, @NonNull ImageView content) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServersCalendearDetailHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServersCalendearDetailHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout params; attaching happens below,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_servers_calendear_detail_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServersCalendearDetailHintBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, confirm then content. If both are absent, only confirm's
    // id is reported, since the first null breaks out.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind() is not a FrameLayout.
      return new DialogServersCalendearDetailHintBinding((FrameLayout) rootView, confirm, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
