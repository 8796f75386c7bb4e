/*
 * Holds typed references to the views of the fragment_delivery_info layout: a LinearLayout root,
 * three RelativeLayout containers for address, prize and withdraw, each paired with a TextView, an
 * inner LinearLayout and four divider views. Callers either inflate the layout, which then calls
 * bind, or call bind on a root they already have. bind looks up each view by ID under that root
 * and stops at the first one it cannot find, so an instance is only returned with all twelve
 * references set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeliveryInfoBinding implements ViewBinding {
  /**
   * The layout's top view, also returned by getRoot; bind casts whatever root it is given to
   * LinearLayout, so that root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addressContainer;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final RelativeLayout prizeContainer;

  @NonNull
  public final TextView prizeTv;

  @NonNull
  public final RelativeLayout withdrawContainer;

  @NonNull
  public final TextView withdrawTv;

  /**
   * Only stores the references and checks nothing, so code calling it directly must supply views
   * from the same inflated hierarchy; bind is the usual way in.
   */
  public FragmentDeliveryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addressContainer, @NonNull TextView addressTv,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull RelativeLayout prizeContainer,
      @NonNull TextView prizeTv, @NonNull RelativeLayout withdrawContainer,
      @NonNull TextView withdrawTv) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressTv = addressTv;
    this.container = container;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.prizeContainer = prizeContainer;
    this.prizeTv = prizeTv;
    this.withdrawContainer = withdrawContainer;
    this.withdrawTv = withdrawTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML are not resolved against a
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false even when attaching lets a non-null parent supply layout
    // params while root stays the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.fragment_delivery_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that, on the first null result, the break leaves it holding
    // that view's ID; lookups run in this fixed order, so only the first absent view is reported.
    missingId: {
      id = R.id.addressContainer;
      RelativeLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.prizeContainer;
      RelativeLayout prizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeContainer == null) {
        break missingId;
      }

      id = R.id.prizeTv;
      TextView prizeTv = ViewBindings.findChildViewById(rootView, id);
      if (prizeTv == null) {
        break missingId;
      }

      id = R.id.withdrawContainer;
      RelativeLayout withdrawContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawContainer == null) {
        break missingId;
      }

      id = R.id.withdrawTv;
      TextView withdrawTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when every child
      // was found.
      return new FragmentDeliveryInfoBinding((LinearLayout) rootView, addressContainer, addressTv,
          container, divider, divider2, divider3, divider4, prizeContainer, prizeTv,
          withdrawContainer, withdrawTv);
    }
    // Example: if divider and divider2 exist but divider3 does not, id still equals R.id.divider3
    // here and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
