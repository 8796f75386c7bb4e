/*
 * Wraps the popup_user_home_more layout as a holder for its LinearLayout root and two TextView
 * buttons, report and share. The inflate overloads build the tree and pass it to bind, which
 * checks both buttons by id, throws a NullPointerException naming the first one missing, and
 * otherwise returns the holder.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupUserHomeMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView reportBtn;

  @NonNull
  public final TextView shareBtn;

  public PopupUserHomeMoreBinding(@NonNull LinearLayout root, @NonNull TextView reportBtn,
      @NonNull TextView shareBtn) {
    this.root = root;
    this.reportBtn = reportBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupUserHomeMoreBinding bind(@NonNull View rootView) {
    // Remembers the id of the last looked-up child so the error can name it
    int id;
    // A null lookup breaks out of this block, leaving id at the child just checked; a full match
    // returns from inside the block.
    missingId: {
      id = R.id.reportBtn;
      TextView reportBtn = ViewBindings.findChildViewById(rootView, R.id.reportBtn);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, R.id.shareBtn);
      if (shareBtn == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupUserHomeMoreBinding((LinearLayout) rootView, reportBtn, shareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupUserHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUserHomeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned and bound; the manual addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.popup_user_home_more, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }
}
