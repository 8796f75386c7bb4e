/*
 * Binds question_history_item to its title, name and time TextViews and offers setEntity to fill
 * the first two from a QuestionHistoryEntity. setEntity writes to the views immediately and keeps
 * no reference to the entity, so nothing can be read back later. Instances come from inflate or
 * bind, and bind fails if any of the three views is missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.entity.QuestionHistoryEntity;

/**
 * View binding for question_history_item: a FrameLayout root and the views its callers read.
 * setEntity shows a version's title and the name of who made it.
 */
public final class QuestionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView questionHistoryItemTitle;

  @NonNull
  public final TextView questionHistoryItemName;

  @NonNull
  public final TextView questionHistoryItemTime;

  private QuestionHistoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView questionHistoryItemTitle, @NonNull TextView questionHistoryItemName,
      @NonNull TextView questionHistoryItemTime) {
    this.rootView = rootView;
    this.questionHistoryItemTitle = questionHistoryItemTitle;
    this.questionHistoryItemName = questionHistoryItemName;
    this.questionHistoryItemTime = questionHistoryItemTime;
  }

  public void setEntity(@Nullable QuestionHistoryEntity entity) {
    // A null entity is ignored, so the views keep whatever text they had.
    if (entity != null) {
      // Only title and name are written here. questionHistoryItemTime is not touched by setEntity.
      questionHistoryItemTitle.setText(entity.getTitle());
      // The name is read through the entity's modifier object, so that object must be present when
      // setEntity is called.
      questionHistoryItemName.setText(entity.getModifier().getName());
    }
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.question_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup runs title, name, time. The first one not found ends the block with id pointing at
      // it.
      id = R.id.questionHistoryItemTitle;
      TextView questionHistoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryItemTitle == null) {
        break missingId;
      }

      id = R.id.questionHistoryItemName;
      TextView questionHistoryItemName = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryItemName == null) {
        break missingId;
      }

      id = R.id.questionHistoryItemTime;
      TextView questionHistoryItemTime = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryItemTime == null) {
        break missingId;
      }

      return new QuestionHistoryItemBinding((FrameLayout) rootView, questionHistoryItemTitle, questionHistoryItemName, questionHistoryItemTime);
    }
    // For example, a layout missing only the time view yields a message ending in
    // "id/questionHistoryItemTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
