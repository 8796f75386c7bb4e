/*
 * Wraps an inflated selling-point layout with a LinearLayout root, a title TextView and a
 * description TextView. bind finds both texts by id and also passes the root in as container, so
 * container and root are the same object.
 */
package com.gh.gamecenter.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class LayoutGameItemSellingPointBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descText;

  public LayoutGameItemSellingPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull LinearLayout container, @NonNull TextView descText) {
    this.root = rootView;
    this.titleText = titleText;
    this.container = container;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGameItemSellingPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameItemSellingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the view through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_item_selling_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameItemSellingPointBinding bind(@NonNull View rootView) {
    // container is the root itself. This cast runs before any lookup, so a root that is not a
    // LinearLayout throws ClassCastException before a missing text is reported.
    LinearLayout container = (LinearLayout) rootView;

    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new LayoutGameItemSellingPointBinding((LinearLayout) rootView, titleText, container,
          descText);
    }
    // id names the first absent view in the order titleText, descText, e.g. R.id.descText when
    // only the title was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
