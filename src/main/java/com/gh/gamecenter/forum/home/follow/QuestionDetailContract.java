/*
 * Builds the intent that opens the question detail screen for three kinds of destination and
 * decodes the QuestionsDetailEntity that comes back. A history destination opens by its own id. An
 * answer of type "question" opens by the answer entity's id. Any other answer opens the answer
 * view, using the parent question id and the answer id. Each intent carries the list position and
 * the value 103, and parseResult pairs the returned position with the parcelled entity.
 */
package com.gh.gamecenter.forum.home.follow;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.Questions;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;

import androidx.activity.result.contract.ActivityResultContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionDetailContract extends
        ActivityResultContract<FollowActivityResultLauncher.LauncherDestination, FollowActivityResultLauncher.QuestionsDetailResult> {
    @Override
    @NotNull
    public Intent createIntent(@NotNull Context context,
                               @NotNull FollowActivityResultLauncher.LauncherDestination input) {
        Intent intent;
        // The history test runs first, so a destination carrying both entities is treated as
        // history.
        if (input.getHistoryEntity() != null) {
            intent = NewQuestionDetailActivity.getIntent(context,
                    input.getHistoryEntity().getId(),
                    "",
                    "个人主页-问答",
                    "关注-论坛动态");
        } else if (Intrinsics.areEqual(input.getAnswerEntity() != null ? input.getAnswerEntity().getType() : null,
                "question")) {
            intent = NewQuestionDetailActivity.getIntent(context,
                    input.getAnswerEntity().getId(),
                    "",
                    "",
                    "关注-论坛动态");
        } else {
            // The answer path sends the question's id and the answer id. Any missing piece
            // becomes "".
            AnswerEntity answerEntity = input.getAnswerEntity();
            Questions questions;
            String source;
            // The chain stops at the first null among answer, questions and question id.
            if (answerEntity == null || (questions = answerEntity.getQuestions()) == null
                    || (source = questions.getId()) == null) {
                source = "";
            }
            AnswerEntity answerEntity2 = input.getAnswerEntity();
            String answerId;
            if (answerEntity2 == null || (answerId = answerEntity2.getId()) == null) {
                answerId = "";
            }
            intent = NewQuestionDetailActivity.getAnswerIntent(context,
                    source,
                    answerId,
                    "",
                    "",
                    "关注-论坛动态");
        }
        // Added after all three branches, so each destination carries its position out and can
        // have it read back.
        intent.putExtra("DATA_POSITION_TAG", input.getPosition());
        intent.putExtra("REQUEST_CODE_TAG", 103);
        return intent;
    }

    @Override
    @Nullable
    public FollowActivityResultLauncher.QuestionsDetailResult parseResult(int resultCode,
                                                                          @Nullable Intent intent) {
        Integer intExtra;
        if (intent != null) {
            // A missing key gives -1, which is still non-null.
            intExtra = Integer.valueOf(intent.getIntExtra("DATA_POSITION_TAG", -1));
        } else {
            intExtra = null;
        }
        // Needs both a position and a QuestionsDetailEntity stored under its simple class name;
        // otherwise the result is null.
        QuestionsDetailEntity entity = intent != null ? (QuestionsDetailEntity) intent.getParcelableExtra(
                QuestionsDetailEntity.class.getSimpleName()) : null;
        if (intExtra != null && entity != null) {
            return new FollowActivityResultLauncher.QuestionsDetailResult(intExtra.intValue(), entity);
        } else {
            return null;
        }
    }
}
