/*
 * Holds the views of fragment_all_followed, a ConstraintLayout root with a back image, a
 * RecyclerView, a StatusBarView, two text views and a plain View. inflate creates the tree and
 * passes it to bind. bind looks up six ids in a fixed order, then either builds the holder with
 * all six or throws naming the first id it could not find. The fields are final and set once in
 * the constructor, so a binding always refers to the same view tree.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StatusBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAllFollowedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFollowed;

  /**
   * The lookup result is assigned to a StatusBarView variable, so a view of another class under
   * status_bar fails the cast at that assignment.
   */
  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any view class under v_line is accepted.
   */
  @NonNull
  public final View vLine;

  public FragmentAllFollowedBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvFollowed, @NonNull StatusBarView statusBar,
      @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.root = root;
    this.ivBack = ivBack;
    this.rvFollowed = rvFollowed;
    this.statusBar = statusBar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAllFollowedBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the inflater returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_all_followed, parent, false);
    // A null parent with attachToParent true fails at addView.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFollowedBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // The order below decides which id is reported; for example, a tree missing both tv_title and
    // v_line reports tv_title.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_followed;
      RecyclerView rvFollowed = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowed == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed; the root must be a ConstraintLayout.
      return new FragmentAllFollowedBinding((ConstraintLayout) rootView, ivBack, rvFollowed,
          statusBar, tvRight, tvTitle, vLine);
    }
    // The message uses the resource name of the snake_case id, such as the entry for tv_right, not
    // the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
