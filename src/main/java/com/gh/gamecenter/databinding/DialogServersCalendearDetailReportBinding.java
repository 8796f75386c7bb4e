/*
 * Binds a dialog layout with a FrameLayout root to four typed children and one included
 * sub-layout. bind() finds each child by id in order. For the include, it finds the include's root
 * view and hands it to the header binding's own bind(), which checks the header's four children in
 * turn. The finished binding owns a nested binding reached through titleInclude. A missing view in
 * either layout stops construction with an exception.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogServersCalendearDetailReportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView calendarHint;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submit;

  /**
   * A nested binding rather than a bare view, so the header's children are reached as
   * titleInclude.name, titleInclude.time and so on.
   */
  @NonNull
  public final DialogServersCalendearDetailReportHeaderBinding titleInclude;

  public DialogServersCalendearDetailReportBinding(@NonNull FrameLayout rootView,
      @NonNull TextView calendarHint, @NonNull ImageView close,
      @NonNull RecyclerView recyclerView, @NonNull TextView submit,
      @NonNull DialogServersCalendearDetailReportHeaderBinding titleInclude) {
    this.rootView = rootView;
    this.calendarHint = calendarHint;
    this.close = close;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServersCalendearDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServersCalendearDetailReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_servers_calendear_detail_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServersCalendearDetailReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_hint;
      TextView calendarHint = ViewBindings.findChildViewById(rootView, id);
      if (calendarHint == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_include;
      // Looked up as a plain View because it is the include's root; its type is checked only by
      // the cast inside the nested bind().
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The nested bind() throws its own NullPointerException for a view missing inside the
      // included layout, and a ClassCastException if that root is not a LinearLayout; neither is
      // caught here.
      DialogServersCalendearDetailReportHeaderBinding binding_titleInclude = DialogServersCalendearDetailReportHeaderBinding.bind(titleInclude);

      return new DialogServersCalendearDetailReportBinding((FrameLayout) rootView, calendarHint,
          close, recyclerView, submit, binding_titleInclude);
    }
    // Reached only through a break, with id set to the last lookup attempted, the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
