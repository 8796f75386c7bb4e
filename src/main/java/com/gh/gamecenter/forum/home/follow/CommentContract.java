/*
 * Builds the intent for a followed-feed history item that reaches the comment route, and decodes
 * the CommentEntity that comes back. createIntent opens the question detail screen through
 * buildRecommendIntent, passing the history item's question id and its own id. It then adds the
 * list position and the value 102. parseResult returns a position paired with the parcelled
 * entity, or null when either is missing.
 */
package com.gh.gamecenter.forum.home.follow;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;

import androidx.activity.result.contract.ActivityResultContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentContract
        extends ActivityResultContract<FollowActivityResultLauncher.LauncherDestination,
        FollowActivityResultLauncher.CommentResult> {
    @Override
    @NotNull
    public Intent createIntent(@NotNull Context context,
                               @NotNull FollowActivityResultLauncher.LauncherDestination input) {
        // Only the history entity is consulted, so an answer-only destination gets empty strings
        // for both ids.
        PersonalHistoryEntity historyEntity = input.getHistoryEntity();
        PersonalHistoryEntity.Question question;
        String questionId;
        // A null anywhere along history, question or question id gives an empty question id
        // instead of throwing.
        if (historyEntity == null || (question = historyEntity.getQuestion()) == null
                || (questionId = question.getId()) == null) {
            questionId = "";
        }
        PersonalHistoryEntity historyEntity2 = input.getHistoryEntity();
        String historyId;
        if (historyEntity2 == null || (historyId = historyEntity2.getId()) == null) {
            historyId = "";
        }
        Intent intent = NewQuestionDetailActivity.buildRecommendIntent(context,
                questionId,
                "",
                "",
                historyId,
                "关注-动态",
                false,
                "个人主页-问答");
        intent.putExtra("DATA_POSITION_TAG", input.getPosition());
        intent.putExtra("REQUEST_CODE_TAG", 102);
        return intent;
    }

    @Override
    @Nullable
    public FollowActivityResultLauncher.CommentResult parseResult(int resultCode,
                                                                  @Nullable Intent intent) {
        Integer intExtra;
        if (intent != null) {
            // A missing position key still reads as -1, so the result below depends on the intent
            // and the entity being present.
            intExtra = Integer.valueOf(intent.getIntExtra("DATA_POSITION_TAG", -1));
        } else {
            intExtra = null;
        }
        // The entity key is the simple class name, "CommentEntity".
        CommentEntity entity = intent != null ? (CommentEntity) intent.getParcelableExtra(
                CommentEntity.class.getSimpleName()) : null;
        if (intExtra != null && entity != null) {
            return new FollowActivityResultLauncher.CommentResult(intExtra.intValue(), entity);
        } else {
            return null;
        }
    }
}
