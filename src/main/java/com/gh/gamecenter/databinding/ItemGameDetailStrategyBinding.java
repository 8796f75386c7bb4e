/*
 * Inflates or wraps item_game_detail_strategy and resolves six views under its FrameLayout root:
 * five TextViews and one RecyclerView. Both inflate overloads feed bind. bind checks titleTv,
 * moreTv, recyclerView, title, subtitleTv and timeTv in that order. It either builds the binding
 * or throws for the first id it cannot find.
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
 * View binding for item_game_detail_strategy: a FrameLayout root and the views its callers read.
 */
public final class ItemGameDetailStrategyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to FrameLayout, so another root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Reached only from bind after all six lookups return non-null. The five TextView parameters
   * share a type, so their order must match bind's call exactly.
   */
  private ItemGameDetailStrategyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTv,
      @NonNull TextView moreTv,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView title,
      @NonNull TextView subtitleTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.moreTv = moreTv;
    this.recyclerView = recyclerView;
    this.title = title;
    this.subtitleTv = subtitleTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout parameters, and attaching is a separate
   * addView step. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ItemGameDetailStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailStrategyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup first stores its id, so a break leaves id naming the view that
    // was not found. For example, if only subtitleTv is absent, the lookups for titleTv through
    // title succeed, id becomes R.id.subtitleTv, and timeTv is never searched.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a wrong root type is reported as
      // ClassCastException, not as a missing view.
      return new ItemGameDetailStrategyBinding((FrameLayout) rootView, titleTv, moreTv, recyclerView, title, subtitleTv, timeTv);
    }
    // Runs only after a break, and turns the numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
