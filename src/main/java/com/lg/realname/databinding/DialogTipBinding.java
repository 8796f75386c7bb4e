/*
 * Binds the tip dialog layout and exposes its root RelativeLayout, an icon ImageView and a text
 * view. bind finds each child by ID and throws a NullPointerException naming the first one
 * missing; both inflate overloads end in bind.
 */
package com.lg.realname.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * A view binding for view dialog_tip.xml.
 */
public final class DialogTipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView tipIconIv;

  @NonNull
  public final TextView tipTv;

  public DialogTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tipIconIv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.tipIconIv = tipIconIv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout detached, then adds it to parent only if attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the error path below with id still set to the failing ID, for
    // example R.id.tipTv if only the icon was found.
    missingId: {
      id = R.id.tipIconIv;
      ImageView tipIconIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIconIv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogTipBinding((RelativeLayout) rootView, tipIconIv, tipTv);
    }
    // getResourceName turns the numeric ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
