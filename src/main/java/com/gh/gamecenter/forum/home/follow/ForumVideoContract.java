/*
 * Builds the intent that opens the forum video detail screen and decodes the ForumVideoEntity it
 * hands back. A history destination passes its own id and its community's id. An answer
 * destination passes the answer id as the video id and the answer's community id, each falling
 * back to an empty string. Both paths add the list position and the value 104. parseResult returns
 * a position paired with the entity, or null when either is missing.
 */
package com.gh.gamecenter.forum.home.follow;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity;

import androidx.activity.result.contract.ActivityResultContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForumVideoContract
        extends ActivityResultContract<FollowActivityResultLauncher.LauncherDestination,
        FollowActivityResultLauncher.ForumVideoResult> {
    @Override
    @NotNull
    public Intent createIntent(@NotNull Context context,
                               @NotNull FollowActivityResultLauncher.LauncherDestination input) {
        Intent intent;
        // The history entity takes priority; the answer entity is read only when no history entity
        // is set.
        if (input.getHistoryEntity() != null) {
            intent = ForumVideoDetailActivity.Companion.createIntent(context,
                    input.getHistoryEntity().getId(),
                    input.getHistoryEntity().getCommunity().getId(),
                    "关注-个人动态");
        } else {
            ForumVideoDetailActivity.Companion companion = ForumVideoDetailActivity.Companion;
            String id;
            AnswerEntity answerEntity = input.getAnswerEntity();
            // Despite its name, articleId ends up holding the answer's community id, or "" when it
            // is missing. videoId holds the video id.
            String articleId = "";
            String videoId = "";
            // For example, an answer with id "v1" and no community leads to createIntent(context,
            // "v1", "", ...).
            if (answerEntity != null && (id = answerEntity.getId()) != null) {
                videoId = id;
            }
            AnswerEntity answerEntity2 = input.getAnswerEntity();
            CommunityEntity community;
            String communityId;
            if (answerEntity2 != null && (community = answerEntity2.getCommunity()) != null && (
                    communityId = community.getId()) != null) {
                articleId = communityId;
            }
            intent = companion.createIntent(context, videoId, articleId, "关注-论坛动态");
        }
        // Added after either path, so every destination carries its position and the value 104.
        intent.putExtra("DATA_POSITION_TAG", input.getPosition());
        intent.putExtra("REQUEST_CODE_TAG", 104);
        return intent;
    }

    @Override
    @Nullable
    public FollowActivityResultLauncher.ForumVideoResult parseResult(int resultCode,
                                                                     @Nullable Intent intent) {
        Integer intExtra;
        if (intent != null) {
            // Without the key, the position reads as -1 and still counts as present.
            intExtra = Integer.valueOf(intent.getIntExtra("DATA_POSITION_TAG", -1));
        } else {
            intExtra = null;
        }
        // Looked up under "ForumVideoEntity". A null intent or an absent entity makes the whole
        // result null, and the launcher's dispatch drops it.
        ForumVideoEntity entity = intent != null ? (ForumVideoEntity) intent.getParcelableExtra(
                ForumVideoEntity.class.getSimpleName()) : null;
        if (intExtra != null && entity != null) {
            return new FollowActivityResultLauncher.ForumVideoResult(intExtra.intValue(), entity);
        } else {
            return null;
        }
    }
}
