/*
 * Gives typed, final references to the views of R.layout.dialog_privacy_protocol_new so callers
 * need not look up ids themselves. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds eight required children by id and passes them, with the root, to the
 * constructor. If any child is absent, bind throws an exception naming that id, so a binding it
 * returns holds every view. Each instance stays tied to the one tree it was bound to, because
 * every field is set once.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPrivacyProtocolNewBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to CardView, and getRoot returns it to meet the
   * ViewBinding contract.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView icpTv;

  @NonNull
  public final TextView privacyTitleTv;

  @NonNull
  public final TextView refuseTv;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Stores the views exactly as passed. The null checks happen in bind, so code that calls this
   * constructor directly gets none.
   */
  public DialogPrivacyProtocolNewBinding(@NonNull CardView root, @NonNull TextView agreeTv,
      @NonNull TextView contentTv, @NonNull TextView descTv, @NonNull TextView hintTv,
      @NonNull TextView icpTv, @NonNull TextView privacyTitleTv, @NonNull TextView refuseTv,
      @NonNull LinearLayout titleContainer) {
    this.root = root;
    this.agreeTv = agreeTv;
    this.contentTv = contentTv;
    this.descTv = descTv;
    this.hintTv = hintTv;
    this.icpTv = icpTv;
    this.privacyTitleTv = privacyTitleTv;
    this.refuseTv = refuseTv;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static DialogPrivacyProtocolNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params derived from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyProtocolNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater returns the parent rather
    // than the new view when it attaches itself, and bind needs the new root. Passing parent still
    // lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.dialog_privacy_protocol_new, parent, false);
    if (attachToParent) {
      // parent is used directly here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyProtocolNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The labelled block lets the first failed lookup jump straight to the error path. Later
    // lookups are skipped, and id keeps the resource id that failed.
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

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.icpTv;
      TextView icpTv = ViewBindings.findChildViewById(rootView, id);
      if (icpTv == null) {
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

      // This is reached only when all eight lookups found a view. The cast throws
      // ClassCastException if rootView is not a CardView.
      return new DialogPrivacyProtocolNewBinding((CardView) rootView, agreeTv, contentTv, descTv,
          hintTv, icpTv, privacyTitleTv, refuseTv, titleContainer);
    }
    // For example, if agreeTv and contentTv are found but descTv is not, id equals R.id.descTv
    // here, and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
