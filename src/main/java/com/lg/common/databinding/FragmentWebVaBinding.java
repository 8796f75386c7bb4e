/*
 * View binding for the fragment_web_va layout, whose root is a MaterializedRelativeLayout holding
 * a DWebView with id webView. inflate always inflates unattached, adds the root to the parent when
 * asked, then calls bind. bind looks up the web view and either builds the binding or throws,
 * naming the missing id.
 */
package com.lg.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lg.common.widget.MaterializedRelativeLayout;
import com.gh.gamecenter.common.view.dsbridge.DWebView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebVaBinding implements ViewBinding {
  @NonNull
  public final MaterializedRelativeLayout rootView;

  @NonNull
  public final DWebView webView;

  public FragmentWebVaBinding(@NonNull MaterializedRelativeLayout rootView,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MaterializedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebVaBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: the break skips the return and falls through to the error path, with id
    // still holding the id that was looked up.
    missingId: {
      id = R.id.webView;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a MaterializedRelativeLayout root; any other root type throws
      // ClassCastException.
      return new FragmentWebVaBinding((MaterializedRelativeLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWebVaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebVaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself, which is what bind
    // needs. Attaching happens next, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_va, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
