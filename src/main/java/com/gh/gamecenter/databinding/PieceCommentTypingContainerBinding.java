/*
 * Binds the piece_comment_typing_container layout to typed fields: a comment input area with a
 * text field, a send button, an image strip and several plain View slots. inflate builds the tree
 * and hands it to bind, which looks up sixteen children by id in a fixed order and stops at the
 * first one that is missing. The root RelativeLayout is stored twice, as rootView and as
 * containerLayout, and both refer to the same object. Callers that need a concrete widget type
 * from a field declared only as View must cast it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceCommentTypingContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one cast root.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final EditText answerCommentEt;

  @NonNull
  public final Button answerCommentSendBtn;

  @NonNull
  public final LinearLayout answerContent;

  /**
   * Typed as View, so only View methods are available without a cast; the same holds for the other
   * plain View fields.
   */
  @NonNull
  public final View commentLine;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageBtn;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final HorizontalScrollView imageScrollView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final LinearLayout answerLinear;

  @NonNull
  public final View actionContainer;

  @NonNull
  public final View expandedHeader;

  @NonNull
  public final View typingLayout;

  @NonNull
  public final View inputBox;

  @NonNull
  public final View inputContainer;

  /**
   * Declared last among the fields but passed as the twelfth constructor argument, between
   * placeholderView and answerLinear.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Arguments are matched by position, and several share the type View or LinearLayout. Swapping
   * two of them in a call still compiles but binds the wrong views, so bind must pass them in
   * exactly the order listed here.
   */
  public PieceCommentTypingContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull EditText answerCommentEt,
      @NonNull Button answerCommentSendBtn, @NonNull LinearLayout answerContent,
      @NonNull View commentLine, @NonNull View dividerView, @NonNull ImageView imageBtn,
      @NonNull LinearLayout imageContainer, @NonNull HorizontalScrollView imageScrollView,
      @NonNull View placeholderView, @NonNull ScrollView scrollView, @NonNull LinearLayout answerLinear, @NonNull View actionContainer, @NonNull View expandedHeader, @NonNull View typingLayout, @NonNull View inputBox, @NonNull View inputContainer) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.answerCommentEt = answerCommentEt;
    this.answerCommentSendBtn = answerCommentSendBtn;
    this.answerContent = answerContent;
    this.commentLine = commentLine;
    this.dividerView = dividerView;
    this.imageBtn = imageBtn;
    this.imageContainer = imageContainer;
    this.imageScrollView = imageScrollView;
    this.placeholderView = placeholderView;
    this.scrollView = scrollView;
    this.answerLinear = answerLinear;
    this.actionContainer = actionContainer;
    this.expandedHeader = expandedHeader;
    this.typingLayout = typingLayout;
    this.inputBox = inputBox;
    this.inputContainer = inputContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceCommentTypingContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child can be reported.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.answer_comment_et;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment instead of taking the missing-view path.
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

      id = R.id.comment_line;
      View commentLine = ViewBindings.findChildViewById(rootView, id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.imageBtn;
      ImageView imageBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageScrollView;
      HorizontalScrollView imageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (imageScrollView == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // Checked after the image views: a layout lacking both imageScrollView and scrollView
      // reports imageScrollView, the first failure in this order.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.answerLinear;
      LinearLayout answerLinear = ViewBindings.findChildViewById(rootView, id);
      if (answerLinear == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      View actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.expandedHeader;
      View expandedHeader = ViewBindings.findChildViewById(rootView, id);
      if (expandedHeader == null) {
        break missingId;
      }

      id = R.id.typingLayout;
      View typingLayout = ViewBindings.findChildViewById(rootView, id);
      if (typingLayout == null) {
        break missingId;
      }

      id = R.id.inputBox;
      View inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      View inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups have succeeded. The arguments follow the constructor
      // order, not the lookup order, so scrollView sits between placeholderView and answerLinear
      // here too.
      return new PieceCommentTypingContainerBinding((RelativeLayout) rootView, containerLayout,
          answerCommentEt, answerCommentSendBtn, answerContent, commentLine, dividerView, imageBtn,
          imageContainer, imageScrollView, placeholderView, scrollView, answerLinear, actionContainer, expandedHeader, typingLayout, inputBox, inputContainer);
    }
    // id still holds the last value assigned before the break, which is the id of the child that
    // was not found. getResourceName turns it into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PieceCommentTypingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceCommentTypingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching, so the view gets layout params from
    // parent but is added by hand. Passing true for attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.piece_comment_typing_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
