/*
 * Gives typed access to the views of the item_pk layout, which holds a PKView alongside four
 * TextViews. Inflation and binding follow one path: inflate builds the tree from the layout and
 * calls bind. bind finds each child by id, casts it to its field type, and constructs the binding
 * only once all five are present. A missing child stops the lookup at that point and throws.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.PKView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final TextView pkTitleTv;

  /**
   * Found and cast like the TextViews. If the view under the pkView id is of another class, the
   * cast in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final PKView pkView;

  @NonNull
  public final TextView statisticsTv;

  public ItemPkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endDateTv,
      @NonNull TextView linkTv, @NonNull TextView pkTitleTv, @NonNull PKView pkView,
      @NonNull TextView statisticsTv) {
    this.rootView = rootView;
    this.endDateTv = endDateTv;
    this.linkTv = linkTv;
    this.pkTitleTv = pkTitleTv;
    this.pkView = pkView;
    this.statisticsTv = statisticsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run endDateTv, linkTv, pkTitleTv, pkView, statisticsTv. The first one that returns
    // null decides which id the error reports.
    missingId: {
      id = R.id.endDateTv;
      TextView endDateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.linkTv;
      TextView linkTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.pkTitleTv;
      TextView pkTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pkTitleTv == null) {
        break missingId;
      }

      id = R.id.pkView;
      PKView pkView = (PKView) ViewBindings.findChildViewById(rootView, id);
      if (pkView == null) {
        break missingId;
      }

      id = R.id.statisticsTv;
      TextView statisticsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statisticsTv == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout.
      return new ItemPkBinding((ConstraintLayout) rootView, endDateTv, linkTv, pkTitleTv, pkView,
          statisticsTv);
    }
    // The message carries the resource name of the id that failed, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
