/*
 * Binds the fragment_article_detail layout, whose root is a MaterializedRelativeLayout, to typed
 * fields: a toolbar with user and forum details, an article list, a skeleton placeholder, a status
 * bar and four included sub-layouts. Each of the four includes is kept as its own binding, built
 * by calling that binding class's bind on the view found under the include's id. The inflate
 * methods funnel into bind, which checks every required id in turn and throws on the first one
 * missing, so a constructed instance has every field set.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.view.MaterializedRelativeLayout;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.qa.article.detail.ArticleDetailRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentArticleDetailBinding implements ViewBinding {
  @NonNull
  public final MaterializedRelativeLayout rootView;

  @NonNull
  public final View bottomShadowView;

  /**
   * A binding for the included filter piece, not the bare view, so its inner views are reached
   * through this object's fields.
   */
  @NonNull
  public final PieceArticleDetailCommentFilterBinding fixedTopFilterView;

  @NonNull
  public final ConstraintLayout forumContainer;

  @NonNull
  public final GameIconView forumIv;

  @NonNull
  public final TextView forumNameTv;

  @NonNull
  public final TextView forumTipTv;

  @NonNull
  public final PieceArticleInputContainerBinding inputContainer;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final ArticleDetailRecyclerView listRv;

  /**
   * The error-state and empty-state includes are also held as bindings, built from the views found
   * under reuse_data_exception and reuse_none_data.
   */
  @NonNull
  public final ReuseDataExceptionBinding reuseDataException;

  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final FrameLayout skeleton;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final TextView userNameTv;

  /**
   * Assigns references without checking them. Only bind verifies that each view exists in the
   * layout.
   */
  public FragmentArticleDetailBinding(@NonNull MaterializedRelativeLayout rootView,
      @NonNull View bottomShadowView,
      @NonNull PieceArticleDetailCommentFilterBinding fixedTopFilterView,
      @NonNull ConstraintLayout forumContainer, @NonNull GameIconView forumIv,
      @NonNull TextView forumNameTv, @NonNull TextView forumTipTv,
      @NonNull PieceArticleInputContainerBinding inputContainer,
      @NonNull RelativeLayout listContainer, @NonNull ArticleDetailRecyclerView listRv,
      @NonNull ReuseDataExceptionBinding reuseDataException,
      @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull FrameLayout skeleton,
      @NonNull StatusBarView statusBar, @NonNull Toolbar toolbar,
      @NonNull SimpleDraweeView userAvatar, @NonNull LinearLayout userContainer,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.bottomShadowView = bottomShadowView;
    this.fixedTopFilterView = fixedTopFilterView;
    this.forumContainer = forumContainer;
    this.forumIv = forumIv;
    this.forumNameTv = forumNameTv;
    this.forumTipTv = forumTipTv;
    this.inputContainer = inputContainer;
    this.listContainer = listContainer;
    this.listRv = listRv;
    this.reuseDataException = reuseDataException;
    this.reuseNoneData = reuseNoneData;
    this.skeleton = skeleton;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
    this.userContainer = userContainer;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public MaterializedRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with no layout params, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching happens separately
    // with addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id throws from bind, possibly after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Checks follow the field order, so the first missing id in this sequence is the one named
      // in the exception.
      id = R.id.bottomShadowView;
      View bottomShadowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadowView == null) {
        break missingId;
      }

      id = R.id.fixedTopFilterView;
      // Found as a plain View because only the include's binding is kept.
      View fixedTopFilterView = ViewBindings.findChildViewById(rootView, id);
      if (fixedTopFilterView == null) {
        break missingId;
      }
      // The nested bind runs straight away, so an id missing inside the included layout throws
      // from there before any later id in this method is checked.
      PieceArticleDetailCommentFilterBinding fixedTopFilterViewBinding = PieceArticleDetailCommentFilterBinding.bind(fixedTopFilterView);

      id = R.id.forumContainer;
      ConstraintLayout forumContainer = ViewBindings.findChildViewById(rootView, id);
      if (forumContainer == null) {
        break missingId;
      }

      id = R.id.forumIv;
      GameIconView forumIv = ViewBindings.findChildViewById(rootView, id);
      if (forumIv == null) {
        break missingId;
      }

      id = R.id.forumNameTv;
      TextView forumNameTv = ViewBindings.findChildViewById(rootView, id);
      if (forumNameTv == null) {
        break missingId;
      }

      id = R.id.forumTipTv;
      TextView forumTipTv = ViewBindings.findChildViewById(rootView, id);
      if (forumTipTv == null) {
        break missingId;
      }

      id = R.id.input_container;
      View inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }
      // Only the binding is passed on. The input container view is reachable through that binding.
      PieceArticleInputContainerBinding inputContainerBinding = PieceArticleInputContainerBinding.bind(inputContainer);

      id = R.id.listContainer;
      RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list_rv;
      // findChildViewById returns a generic type, so a view at list_rv that is not an
      // ArticleDetailRecyclerView throws ClassCastException at this assignment, not a missing-view
      // error.
      ArticleDetailRecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.reuse_data_exception;
      View reuseDataException = ViewBindings.findChildViewById(rootView, id);
      if (reuseDataException == null) {
        break missingId;
      }
      // Converted to its binding at once, like the other includes, so errors inside the included
      // error layout surface here.
      ReuseDataExceptionBinding reuseDataExceptionBinding = ReuseDataExceptionBinding.bind(reuseDataException);

      id = R.id.reuse_none_data;
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      // Same pattern for the empty-state include. A failure in its own bind stops the remaining
      // lookups below.
      ReuseNoneDataBinding reuseNoneDataBinding = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.skeleton;
      FrameLayout skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userContainer;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Passes the nested bindings, not the views found for them, in the constructor's parameter
      // order. The root cast throws ClassCastException if the layout root is not a
      // MaterializedRelativeLayout.
      return new FragmentArticleDetailBinding((MaterializedRelativeLayout) rootView, bottomShadowView,
          fixedTopFilterViewBinding, forumContainer, forumIv, forumNameTv, forumTipTv,
          inputContainerBinding, listContainer, listRv, reuseDataExceptionBinding,
          reuseNoneDataBinding, skeleton, statusBar, toolbar, userAvatar, userContainer,
          userNameTv);
    }
    // For example, with userNameTv absent, id still holds R.id.userNameTv here, so the message
    // gives its package:id/userNameTv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
