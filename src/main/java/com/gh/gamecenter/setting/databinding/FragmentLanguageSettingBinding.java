/*
 * Gives typed access to layout fragment_language_setting: a LinearLayout root that holds two
 * RelativeLayout rows and two CheckableImageView checks. inflate builds the tree and passes the
 * root to bind, which finds the four children in order and throws on the first one it cannot find.
 */
package com.gh.gamecenter.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenvifen.view.CheckableImageView;

import com.gh.gamecenter.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLanguageSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckableImageView checkOne;

  @NonNull
  public final CheckableImageView checkTwo;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  /**
   * Fields are set once from these arguments, without checks; checkOne and checkTwo share a type,
   * as do rowOne and rowTwo, so a swapped pair compiles unnoticed.
   */
  public FragmentLanguageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableImageView checkOne, @NonNull CheckableImageView checkTwo,
      @NonNull RelativeLayout rowOne, @NonNull RelativeLayout rowTwo) {
    this.rootView = rootView;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSettingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    missingId: {
      id = R.id.language_check_one;
      // A view with this id that is not a CheckableImageView fails with ClassCastException at this
      // assignment.
      CheckableImageView checkOne = ViewBindings.findChildViewById(rootView, id);
      if (checkOne == null) {
        break missingId;
      }

      id = R.id.language_check_two;
      CheckableImageView checkTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      // The checks are looked up before the rows, so if both a check and a row are absent, the
      // error names the check.
      id = R.id.language_row_one;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.language_row_two;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentLanguageSettingBinding((LinearLayout) rootView, checkOne, checkTwo,
          rowOne, rowTwo);
    }
    // For example, a layout without language_row_two reaches this line with id still set to
    // R.id.language_row_two, and the message ends in id/language_row_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
