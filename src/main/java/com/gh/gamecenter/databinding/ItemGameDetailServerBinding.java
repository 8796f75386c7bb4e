/*
 * Inflates or wraps item_game_detail_server and resolves ten child views under its FrameLayout
 * root, including two RecyclerViews. inflate passes the new tree to bind. bind looks up titleTv,
 * moreTv, recyclerView, timeTv, serviceNameTv, arrowIv and then the remaining fields in
 * declaration order. It builds the binding through the private constructor once every view is
 * present. Any absent id stops the search at that point and raises an exception naming it, so a
 * partial binding is never returned.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for item_game_detail_server: a FrameLayout root and the views its callers read.
 */
public final class ItemGameDetailServerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout. The type is enforced by the cast in bind, which runs
   * after all ten lookups.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView moreTv;

  /**
   * bind only confirms this view exists. Nothing here sets an adapter or layout manager; that is
   * left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView serviceNameTv;

  /**
   * Kept as plain View, so whatever view class the layout uses for this id is accepted, and
   * callers cast for anything more specific.
   */
  @NonNull
  public final View arrowIv;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView c;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final TextView b;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has passed a null
   * check there.
   */
  private ItemGameDetailServerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTv,
      @NonNull TextView moreTv,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView timeTv,
      @NonNull TextView serviceNameTv,
      @NonNull View arrowIv,
      @NonNull TextView e,
      @NonNull TextView c,
      @NonNull RecyclerView d,
      @NonNull TextView b) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.moreTv = moreTv;
    this.recyclerView = recyclerView;
    this.timeTv = timeTv;
    this.serviceNameTv = serviceNameTv;
    this.arrowIv = arrowIv;
    this.e = e;
    this.c = c;
    this.d = d;
    this.b = b;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not kept as
   * LayoutParams on the returned view.
   */
  @NonNull
  public static ItemGameDetailServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. When attachToParent is true, the root is added by hand,
   * and parent must then be non-null.
   */
  @NonNull
  public static ItemGameDetailServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailServerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null result breaks to the error code with id still holding the id that
    // failed. For example, if timeTv is missing, id is R.id.timeTv and the views after it are
    // never looked up.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.serviceNameTv;
      TextView serviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTv == null) {
        break missingId;
      }

      id = R.id.arrowIv;
      View arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // Argument order must match the constructor, which takes six TextViews and two
      // RecyclerViews. A swap of same-typed arguments would still compile.
      return new ItemGameDetailServerBinding((FrameLayout) rootView, titleTv, moreTv, recyclerView, timeTv, serviceNameTv, arrowIv, e, c, d, b);
    }
    // Reached only through a break. The message is the fixed prefix with the id's
    // package:type/entry name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
