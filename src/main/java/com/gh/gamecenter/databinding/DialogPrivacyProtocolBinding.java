/*
 * Binds the dialog_privacy_protocol layout, whose root is a CardView, to nine child views: five
 * TextViews, two plain Views, a LinearLayout and an ImageView. Callers get a binding from inflate,
 * which builds the view tree, or from bind on a root they already have. bind resolves each id in a
 * fixed order and constructs the binding only when all nine are present. A missing view ends the
 * lookup with a NullPointerException carrying that view's resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class DialogPrivacyProtocolBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so this binding fits only a layout whose top view is a
   * CardView or a subclass.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View line;

  @NonNull
  public final TextView privacyTitleTv;

  @NonNull
  public final TextView refuseTv;

  /**
   * The only container type among the children; the view with R.id.titleContainer must be a
   * LinearLayout, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ImageView titleIv;

  public DialogPrivacyProtocolBinding(@NonNull CardView rootView, @NonNull TextView agreeTv,
      @NonNull TextView contentTv, @NonNull TextView descTv, @NonNull View dividerLine,
      @NonNull View line, @NonNull TextView privacyTitleTv, @NonNull TextView refuseTv,
      @NonNull LinearLayout titleContainer, @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.contentTv = contentTv;
    this.descTv = descTv;
    this.dividerLine = dividerLine;
    this.line = line;
    this.privacyTitleTv = privacyTitleTv;
    this.refuseTv = refuseTv;
    this.titleContainer = titleContainer;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the next step, while a given parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_privacy_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agreeTv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // divider_line and line are separate ids bound to separate fields, and both must exist in
      // the layout.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.privacyTitleTv;
      TextView privacyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitleTv == null) {
        break missingId;
      }

      id = R.id.refuseTv;
      TextView refuseTv = ViewBindings.findChildViewById(rootView, id);
      if (refuseTv == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleIv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      // All nine lookups succeeded; the argument order must match the constructor, because several
      // parameters share the TextView type and a swap would still compile.
      return new DialogPrivacyProtocolBinding((CardView) rootView, agreeTv, contentTv, descTv,
          dividerLine, line, privacyTitleTv, refuseTv, titleContainer, titleIv);
    }
    // The failed id is turned into its package:type/entry resource name to make the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
