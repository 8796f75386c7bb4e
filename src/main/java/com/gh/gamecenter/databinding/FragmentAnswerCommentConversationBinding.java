/*
 * Wraps the fragment_answer_comment_conversation layout in typed references to its FrameLayout
 * root, four child views, and a nested PieceCommentTypingContainerBinding for an included child.
 * Inflation and binding follow the same path: each inflate call ends in bind. bind looks up the
 * children in constructor order and turns the included child's root into its own binding as soon
 * as that root is found. A missing child ends the lookup with a NullPointerException that names
 * its resource.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAnswerCommentConversationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView listRv;

  /**
   * Holds a full binding object rather than a View, so the included layout's children are reached
   * through its own fields.
   */
  @NonNull
  public final PieceCommentTypingContainerBinding pieceCommentTypingContainer;

  @NonNull
  public final View shadowView;

  public FragmentAnswerCommentConversationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView linkTv, @NonNull SwipeRefreshLayout listRefresh,
      @NonNull RecyclerView listRv,
      @NonNull PieceCommentTypingContainerBinding pieceCommentTypingContainer,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.linkTv = linkTv;
    this.listRefresh = listRefresh;
    this.listRv = listRv;
    this.pieceCommentTypingContainer = pieceCommentTypingContainer;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerCommentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerCommentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true the root is added by hand,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_answer_comment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerCommentConversationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.link_tv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.list_refresh;
      SwipeRefreshLayout listRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.piece_comment_typing_container;
      // The included child is looked up as a plain View first, so a missing include is reported by
      // this method under piece_comment_typing_container.
      View pieceCommentTypingContainer = ViewBindings.findChildViewById(rootView, id);
      if (pieceCommentTypingContainer == null) {
        break missingId;
      }
      // The nested bind runs before shadowView is checked, so any exception it raises surfaces
      // first. If shadowView then turns out to be missing, this nested binding is discarded.
      PieceCommentTypingContainerBinding binding_pieceCommentTypingContainer = PieceCommentTypingContainerBinding.bind(pieceCommentTypingContainer);

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup has passed.
      return new FragmentAnswerCommentConversationBinding((FrameLayout) rootView, linkTv,
          listRefresh, listRv, binding_pieceCommentTypingContainer, shadowView);
    }
    // If link_tv, list_refresh and list_rv are found but the include is absent, id is
    // piece_comment_typing_container and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
