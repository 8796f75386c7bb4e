/*
 * Gives typed access to the five child views of the item_my_archive layout and to its
 * ConstraintLayout root. Both inflate overloads produce the root and pass it to bind. bind looks
 * up each child by id and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once,
 * in constructor order.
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

public final class ItemMyArchiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ImageView optionsIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView versionTv;

  public ItemMyArchiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTv,
      @NonNull ImageView optionsIv, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.optionsIv = optionsIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root rather than the parent;
    // attaching is done by hand next.
    View root = inflater.inflate(R.layout.item_my_archive, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyArchiveBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run actionTv, optionsIv, timeTv, titleTv, versionTv. If timeTv and versionTv are
    // both absent, the exception names timeTv, since the block exits on the first miss.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.optionsIv;
      ImageView optionsIv = ViewBindings.findChildViewById(rootView, id);
      if (optionsIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException when the root is not a
      // ConstraintLayout.
      return new ItemMyArchiveBinding((ConstraintLayout) rootView, actionTv, optionsIv, timeTv,
          titleTv, versionTv);
    }
    // getResourceName converts the failing int id to its package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
