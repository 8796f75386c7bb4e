/*
 * Binds layout_suggest_input_section: a LinearLayout root with the titleTv TextView, the editText
 * EditText and the numTv TextView. The inflate overloads inflate the layout and hand the root to
 * bind, which looks up titleTv, editText and numTv in order. A missing child stops the lookups and
 * becomes a NullPointerException naming its ID, so each returned binding holds all three views.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for layout_suggest_input_section: the titled text box of a suggestion.
 */
public final class LayoutSuggestInputSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView numTv;

  private LayoutSuggestInputSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull EditText editText,
      @NonNull TextView numTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.editText = editText;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuggestInputSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuggestInputSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, with layout params from parent. attachToParent true adds the root below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_suggest_input_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuggestInputSectionBinding bind(@NonNull View rootView) {
    // The last ID tried, read by the error path after a break.
    int id;
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.editText;
      // The assignment casts to EditText, so a view of an unrelated class under this ID throws
      // ClassCastException.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      return new LayoutSuggestInputSectionBinding((LinearLayout) rootView, titleTv, editText, numTv);
    }
    // Example: if titleTv and editText are found and numTv is missing, id is R.id.numTv and its
    // full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
