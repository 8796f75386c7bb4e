/*
 * Binds the server status filter popup: a LinearLayout root with a content container, a fill
 * background and four status text views (all, delete, not-delete, publish). The inflate overloads
 * inflate R.layout.popup_server_status and then call bind. bind resolves the six children one by
 * one in alphabetical order of their resource names. Any gap aborts with a NullPointerException
 * naming the first missing id, so a returned binding has every field set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupServerStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView deleteServer;

  @NonNull
  public final View fillBackground;

  @NonNull
  public final TextView notDeleteServer;

  @NonNull
  public final TextView publishServer;

  public PopupServerStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull LinearLayout contentContainer, @NonNull TextView deleteServer,
      @NonNull View fillBackground, @NonNull TextView notDeleteServer,
      @NonNull TextView publishServer) {
    this.rootView = rootView;
    this.all = all;
    this.contentContainer = contentContainer;
    this.deleteServer = deleteServer;
    this.fillBackground = fillBackground;
    this.notDeleteServer = notDeleteServer;
    this.publishServer = publishServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind stored, the view to show as popup content.
    return rootView;
  }

  @NonNull
  public static PopupServerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupServerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_server_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupServerStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.all;
      // The resource id all is looked up first; if it is absent, the error names it regardless of
      // the other five.
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.delete_server;
      TextView deleteServer = ViewBindings.findChildViewById(rootView, id);
      if (deleteServer == null) {
        break missingId;
      }

      id = R.id.fill_background;
      // Declared as plain View, so fill_background may be any view class; the text views and
      // container would throw ClassCastException at assignment when a view has the wrong class.
      View fillBackground = ViewBindings.findChildViewById(rootView, id);
      if (fillBackground == null) {
        break missingId;
      }

      id = R.id.not_delete_server;
      TextView notDeleteServer = ViewBindings.findChildViewById(rootView, id);
      if (notDeleteServer == null) {
        break missingId;
      }

      id = R.id.publish_server;
      TextView publishServer = ViewBindings.findChildViewById(rootView, id);
      if (publishServer == null) {
        break missingId;
      }

      // Built only after all six lookups succeed, with the root cast to LinearLayout, which throws
      // ClassCastException for another root class.
      return new PopupServerStatusBinding((LinearLayout) rootView, all, contentContainer,
          deleteServer, fillBackground, notDeleteServer, publishServer);
    }
    // id is the first id that failed, for example delete_server when it and publish_server are
    // both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
