/*
 * Binds the fragment_article_detail_comment layout, rooted in a FrameLayout, which holds a comment
 * list with its own skeleton placeholder, a filter bar, an input area, a dialog-panel title bar,
 * and bottom and empty-state containers. Three of the fields are bindings of included layouts,
 * created in bind from the view found under each include's id. Both inflate methods end in bind,
 * which either returns an instance with every field filled or throws, naming the first id it could
 * not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;

public final class FragmentArticleDetailCommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bottomShadowView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Holds the included filter layout's binding rather than its root view, as do inputContainer and
   * toolbarContainer.
   */
  @NonNull
  public final PieceArticleDetailCommentFilterBinding fixedTopFilterView;

  @NonNull
  public final PieceArticleInputContainerBinding inputContainer;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final FrameLayout skeleton;

  @NonNull
  public final LayoutDialogPanelTitlebarBinding toolbarContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout emptyIndicatorContainer;

  /**
   * Parameters follow field order, with bottomContainer and emptyIndicatorContainer last. The call
   * at the end of bind must keep that same order, because several neighbouring parameters share a
   * type and a swap would still compile.
   */
  public FragmentArticleDetailCommentBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomShadowView, @NonNull RelativeLayout container,
      @NonNull PieceArticleDetailCommentFilterBinding fixedTopFilterView,
      @NonNull PieceArticleInputContainerBinding inputContainer,
      @NonNull RelativeLayout listContainer, @NonNull RecyclerView listRv,
      @NonNull FrameLayout skeleton,
      @NonNull LayoutDialogPanelTitlebarBinding toolbarContainer, @NonNull LinearLayout bottomContainer, @NonNull LinearLayout emptyIndicatorContainer) {
    this.rootView = rootView;
    this.bottomShadowView = bottomShadowView;
    this.container = container;
    this.fixedTopFilterView = fixedTopFilterView;
    this.inputContainer = inputContainer;
    this.listContainer = listContainer;
    this.listRv = listRv;
    this.skeleton = skeleton;
    this.toolbarContainer = toolbarContainer;
    this.bottomContainer = bottomContainer;
    this.emptyIndicatorContainer = emptyIndicatorContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation. Attaching is done afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_article_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw even when the root was already attached above.
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Checks run in field order, bottomShadowView first and emptyIndicatorContainer last.
      id = R.id.bottomShadowView;
      View bottomShadowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadowView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fixedTopFilterView;
      View fixedTopFilterView = ViewBindings.findChildViewById(rootView, id);
      if (fixedTopFilterView == null) {
        break missingId;
      }
      // Built immediately after its view is found, so an error within the included filter layout
      // surfaces before the later ids are checked.
      PieceArticleDetailCommentFilterBinding fixedTopFilterViewBinding = PieceArticleDetailCommentFilterBinding.bind(fixedTopFilterView);

      id = R.id.input_container;
      View inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }
      // The input area is kept only as its binding, created the same way as the filter's.
      PieceArticleInputContainerBinding inputContainerBinding = PieceArticleInputContainerBinding.bind(inputContainer);

      id = R.id.listContainer;
      RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list_rv;
      // A plain RecyclerView here, whereas the article detail layout expects a subclass under the
      // same list_rv id.
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.skeleton;
      FrameLayout skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The title bar include is turned into its binding before bottomContainer is looked up, so
      // failures inside it take precedence.
      LayoutDialogPanelTitlebarBinding toolbarContainerBinding = LayoutDialogPanelTitlebarBinding.bind(toolbarContainer);

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.emptyIndicatorContainer;
      LinearLayout emptyIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyIndicatorContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentArticleDetailCommentBinding((FrameLayout) rootView, bottomShadowView,
          container, fixedTopFilterViewBinding, inputContainerBinding, listContainer, listRv,
          skeleton, toolbarContainerBinding, bottomContainer, emptyIndicatorContainer);
    }
    // For example, with emptyIndicatorContainer absent, every earlier check has passed, and the
    // message names its package:id/emptyIndicatorContainer resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
