/*
 * Wraps the item_choose_section_dialog layout: a ConstraintLayout root whose sectionName TextView
 * and selectedIv ImageView are found by id and kept in final fields. Both inflate overloads end in
 * bind, so every binding made through them passes the same lookup. A layout lacking either id
 * fails when the binding is created, not later when a field is used.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChooseSectionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final ImageView selectedIv;

  public ItemChooseSectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionName, @NonNull ImageView selectedIv) {
    this.rootView = rootView;
    this.sectionName = sectionName;
    this.selectedIv = selectedIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false only lets the parent supply layout params. The view
    // is added by hand below, so parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_choose_section_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSectionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.selectedIv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      return new ItemChooseSectionDialogBinding((ConstraintLayout) rootView, sectionName,
          selectedIv);
    }
    // id still holds the last id tried, so the message names the first view not found; with
    // sectionName present but selectedIv absent it names selectedIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
