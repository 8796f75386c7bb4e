/*
 * Wraps the fragment_article_detail_related_content_list layout, whose root is a RecyclerView with
 * no child ids to look up. bind only checks and casts the root, so rootView and recyclerView refer
 * to the same object. The inflate methods reach bind the same way as in the other bindings.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FragmentArticleDetailRelatedContentListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nothing enforces that the two arguments are the same view. bind always passes one object for
   * both.
   */
  public FragmentArticleDetailRelatedContentListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleDetailRelatedContentListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailRelatedContentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. It is added to afterwards, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_article_detail_related_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailRelatedContentListBinding bind(@NonNull View rootView) {
    // Null input fails here with a NullPointerException whose message is rootView. A
    // non-RecyclerView root fails on the cast below with ClassCastException instead.
    Objects.requireNonNull(rootView, "rootView");

    // The root view is itself the list.
    RecyclerView recyclerView = (RecyclerView)rootView;

    // The same object is passed for both parameters.
    return new FragmentArticleDetailRelatedContentListBinding((RecyclerView) rootView, recyclerView);
  }
}
