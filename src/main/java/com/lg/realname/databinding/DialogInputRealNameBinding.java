/*
 * Holds typed references to the real-name input dialog's root RelativeLayout and its six child
 * views, each found by ID. Both inflate methods build the layout and pass it to bind, which checks
 * every required child in order and throws an error naming the first ID it cannot find. Callers
 * use the public fields after a successful bind.
 */
package com.lg.realname.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * A view binding for view dialog_input_real_name.xml.
 */
public final class DialogInputRealNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clearIdCardIv;

  @NonNull
  public final ImageView clearRealNameIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView continueTv;

  @NonNull
  public final EditText idCardEt;

  @NonNull
  public final EditText realNameEt;

  /**
   * Stores the views exactly as given; bind is the path that checks that each one exists.
   */
  public DialogInputRealNameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearIdCardIv,
      @NonNull ImageView clearRealNameIv, @NonNull TextView contentTv,
      @NonNull TextView continueTv, @NonNull EditText idCardEt, @NonNull EditText realNameEt) {
    this.rootView = rootView;
    this.clearIdCardIv = clearIdCardIv;
    this.clearRealNameIv = clearRealNameIv;
    this.contentTv = contentTv;
    this.continueTv = continueTv;
    this.idCardEt = idCardEt;
    this.realNameEt = realNameEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself.
    // Attaching, when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputRealNameBinding bind(@NonNull View rootView) {
    // id always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the error path below; reaching the return
    // means all six views were found.
    missingId: {
      id = R.id.clearIdCardIv;
      ImageView clearIdCardIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIdCardIv == null) {
        break missingId;
      }

      id = R.id.clearRealNameIv;
      ImageView clearRealNameIv = ViewBindings.findChildViewById(rootView, id);
      if (clearRealNameIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.continueTv;
      TextView continueTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTv == null) {
        break missingId;
      }

      id = R.id.idCardEt;
      EditText idCardEt = ViewBindings.findChildViewById(rootView, id);
      if (idCardEt == null) {
        break missingId;
      }

      id = R.id.realNameEt;
      EditText realNameEt = ViewBindings.findChildViewById(rootView, id);
      if (realNameEt == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogInputRealNameBinding((RelativeLayout) rootView, clearIdCardIv,
          clearRealNameIv, contentTv, continueTv, idCardEt, realNameEt);
    }
    // For example, if realNameEt is absent, id still equals R.id.realNameEt, and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
