/*
 * Binds the dialog_external_storage_permission_intro layout: a FrameLayout root, a FrameLayout
 * child held as container, and two TextViews. The inflate methods load the layout and call bind.
 * bind looks up three IDs whose names differ from the fields they fill, and throws on the first
 * one that is absent.
 */
package com.gh.gamecenter.common.databinding;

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

public final class DialogExternalStoragePermissionIntroBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public DialogExternalStoragePermissionIntroBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout container, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogExternalStoragePermissionIntroBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The container field is filled from R.id.frameLayout, so code searching for an ID named
      // container will not find it.
      id = R.id.frameLayout;
      FrameLayout container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      // textView1 comes from defaultAlertTextView3, and textView2 comes from
      // defaultAlertTextView6. The field numbers do not follow the ID numbers.
      id = R.id.defaultAlertTextView3;
      TextView textView1 = ViewBindings.findChildViewById(view, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.defaultAlertTextView6;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DialogExternalStoragePermissionIntroBinding((FrameLayout) view, container,
          textView1, textView2);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogExternalStoragePermissionIntroBinding inflateWithoutParent(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExternalStoragePermissionIntroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent throws NullPointerException at addView.
    // inflateWithoutParent avoids this by always passing false.
    View root = inflater.inflate(R.layout.dialog_external_storage_permission_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
