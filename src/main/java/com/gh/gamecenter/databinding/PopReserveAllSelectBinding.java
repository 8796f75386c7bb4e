/*
 * Wraps the reserve all-select popup, whose root is a ConstraintLayout, and exposes a CheckBox,
 * two TextViews and a line view. Both inflate overloads end in bind. bind resolves the four
 * children by id and throws NullPointerException naming the first absent one, so a returned
 * binding holds only non-null references.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopReserveAllSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vLine;

  public PopReserveAllSelectBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAll,
      @NonNull TextView tvNumber, @NonNull TextView tvSubmit, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.tvNumber = tvNumber;
    this.tvSubmit = tvSubmit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReserveAllSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReserveAllSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the inflated view. When attachToParent is
    // true, addView runs on parent, which then must not be null.
    View root = inflater.inflate(R.layout.pop_reserve_all_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReserveAllSelectBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The order is cb_all, tv_number, tv_submit, v_line. If tv_number and v_line were both
    // missing, only tv_number would be reported.
    missingId: {
      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws after the lookups succeed.
      return new PopReserveAllSelectBinding((ConstraintLayout) rootView, cbAll, tvNumber, tvSubmit,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
