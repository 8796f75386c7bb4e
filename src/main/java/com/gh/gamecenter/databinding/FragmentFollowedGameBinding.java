/*
 * Binds the fragment_followed_game layout: a RelativeLayout root holding an ImageView, a
 * Concern_LinearLayout, two RelativeLayouts, a RecyclerView, a TextView and one included layout.
 * inflate builds the tree and passes its root to bind, which checks the seven required ids in a
 * fixed order and wraps the view found for the include in FragmentListBaseBinding. The first
 * missing id aborts with a NullPointerException naming it; otherwise every reference is stored
 * once in a final field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.FragmentListBaseBinding;
import com.gh.gamecenter.feature.view.Concern_LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFollowedGameBinding implements ViewBinding {
  /**
   * The layout's root as returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView concernIvDelete;

  @NonNull
  public final Concern_LinearLayout concernLl;

  @NonNull
  public final RelativeLayout concernManageRl;

  @NonNull
  public final RelativeLayout concernRlTitle;

  @NonNull
  public final RecyclerView concernRvRecommend;

  @NonNull
  public final TextView concernTvTitle;

  /**
   * Nested binding of the include with id fragment_list_base; its inner views are reached through
   * it, not through this class.
   */
  @NonNull
  public final FragmentListBaseBinding fragmentListBase;

  /**
   * Stores the given views and nested binding without checks; bind is the path that verifies them
   * against the root.
   */
  public FragmentFollowedGameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView concernIvDelete, @NonNull Concern_LinearLayout concernLl,
      @NonNull RelativeLayout concernManageRl, @NonNull RelativeLayout concernRlTitle,
      @NonNull RecyclerView concernRvRecommend, @NonNull TextView concernTvTitle,
      @NonNull FragmentListBaseBinding fragmentListBase) {
    this.rootView = rootView;
    this.concernIvDelete = concernIvDelete;
    this.concernLl = concernLl;
    this.concernManageRl = concernManageRl;
    this.concernRlTitle = concernRlTitle;
    this.concernRvRecommend = concernRvRecommend;
    this.concernTvTitle = concernTvTitle;
    this.fragmentListBase = fragmentListBase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the returned view the layout's own root while
    // deriving its layout params from parent's type; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_followed_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowedGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order decides which missing id gets reported: if both concern_iv_delete and
    // fragment_list_base are absent, concern_iv_delete is named since it is tried first.
    missingId: {
      id = R.id.concern_iv_delete;
      ImageView concernIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (concernIvDelete == null) {
        break missingId;
      }

      id = R.id.concernLl;
      // A view with this id whose class is not Concern_LinearLayout fails the cast on assignment
      // with ClassCastException.
      Concern_LinearLayout concernLl = ViewBindings.findChildViewById(rootView, id);
      if (concernLl == null) {
        break missingId;
      }

      id = R.id.concernManageRl;
      RelativeLayout concernManageRl = ViewBindings.findChildViewById(rootView, id);
      if (concernManageRl == null) {
        break missingId;
      }

      id = R.id.concern_rl_title;
      RelativeLayout concernRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (concernRlTitle == null) {
        break missingId;
      }

      id = R.id.concern_rv_recommend;
      RecyclerView concernRvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (concernRvRecommend == null) {
        break missingId;
      }

      id = R.id.concern_tv_title;
      TextView concernTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (concernTvTitle == null) {
        break missingId;
      }

      id = R.id.fragment_list_base;
      View fragmentListBase = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListBase == null) {
        break missingId;
      }
      // The nested bind runs last, only after every direct child of this layout has been found.
      FragmentListBaseBinding binding_fragmentListBase = FragmentListBaseBinding.bind(fragmentListBase);

      // Throws ClassCastException if the root is not a RelativeLayout, even though every lookup
      // succeeded.
      return new FragmentFollowedGameBinding((RelativeLayout) rootView, concernIvDelete, concernLl,
          concernManageRl, concernRlTitle, concernRvRecommend, concernTvTitle,
          binding_fragmentListBase);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
