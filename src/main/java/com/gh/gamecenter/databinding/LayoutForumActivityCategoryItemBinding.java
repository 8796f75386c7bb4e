/*
 * Wraps layout_forum_activity_category_item, whose root is itself a CheckedTextView, so no child
 * lookups are needed. rootView and textView are the same view, and inflate and bind are the only
 * ways the code shown builds the binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class LayoutForumActivityCategoryItemBinding implements ViewBinding {
   @NonNull
   public final CheckedTextView rootView;

   @NonNull
   public final CheckedTextView textView;

   public LayoutForumActivityCategoryItemBinding(@NonNull CheckedTextView rootView,
       @NonNull CheckedTextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   @NonNull
   @Override
   public CheckedTextView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutForumActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Returns a detached item; callers such as list adapters add it themselves.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutForumActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Unattached inflation means the CheckedTextView itself reaches bind, not the parent.
      View root = inflater.inflate(R.layout.layout_forum_activity_category_item, parent, false);
      // A true attachToParent with a null parent makes addView throw.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutForumActivityCategoryItemBinding bind(@NonNull View rootView) {
      // With no ids to look up, a null root fails here with a NullPointerException whose message
      // is "rootView", not a missing-id message.
      Objects.requireNonNull(rootView, "rootView");
      // Any root that is not a CheckedTextView throws ClassCastException here.
      CheckedTextView textView = (CheckedTextView) rootView;

      return new LayoutForumActivityCategoryItemBinding((CheckedTextView) rootView, textView);
   }
}
