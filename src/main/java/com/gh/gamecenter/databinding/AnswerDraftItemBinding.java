/*
 * Turns answer_draft_item into a typed holder of its FrameLayout root and five child views.
 * inflate inflates without attaching and forwards to bind; bind resolves draftThumb,
 * draftQuestion, draftDelete, draftImage and draftQuestionTitle in that order and throws on the
 * first that is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * View binding for answer_draft_item: a FrameLayout root and the views its callers read.
 */
public final class AnswerDraftItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Two of the five children, draftThumb and draftImage, are SimpleDraweeView; the other three are
   * plain View.
   */
  @NonNull
  public final SimpleDraweeView draftThumb;

  @NonNull
  public final View draftQuestion;

  @NonNull
  public final View draftDelete;

  @NonNull
  public final SimpleDraweeView draftImage;

  @NonNull
  public final View draftQuestionTitle;

  private AnswerDraftItemBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView draftThumb,
      @NonNull View draftQuestion,
      @NonNull View draftDelete,
      @NonNull SimpleDraweeView draftImage,
      @NonNull View draftQuestionTitle) {
    this.rootView = rootView;
    this.draftThumb = draftThumb;
    this.draftQuestion = draftQuestion;
    this.draftDelete = draftDelete;
    this.draftImage = draftImage;
    this.draftQuestionTitle = draftQuestionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerDraftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the new root out of parent, which here only supplies layout params;
    // addView below attaches it on request and needs parent non-null.
    View root = inflater.inflate(R.layout.answer_draft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerDraftItemBinding bind(@NonNull View rootView) {
    // Last id tried; read after the labeled block to name the one that failed.
    int id;
    missingId: {
      id = R.id.draftThumb;
      // findChildViewById looks only below rootView, so an id set on the root itself is not found.
      SimpleDraweeView draftThumb = ViewBindings.findChildViewById(rootView, id);
      if (draftThumb == null) {
        break missingId;
      }

      id = R.id.draftQuestion;
      View draftQuestion = ViewBindings.findChildViewById(rootView, id);
      if (draftQuestion == null) {
        break missingId;
      }

      id = R.id.draftDelete;
      View draftDelete = ViewBindings.findChildViewById(rootView, id);
      if (draftDelete == null) {
        break missingId;
      }

      id = R.id.draftImage;
      SimpleDraweeView draftImage = ViewBindings.findChildViewById(rootView, id);
      if (draftImage == null) {
        break missingId;
      }

      id = R.id.draftQuestionTitle;
      View draftQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (draftQuestionTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast requires a FrameLayout root.
      return new AnswerDraftItemBinding((FrameLayout) rootView, draftThumb, draftQuestion, draftDelete, draftImage, draftQuestionTitle);
    }
    // The resource name has the form package:id/entry, for example ending in id/draftDelete when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
