/*
 * Binds the seven views of dialog_privacy_protocol, whose root is a CardView: agree and refuse
 * TextViews, content, description, hint and title TextViews, and a LinearLayout titleContainer.
 * Both inflate overloads lead to bind, which walks the ids in declaration order and either returns
 * a complete binding or throws naming the first missing one.
 */
package com.lg.vspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class DialogPrivacyProtocolBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView privacyTitleTv;

  @NonNull
  public final TextView refuseTv;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Assigns without checks; only instances built by bind are known to hold found views.
   */
  public DialogPrivacyProtocolBinding(@NonNull CardView rootView, @NonNull TextView agreeTv,
      @NonNull TextView contentTv, @NonNull TextView descTv, @NonNull TextView hintTv,
      @NonNull TextView privacyTitleTv, @NonNull TextView refuseTv,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.contentTv = contentTv;
    this.descTv = descTv;
    this.hintTv = hintTv;
    this.privacyTitleTv = privacyTitleTv;
    this.refuseTv = refuseTv;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which the three-argument overload permits
    // because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so inflate returns the
    // inflated root itself rather than the parent, and bind always receives the CardView.
    View root = inflater.inflate(R.layout.dialog_privacy_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyProtocolBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Each step sets id before its lookup so that a break leaves it on the failed view; for
      // example, if hintTv is missing, agreeTv, contentTv and descTv were found and id equals
      // R.id.hintTv.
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

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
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

      // The cast fails with ClassCastException if dialog_privacy_protocol's root is not a
      // CardView.
      return new DialogPrivacyProtocolBinding((CardView) rootView, agreeTv, contentTv, descTv,
          hintTv, privacyTitleTv, refuseTv, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
