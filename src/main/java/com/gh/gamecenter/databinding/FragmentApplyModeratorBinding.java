/*
 * Wraps the fragment_apply_moderator layout in typed, final references to its ConstraintLayout
 * root and nine child views. These include a toolbar, a status-bar view, header and add-group
 * containers, several text views, a title image and a task list. The inflate methods and a direct
 * bind call all end in bind. bind looks up each child in constructor order and casts the root only
 * after every child is found. A missing child raises a NullPointerException that names its
 * resource.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentApplyModeratorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addGroupContainer;

  @NonNull
  public final TextView addGroupTv;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final TextView groupTv;

  @NonNull
  public final LinearLayout headContainer;

  /**
   * statusBar is a plain View, so code that sizes or colours it uses only View methods.
   */
  @NonNull
  public final View statusBar;

  /**
   * Only the list view itself is held here; its adapter and layout manager are not set by this
   * binding.
   */
  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final ImageView titleIv;

  /**
   * Typed as the androidx appcompat Toolbar. A layout element of the platform Toolbar class with
   * this id would throw ClassCastException during bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional, and four of the nine children are TextView or LinearLayout pairs of
   * the same type. Swapped arguments of one type compile without error but bind the wrong views.
   */
  public FragmentApplyModeratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addGroupContainer, @NonNull TextView addGroupTv,
      @NonNull TextView applyTv, @NonNull TextView groupTv,
      @NonNull LinearLayout headContainer, @NonNull View statusBar,
      @NonNull RecyclerView taskRv, @NonNull ImageView titleIv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addGroupContainer = addGroupContainer;
    this.addGroupTv = addGroupTv;
    this.applyTv = applyTv;
    this.groupTv = groupTv;
    this.headContainer = headContainer;
    this.statusBar = statusBar;
    this.taskRv = taskRv;
    this.titleIv = titleIv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyModeratorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps only the layout params its own layout file supplies.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyModeratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_apply_moderator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyModeratorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addGroupContainer;
      // Ids here use the same camel-case spelling as the fields, and each lookup searches below
      // rootView for that id.
      LinearLayout addGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (addGroupContainer == null) {
        break missingId;
      }

      id = R.id.addGroupTv;
      TextView addGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (addGroupTv == null) {
        break missingId;
      }

      id = R.id.applyTv;
      TextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.groupTv;
      TextView groupTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTv == null) {
        break missingId;
      }

      id = R.id.headContainer;
      LinearLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.taskRv;
      RecyclerView taskRv = ViewBindings.findChildViewById(rootView, id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.titleIv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The last lookup; reaching the constructor below means all nine children were found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a wrong root class is reported only after
      // every child has been found.
      return new FragmentApplyModeratorBinding((ConstraintLayout) rootView, addGroupContainer,
          addGroupTv, applyTv, groupTv, headContainer, statusBar, taskRv, titleIv, toolbar);
    }
    // Example: if addGroupContainer, addGroupTv and applyTv are found but groupTv is absent, id
    // equals groupTv, and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
