/*
 * Wraps the search_subject_item layout, whose LinearLayout root holds two dividers, an included
 * subject header and a RecyclerView. inflate creates the tree, and bind resolves the children in a
 * fixed order. The header is bound through LayoutSubjectHeadBinding.bind, and this holder keeps
 * that nested binding. The first required view that is missing stops binding with a
 * NullPointerException naming its id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchSubjectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * This field holds a nested binding, not a View; the header's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutSubjectHeadBinding headContainer;

  /**
   * The list is only located here. No adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView subjectRv;

  @NonNull
  public final View topDivider;

  public SearchSubjectItemBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull LayoutSubjectHeadBinding headContainer,
      @NonNull RecyclerView subjectRv, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.headContainer = headContainer;
    this.subjectRv = subjectRv;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the view is attached only when attachToParent is
    // true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.search_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSubjectItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result leaves it naming the failed view for the
    // message below. For example, if subjectRv is missing, the two dividers and the header resolve
    // first, and topDivider is never checked.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.headContainer;
      View headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }
      // A header that lacks one of its own views makes this nested bind throw with the header's
      // missing id. That happens before subjectRv and topDivider are checked.
      LayoutSubjectHeadBinding binding_headContainer = LayoutSubjectHeadBinding.bind(headContainer);

      id = R.id.subjectRv;
      RecyclerView subjectRv = ViewBindings.findChildViewById(rootView, id);
      if (subjectRv == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new SearchSubjectItemBinding((LinearLayout) rootView, bottomDivider,
          binding_headContainer, subjectRv, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
