/*
 * Binds the questions_history_detail screen, holding ten child views: text fields for title,
 * description, modifier, executive and time, a FlexboxLayout for tags, and previous/next views
 * each paired with a label. setEntity stores a QuestionHistoryDetailEntity and copies its title,
 * description and modifier name into their views at once; getEntity returns whatever was stored
 * last. The tags, executive, time and previous/next views are only exposed here, and setEntity
 * does not write to them. Construction goes through bind, which requires all ten views and stops
 * at the first one missing.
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
import com.gh.gamecenter.qa.entity.QuestionHistoryDetailEntity;
import com.google.android.flexbox.FlexboxLayout;

/**
 * View binding for questions_history_detail: a FrameLayout root and the views its callers read.
 * setEntity shows a version's title, description and the name of who made it.
 */
public final class QuestionsHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView questionHistoryTitle;

  @NonNull
  public final TextView questionHistoryDescription;

  @NonNull
  public final FlexboxLayout questionHistoryTags;

  @NonNull
  public final TextView questionHistoryModifier;

  @NonNull
  public final TextView questionHistoryExecutive;

  @NonNull
  public final TextView questionHistoryTime;

  @NonNull
  public final View questionHistoryPrev;

  @NonNull
  public final TextView questionHistoryPrevTv;

  @NonNull
  public final View questionHistoryNext;

  @NonNull
  public final TextView questionHistoryNextTv;

  /**
   * Holds the last value passed to setEntity, including null. getEntity reads it back.
   */
  @Nullable
  private QuestionHistoryDetailEntity entity;

  /**
   * Private, so only bind creates instances, and entity starts as null.
   */
  private QuestionsHistoryDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView questionHistoryTitle,
      @NonNull TextView questionHistoryDescription,
      @NonNull FlexboxLayout questionHistoryTags,
      @NonNull TextView questionHistoryModifier,
      @NonNull TextView questionHistoryExecutive,
      @NonNull TextView questionHistoryTime,
      @NonNull View questionHistoryPrev,
      @NonNull TextView questionHistoryPrevTv,
      @NonNull View questionHistoryNext,
      @NonNull TextView questionHistoryNextTv) {
    this.rootView = rootView;
    this.questionHistoryTitle = questionHistoryTitle;
    this.questionHistoryDescription = questionHistoryDescription;
    this.questionHistoryTags = questionHistoryTags;
    this.questionHistoryModifier = questionHistoryModifier;
    this.questionHistoryExecutive = questionHistoryExecutive;
    this.questionHistoryTime = questionHistoryTime;
    this.questionHistoryPrev = questionHistoryPrev;
    this.questionHistoryPrevTv = questionHistoryPrevTv;
    this.questionHistoryNext = questionHistoryNext;
    this.questionHistoryNextTv = questionHistoryNextTv;
  }

  /**
   * Returns the stored reference as it was set, or null before any setEntity call or after
   * setEntity(null).
   */
  @Nullable
  public QuestionHistoryDetailEntity getEntity() {
    return entity;
  }

  public void setEntity(@Nullable QuestionHistoryDetailEntity entity) {
    // Stored before the null check, so setEntity(null) clears what getEntity returns while the
    // views keep their earlier text.
    this.entity = entity;
    if (entity != null) {
      questionHistoryTitle.setText(entity.getTitle());
      questionHistoryDescription.setText(entity.getDescription());
      // The modifier name is read through getModifier, so the entity must carry a modifier object
      // for this line to succeed.
      questionHistoryModifier.setText(entity.getModifier().getName());
    }
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.questions_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the order the fields are declared. Each failure exits with id naming
    // that view.
    missingId: {
      id = R.id.questionHistoryTitle;
      TextView questionHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryTitle == null) {
        break missingId;
      }

      id = R.id.questionHistoryDescription;
      TextView questionHistoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryDescription == null) {
        break missingId;
      }

      id = R.id.questionHistoryTags;
      FlexboxLayout questionHistoryTags = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryTags == null) {
        break missingId;
      }

      id = R.id.questionHistoryModifier;
      TextView questionHistoryModifier = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryModifier == null) {
        break missingId;
      }

      id = R.id.questionHistoryExecutive;
      TextView questionHistoryExecutive = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryExecutive == null) {
        break missingId;
      }

      id = R.id.questionHistoryTime;
      TextView questionHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryTime == null) {
        break missingId;
      }

      // questionHistoryPrev and questionHistoryNext are looked up as plain View, so any view type
      // with these ids satisfies bind.
      id = R.id.questionHistoryPrev;
      View questionHistoryPrev = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryPrev == null) {
        break missingId;
      }

      id = R.id.questionHistoryPrevTv;
      TextView questionHistoryPrevTv = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryPrevTv == null) {
        break missingId;
      }

      id = R.id.questionHistoryNext;
      View questionHistoryNext = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryNext == null) {
        break missingId;
      }

      id = R.id.questionHistoryNextTv;
      TextView questionHistoryNextTv = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryNextTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new QuestionsHistoryDetailBinding((FrameLayout) rootView, questionHistoryTitle,
          questionHistoryDescription, questionHistoryTags, questionHistoryModifier,
          questionHistoryExecutive, questionHistoryTime, questionHistoryPrev, questionHistoryPrevTv,
          questionHistoryNext, questionHistoryNextTv);
    }
    // For example, if the first seven views exist but questionHistoryPrevTv does not, id holds
    // R.id.questionHistoryPrevTv and the message ends in "id/questionHistoryPrevTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
