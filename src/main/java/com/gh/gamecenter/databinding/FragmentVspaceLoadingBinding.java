/*
 * Turns the fragment_vspace_loading layout into a holder of eleven required views under a
 * ConstraintLayout root, found once and exposed as final fields. The two inflate overloads only
 * create the view tree and hand its root to bind. bind looks each id up in a fixed order and
 * throws a NullPointerException naming the first id that is absent. Every field here is a plain
 * view; no included layout is wrapped in a nested binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVspaceLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name differs from its id: it is looked up under do_not_delete_this_empty_layout, so
   * the layout must keep a CoordinatorLayout with that id or bind fails.
   */
  @NonNull
  public final CoordinatorLayout emptyLayout;

  /**
   * Looked up under gameIconIv, so renaming this field does not change which view it reads.
   */
  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final RelativeLayout hideLoadingContainer;

  @NonNull
  public final TextView hideLoadingTv;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final StatusBarView statusBarView;

  /**
   * Parameters follow the lookup order in bind and are stored unchecked, so an instance built by
   * hand skips the missing-view check.
   */
  public FragmentVspaceLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout emptyLayout, @NonNull GameIconView gameIcon,
      @NonNull RelativeLayout hideLoadingContainer, @NonNull TextView hideLoadingTv,
      @NonNull ImageView hintIv, @NonNull TextView hintTv, @NonNull ImageView logoIv,
      @NonNull TextView nameTv, @NonNull ProgressBar progressBar, @NonNull TextView progressTv,
      @NonNull StatusBarView statusBarView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.gameIcon = gameIcon;
    this.hideLoadingContainer = hideLoadingContainer;
    this.hideLoadingTv = hideLoadingTv;
    this.hintIv = hintIv;
    this.hintTv = hintTv;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVspaceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVspaceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the ConstraintLayout itself and not the parent;
    // attaching happens only in the next step.
    View root = inflater.inflate(R.layout.fragment_vspace_loading, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVspaceLoadingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure names the missing one.
    int id;
    // The first failed lookup breaks out with id still set to it and every later lookup is
    // skipped; with hintIv and nameTv both gone, only hintIv is reported.
    missingId: {
      id = R.id.do_not_delete_this_empty_layout;
      CoordinatorLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      // GameIconView and StatusBarView are custom classes; if the layout holds another view class
      // at these ids, the implicit cast on assignment throws ClassCastException rather than the
      // missing-view error.
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.hideLoadingContainer;
      RelativeLayout hideLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (hideLoadingContainer == null) {
        break missingId;
      }

      id = R.id.hideLoadingTv;
      TextView hideLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (hideLoadingTv == null) {
        break missingId;
      }

      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root passes every
      // lookup and then throws ClassCastException here.
      return new FragmentVspaceLoadingBinding((ConstraintLayout) rootView, emptyLayout, gameIcon,
          hideLoadingContainer, hideLoadingTv, hintIv, hintTv, logoIv, nameTv, progressBar,
          progressTv, statusBarView);
    }
    // Resolves the id to its resource name so the message shows a name rather than a bare integer;
    // getResourceName throws instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
