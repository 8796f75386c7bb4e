/*
 * Binds layout_filter, a ConstraintLayout root holding a RecyclerView and a TextView. inflate
 * builds the tree and passes the root to bind, which looks both children up once and stores them
 * in final fields, so callers reach them directly afterwards. A missing child stops binding with a
 * NullPointerException naming that child's id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFilterBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView filterRecyclerView;

   @NonNull
   public final TextView subFilterTv;

   public LayoutFilterBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView filterRecyclerView,
       @NonNull TextView subFilterTv) {
      this.rootView = rootView;
      this.filterRecyclerView = filterRecyclerView;
      this.subFilterTv = subFilterTv;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
      // Equivalent to no parent and no attachment; the caller decides where the returned root
      // goes.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating unattached means the inflated root, not the parent, is what reaches bind.
      View root = inflater.inflate(R.layout.layout_filter, parent, false);
      // attachToParent true needs a non-null parent, since addView is called on it.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutFilterBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          // Lookups run in order; if filterRecyclerView is absent, subFilterTv is never searched
          // and the message names filterRecyclerView.
          id = R.id.filterRecyclerView;
          RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
          if (filterRecyclerView == null) {
              break missingId;
          }

          id = R.id.subFilterTv;
          TextView subFilterTv = ViewBindings.findChildViewById(rootView, id);
          if (subFilterTv == null) {
              break missingId;
          }

          // The root cast happens last, so a wrong root type shows up as ClassCastException only
          // when both children exist.
          return new LayoutFilterBinding((ConstraintLayout) rootView, filterRecyclerView, subFilterTv);
      }
      // id holds the id that failed, turned into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
