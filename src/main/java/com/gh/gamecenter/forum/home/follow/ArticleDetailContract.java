/*
 * Builds the intent that opens the article detail screen for an item in the followed feed, and
 * turns the intent that screen returns into a list position plus an article entity. createIntent
 * takes one of two paths, depending on whether the destination carries a history entity or an
 * answer entity. Both paths then add the item's list position and the value 101 under
 * REQUEST_CODE_TAG. parseResult reads the position back and pairs it with the parcelled
 * ArticleDetailEntity, and FollowActivityResultLauncher forwards the non-null results to its
 * listener.
 */
package com.gh.gamecenter.forum.home.follow;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;

import androidx.activity.result.contract.ActivityResultContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArticleDetailContract extends
        ActivityResultContract<FollowActivityResultLauncher.LauncherDestination, FollowActivityResultLauncher.ArticleDetailResult> {
    @Override
    @NotNull
    public Intent createIntent(@NotNull Context context,
                               @NotNull FollowActivityResultLauncher.LauncherDestination input) {
        Intent intent;
        // The branch is chosen on the history entity alone, so a destination with both entities
        // set takes this path. That path uses the history item's own community and id.
        if (input.getHistoryEntity() != null) {
            intent = ArticleDetailActivity.Launcher.createIntentWithColumnDefault(ArticleDetailActivity.Companion,
                    context,
                    input.getHistoryEntity().getCommunity(),
                    input.getHistoryEntity().getId(),
                    "",
                    "个人主页-问答",
                    null,
                    "关注-用户动态",
                    32,
                    null);
        } else {
            ArticleDetailActivity.Launcher launcher = ArticleDetailActivity.Companion;
            AnswerEntity answerEntity = input.getAnswerEntity();
            String articleId = "";
            CommunityEntity answerCommunity;
            String communityId;
            // The chained assignments stop at the first null, so a missing answer, community or
            // community id each becomes an empty community id instead of an exception.
            if (answerEntity == null || (answerCommunity = answerEntity.getCommunity()) == null
                    || (communityId = answerCommunity.getId()) == null) {
                communityId = "";
            }
            CommunityEntity community = new CommunityEntity(communityId, null, 2, null);
            AnswerEntity answerEntity2 = input.getAnswerEntity();
            if (answerEntity2 != null) {
                String id = answerEntity2.getId();
                if (id != null) {
                    articleId = id;
                }
            }
            intent = ArticleDetailActivity.Launcher.createIntentWithColumnDefault(launcher,
                    context,
                    community,
                    articleId,
                    "",
                    "",
                    null,
                    "关注-论坛动态",
                    32,
                    null);
        }
        // The position leaves in the outgoing intent under DATA_POSITION_TAG, and parseResult
        // reads the same key from the result intent.
        intent.putExtra("DATA_POSITION_TAG", input.getPosition());
        intent.putExtra("REQUEST_CODE_TAG", 101);
        return intent;
    }

    @Override
    @Nullable
    public FollowActivityResultLauncher.ArticleDetailResult parseResult(int resultCode,
                                                                        @Nullable Intent intent) {
        Integer intExtra;
        if (intent != null) {
            // When the result intent lacks the key, getIntExtra gives -1, which is still non-null.
            // An intent carrying the entity but no position therefore yields a result at position
            // -1.
            intExtra = Integer.valueOf(intent.getIntExtra("DATA_POSITION_TAG", -1));
        } else {
            intExtra = null;
        }
        // The entity is looked up under the simple class name, "ArticleDetailEntity". Only when
        // both values are present is a result returned; otherwise the null result is dropped by
        // the launcher's dispatch.
        ArticleDetailEntity entity = intent != null ? (ArticleDetailEntity) intent.getParcelableExtra(
                ArticleDetailEntity.class.getSimpleName()) : null;
        if (intExtra != null && entity != null) {
            return new FollowActivityResultLauncher.ArticleDetailResult(intExtra.intValue(), entity);
        } else {
            return null;
        }
    }
}
