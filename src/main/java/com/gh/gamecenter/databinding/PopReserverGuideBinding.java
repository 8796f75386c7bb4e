/*
 * Wraps the reserve-guide popup, whose root is a ConstraintLayout, and exposes a close ImageView
 * and a TextView. The root itself is exposed a second time as popReserverLayout. inflate delegates
 * to bind, which looks up two ids and throws NullPointerException naming the first absent one.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopReserverGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Holds the same object as rootView; bind takes it from the root and does no id lookup for it.
   */
  @NonNull
  public final ConstraintLayout popReserverLayout;

  @NonNull
  public final TextView text;

  public PopReserverGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout popReserverLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.popReserverLayout = popReserverLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReserverGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReserverGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the layout root. The manual
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_reserver_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReserverGuideBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // No lookup is done here, so there is nothing to null-check. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout popReserverLayout = (ConstraintLayout) rootView;

      // id is reset before this lookup, so a missing text view is reported as R.id.text rather
      // than closeIv.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both the rootView field and popReserverLayout end up referring to the same root object.
      return new PopReserverGuideBinding((ConstraintLayout) rootView, closeIv, popReserverLayout,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
