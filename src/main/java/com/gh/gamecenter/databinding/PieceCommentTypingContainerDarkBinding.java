/*
 * Binds piece_comment_typing_container_dark to typed fields: a smaller comment input layout with a
 * text field, a send button, a content row and a scroll view. inflate builds the tree and passes
 * it to bind, which checks four children by id and throws NullPointerException naming the first
 * missing one. rootView and containerLayout refer to the same RelativeLayout.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceCommentTypingContainerDarkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final EditText answerCommentEt;

  @NonNull
  public final Button answerCommentSendBtn;

  @NonNull
  public final LinearLayout answerContent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters are positional. bind supplies them in this order and passes the root for both of
   * the first two.
   */
  public PieceCommentTypingContainerDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull EditText answerCommentEt,
      @NonNull Button answerCommentSendBtn, @NonNull LinearLayout answerContent,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.answerCommentEt = answerCommentEt;
    this.answerCommentSendBtn = answerCommentSendBtn;
    this.answerContent = answerContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceCommentTypingContainerDarkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child is
      // looked up.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.answer_comment_et;
      EditText answerCommentEt = ViewBindings.findChildViewById(rootView, id);
      if (answerCommentEt == null) {
        break missingId;
      }

      id = R.id.answer_comment_send_btn;
      Button answerCommentSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerCommentSendBtn == null) {
        break missingId;
      }

      id = R.id.answer_content;
      LinearLayout answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      // Last lookup. If answer_content and scrollView are both absent, only answer_content is
      // named, since the break happens at the first null.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new PieceCommentTypingContainerDarkBinding((RelativeLayout) rootView, containerLayout,
          answerCommentEt, answerCommentSendBtn, answerContent, scrollView);
    }
    // id holds the id of the lookup that returned null, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PieceCommentTypingContainerDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceCommentTypingContainerDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done on the next lines and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.piece_comment_typing_container_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
