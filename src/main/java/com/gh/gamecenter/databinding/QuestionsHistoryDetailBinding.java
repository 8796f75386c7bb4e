package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for questions_history_detail: a FrameLayout root and the views its callers read.
 */
public final class QuestionsHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout questionHistoryTags;

  @NonNull
  public final View questionHistoryPrev;

  @NonNull
  public final View questionHistoryNext;

  private QuestionsHistoryDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout questionHistoryTags,
      @NonNull View questionHistoryPrev,
      @NonNull View questionHistoryNext) {
    this.rootView = rootView;
    this.questionHistoryTags = questionHistoryTags;
    this.questionHistoryPrev = questionHistoryPrev;
    this.questionHistoryNext = questionHistoryNext;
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
    View root = inflater.inflate(R.layout.questions_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.questionHistoryTags;
      LinearLayout questionHistoryTags = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryTags == null) {
        break missingId;
      }

      id = R.id.questionHistoryPrev;
      View questionHistoryPrev = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryPrev == null) {
        break missingId;
      }

      id = R.id.questionHistoryNext;
      View questionHistoryNext = ViewBindings.findChildViewById(rootView, id);
      if (questionHistoryNext == null) {
        break missingId;
      }

      return new QuestionsHistoryDetailBinding((FrameLayout) rootView, questionHistoryTags, questionHistoryPrev, questionHistoryNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
