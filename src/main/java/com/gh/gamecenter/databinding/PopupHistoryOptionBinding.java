/*
 * Binds the history options popup: a RelativeLayout root with a select-all CheckBox, a delete text
 * view and a selected-count text view, each exposed as a final field. The inflate overloads
 * inflate R.layout.popup_history_option and delegate to bind. bind resolves every child by id and
 * refuses to build a partial binding, so once an instance exists every field is non-null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupHistoryOptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkAllCb;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final TextView selectNumTv;

  public PopupHistoryOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkAllCb, @NonNull TextView itemDelete, @NonNull TextView selectNumTv) {
    this.rootView = rootView;
    this.checkAllCb = checkAllCb;
    this.itemDelete = itemDelete;
    this.selectNumTv = selectNumTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout the binding was built on, the view to place in the popup window.
    return rootView;
  }

  @NonNull
  public static PopupHistoryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHistoryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below does that, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_history_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHistoryOptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.checkAllCb;
      // If the root is not a ViewGroup or no descendant has this id, the lookup yields null and
      // the block exits.
      CheckBox checkAllCb = ViewBindings.findChildViewById(rootView, id);
      if (checkAllCb == null) {
        break missingId;
      }

      // The snake-case resource id item_delete maps to the camel-case field itemDelete, so
      // renaming the id in the layout also changes this lookup.
      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.selectNumTv;
      TextView selectNumTv = ViewBindings.findChildViewById(rootView, id);
      if (selectNumTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new PopupHistoryOptionBinding((RelativeLayout) rootView, checkAllCb, itemDelete,
          selectNumTv);
    }
    // Reached only through a break, with id holding the first id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
