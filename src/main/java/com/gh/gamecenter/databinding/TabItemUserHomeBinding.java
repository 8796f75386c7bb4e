/*
 * Wraps the tab_item_user_home layout in an object holding its root LinearLayout, a count TextView
 * and a title CheckedTextView, so callers reach them as fields instead of repeating lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves the two children by id
 * and either returns a filled binding or throws naming the first absent id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabItemUserHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tabCount;

  @NonNull
  public final CheckedTextView tabTitle;

  public TabItemUserHomeBinding(@NonNull LinearLayout root, @NonNull TextView tabCount,
      @NonNull CheckedTextView tabTitle) {
    this.root = root;
    this.tabCount = tabCount;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabItemUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params that match it; attaching is done
    // separately below, so attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.tab_item_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemUserHomeBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so after a break it still holds the first missing one;
    // tab_count is checked before tab_title.
    missingId: {
      id = R.id.tab_count;
      TextView tabCount = ViewBindings.findChildViewById(rootView, id);
      if (tabCount == null) {
        break missingId;
      }

      id = R.id.tab_title;
      CheckedTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new TabItemUserHomeBinding((LinearLayout) rootView, tabCount, tabTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
