/*
 * Maps R.layout.dialog_relieve_phone onto final typed fields: five TextViews, two ImageViews, one
 * plain View and the FrameLayout root. inflate builds the tree and passes its root to bind. bind
 * checks eight required children in a fixed order before calling the constructor. The first
 * missing child stops binding with an exception naming it, so a successful binding never holds a
 * null view.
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

public final class DialogRelievePhoneBinding implements ViewBinding {
  /**
   * This is the view bind received, narrowed to FrameLayout, and getRoot exposes it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView bindPhoneBtn;

  @NonNull
  public final ImageView bindPhoneIv;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView realNameBtn;

  @NonNull
  public final ImageView realNameIv;

  @NonNull
  public final TextView title;

  /**
   * Only stores its arguments. bind performs the presence checks that back the NonNull
   * annotations.
   */
  public DialogRelievePhoneBinding(@NonNull FrameLayout root, @NonNull TextView bindPhoneBtn,
      @NonNull ImageView bindPhoneIv, @NonNull TextView cancelBtn, @NonNull TextView content,
      @NonNull View divider, @NonNull TextView realNameBtn, @NonNull ImageView realNameIv,
      @NonNull TextView title) {
    this.root = root;
    this.bindPhoneBtn = bindPhoneBtn;
    this.bindPhoneIv = bindPhoneIv;
    this.cancelBtn = cancelBtn;
    this.content = content;
    this.divider = divider;
    this.realNameBtn = realNameBtn;
    this.realNameIv = realNameIv;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRelievePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so the root is left detached with no layout params derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelievePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root, even when attaching. The
    // manual addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_relieve_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelievePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each null result jumps out of this labelled block, leaving id at the failing resource. The
    // lookups that follow are not attempted.
    missingId: {
      id = R.id.bindPhoneBtn;
      TextView bindPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneBtn == null) {
        break missingId;
      }

      id = R.id.bindPhoneIv;
      ImageView bindPhoneIv = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneIv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      // This is typed as a plain View, so any view subclass with R.id.divider is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.realNameBtn;
      TextView realNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (realNameBtn == null) {
        break missingId;
      }

      id = R.id.realNameIv;
      ImageView realNameIv = ViewBindings.findChildViewById(rootView, id);
      if (realNameIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded. A root that is not a FrameLayout
      // throws ClassCastException here.
      return new DialogRelievePhoneBinding((FrameLayout) rootView, bindPhoneBtn, bindPhoneIv,
          cancelBtn, content, divider, realNameBtn, realNameIv, title);
    }
    // For example, if bindPhoneBtn, bindPhoneIv and cancelBtn resolve but content does not, id
    // equals R.id.content and the message carries that name. getResourceName throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
