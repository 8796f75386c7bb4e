/*
 * Binds the game_horizontal_list layout: a ConstraintLayout root holding a RecyclerView and a
 * separate view looked up as fake_remark_line. inflate builds the layout and delegates to bind,
 * which checks both children by id before constructing the object, so a returned instance never
 * holds a null reference.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameHorizontalListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View fakeRemarkLine;

  @NonNull
  public final RecyclerView recyclerView;

  public GameHorizontalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fakeRemarkLine, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fakeRemarkLine = fakeRemarkLine;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHorizontalListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a failed lookup, control leaves this block with id set to that lookup's id; if
    // fake_remark_line is missing, recycler_view is never searched.
    missingId: {
      id = R.id.fake_remark_line;
      View fakeRemarkLine = ViewBindings.findChildViewById(rootView, id);
      if (fakeRemarkLine == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast is applied only after both children are
      // found.
      return new GameHorizontalListBinding((ConstraintLayout) rootView, fakeRemarkLine,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
