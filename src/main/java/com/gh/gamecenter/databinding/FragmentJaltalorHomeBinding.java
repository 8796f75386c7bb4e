/*
 * Gives typed access to the views of the fragment_jaltalor_home layout, either by inflating it or
 * by wrapping a view tree that already exists. Both inflate overloads end in bind, which looks up
 * each required child by ID in order, wraps the search bar include in its own binding, and only
 * then builds the instance. A missing child ends binding with a NullPointerException that names
 * the absent ID, so no binding with a null field is returned.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Handles to fragment_jaltalor_home: a search bar include and a FrameLayout wrapper.
 */
public final class FragmentJaltalorHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LayoutJaltalorSearchBarBinding searchBarBinding;

  @NonNull
  public final FrameLayout wrapperContent;

  public FragmentJaltalorHomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LayoutJaltalorSearchBarBinding searchBarBinding,
      @NonNull FrameLayout wrapperContent) {
    this.rootLayout = rootLayout;
    this.searchBarBinding = searchBarBinding;
    this.wrapperContent = wrapperContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentJaltalorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJaltalorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching happens
    // below, and with attachToParent true the parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_jaltalor_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJaltalorHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      LayoutJaltalorSearchBarBinding searchBarBinding = LayoutJaltalorSearchBarBinding.bind(searchBar);

      id = R.id.wrapper_content;
      FrameLayout wrapperContent = ViewBindings.findChildViewById(rootView, id);
      if (wrapperContent == null) {
        break missingId;
      }

      return new FragmentJaltalorHomeBinding((ConstraintLayout) rootView, searchBarBinding,
          wrapperContent);
    }
    // Example: if search_bar is found but wrapper_content is not, id still holds
    // R.id.wrapper_content at the break, so the message names wrapper_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
