/*
 * Exposes the views of the dialog_game_detail_recycler_view layout through typed fields, including
 * its RecyclerView and a plain view named adapter. The inflate overloads produce the root and pass
 * it to bind, which checks the five ids in order and throws a NullPointerException naming the
 * first one not found. Only when all five exist does it wrap them with the FrameLayout root.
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
 * View binding for dialog_game_detail_recycler_view: a FrameLayout root and the views its callers read.
 */
public final class DialogGameDetailRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View closeIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final View adapter;

  /**
   * Private; bind is the single caller and passes only non-null views.
   */
  private DialogGameDetailRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTv,
      @NonNull View closeIv,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitleTv,
      @NonNull View adapter) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.closeIv = closeIv;
    this.recyclerView = recyclerView;
    this.subtitleTv = subtitleTv;
    this.adapter = adapter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameDetailRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDetailRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps inflate returning the layout root instead of parent; addView below does
    // the attaching when asked, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_game_detail_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameDetailRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break jumps out it names the first missing
    // view; a missing titleTv would leave the later four unsearched.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      View closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.adapter;
      View adapter = ViewBindings.findChildViewById(rootView, id);
      if (adapter == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when bind is given a root of another
      // type.
      return new DialogGameDetailRecyclerViewBinding((FrameLayout) rootView, titleTv, closeIv, recyclerView, subtitleTv, adapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
