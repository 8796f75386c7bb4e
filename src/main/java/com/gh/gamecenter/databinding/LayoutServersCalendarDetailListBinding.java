/*
 * Turns the layout_servers_calendar_detail_list layout into typed references to its LinearLayout
 * root, a RecyclerView and an included layout. The included part is wrapped in its own
 * DialogServersCalendearDetailItemBinding. bind looks up both children and then binds the include,
 * so creating this binding also creates the nested one.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutServersCalendarDetailListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding, not a raw view; its own fields reach the views inside the included layout.
   */
  @NonNull
  public final DialogServersCalendearDetailItemBinding titleInclude;

  public LayoutServersCalendarDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull DialogServersCalendearDetailItemBinding titleInclude) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServersCalendarDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServersCalendarDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching is explicit below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_servers_calendar_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServersCalendarDetailListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_include;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included layout's children and throws its own
      // exception if one is missing; that exception is not caught here.
      DialogServersCalendearDetailItemBinding binding_titleInclude = DialogServersCalendearDetailItemBinding.bind(titleInclude);

      return new LayoutServersCalendarDetailListBinding((LinearLayout) rootView, recyclerView,
          binding_titleInclude);
    }
    // id names either recycler_view or title_include; a missing view inside the include is
    // reported by the nested bind, not here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
