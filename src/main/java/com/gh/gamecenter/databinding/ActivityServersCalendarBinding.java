/*
 * Gives direct, typed access to the children of the activity_servers_calendar layout, so callers
 * avoid repeated lookups by id. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds each required child by id, wraps the two included sub-layouts in their own
 * binding objects, and hands everything to the constructor. Every field is final and set once
 * there. If any required child is absent, bind throws a NullPointerException naming that child's
 * resource id, so a layout edit that drops or renames an id fails when binding rather than later.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityServersCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so binding a
   * root of any other class throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView curMonth;

  @NonNull
  public final TextView des;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final TextView hint;

  /**
   * Holds the included loading sub-layout as a nested binding rather than as the raw include view,
   * so its own children are reached through this object. includeNoConnection is held the same way.
   */
  @NonNull
  public final ReuseLoadingBinding includeLoading;

  @NonNull
  public final ReuseNoConnectionBinding includeNoConnection;

  @NonNull
  public final TextView nextMonth;

  @NonNull
  public final TextView previousMonth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView subscribeHint1;

  @NonNull
  public final TextView year;

  public ActivityServersCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView curMonth,
      @NonNull TextView des, @NonNull View divider, @NonNull View dividerLine1,
      @NonNull View dividerLine2, @NonNull TextView hint, @NonNull ReuseLoadingBinding includeLoading,
      @NonNull ReuseNoConnectionBinding includeNoConnection, @NonNull TextView nextMonth,
      @NonNull TextView previousMonth, @NonNull RecyclerView recyclerView, @NonNull TextView subscribe,
      @NonNull TextView subscribeHint1, @NonNull TextView year) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.curMonth = curMonth;
    this.des = des;
    this.divider = divider;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.hint = hint;
    this.includeLoading = includeLoading;
    this.includeNoConnection = includeNoConnection;
    this.nextMonth = nextMonth;
    this.previousMonth = previousMonth;
    this.recyclerView = recyclerView;
    this.subscribe = subscribe;
    this.subscribeHint1 = subscribeHint1;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityServersCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServersCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the returned
    // view is the layout's own root rather than the parent. Attaching is done by hand below for
    // that reason. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_servers_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServersCalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup break straight to the throw below, with id still
    // holding the id that failed. Only a pass in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.cur_month;
      TextView curMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (curMonth == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_line_1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.divider_line_2;
      View dividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The include is first found as a plain view and only then wrapped by the nested binding's
      // bind. The null check must come first, because the wrapping needs a real view.
      id = R.id.include_loading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      ReuseLoadingBinding binding_includeLoading = ReuseLoadingBinding.bind(includeLoading);

      id = R.id.include_no_connection;
      View includeNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (includeNoConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_includeNoConnection
          = ReuseNoConnectionBinding.bind(includeNoConnection);

      id = R.id.next_month;
      TextView nextMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.previous_month;
      TextView previousMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previousMonth == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscribe_hint_1;
      TextView subscribeHint1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeHint1 == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root cast happens only here, after all children were found, so a missing child is
      // reported before a wrong root class would be.
      return new ActivityServersCalendarBinding((RelativeLayout) rootView, contentContainer,
          curMonth, des, divider, dividerLine1, dividerLine2, hint, binding_includeLoading,
          binding_includeNoConnection, nextMonth, previousMonth, recyclerView, subscribe,
          subscribeHint1, year);
    }
    // Lookups stop at the first miss in the order above. If both cur_month and year were absent,
    // the message would name only cur_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
