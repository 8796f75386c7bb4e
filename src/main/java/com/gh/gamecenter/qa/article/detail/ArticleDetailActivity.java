/*
 * Hosts the article detail screen and builds the intents that open it through the
 * "/activity/article_detail" route. The Launcher, exposed as Companion, has four createIntent
 * variants. Each one checks its arguments, wraps them in a bundle-filling function object such as
 * ArticleDetailBundle, and passes that to TheRouter.build(...).fillParams before createIntent. In
 * onCreate, TheRouter.inject fills the public fields first. If only communityId arrived, a
 * CommunityEntity is built and written back into the intent as "community_data" before
 * super.onCreate runs. The static createIntent methods on the activity only forward to Companion.
 */
package com.gh.gamecenter.qa.article.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.entity.SpecialColumn;

import app.article.detail.ArticleDetailFragment;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleDetailActivity extends ToolBarActivity {

    public static final int REQUEST_CODE = 123;
    /**
     * Shared Launcher that every static createIntent method on the activity delegates to.
     */
    @NotNull
    public static final ArticleDetailActivity.Launcher Companion = new ArticleDetailActivity.Launcher((DefaultConstructorMarker)null);

    /**
     * Null until injection fills it, or until onCreate builds it from communityId.
     */
    @JvmField
    @Nullable
    public CommunityEntity community;
    @JvmField
    @Nullable
    public String articleId;
    /**
     * Read only in onCreate, and only when community is null.
     */
    @JvmField
    @Nullable
    public String communityId;
    @JvmField
    @Nullable
    public String entrance;
    /**
     * These three fields start as "" rather than null, so injection that finds no value leaves an
     * empty string.
     */
    @JvmField
    @Nullable
    public String path = "";
    @JvmField
    @Nullable
    public String sourceEntrance = "";
    @JvmField
    @Nullable
    public String recommendId = "";

    @Override
    public int getFragmentContainerId() {
        return R.id.placeholder;
    }

    @Override
    @NotNull
    public Intent getFallbackIntent() {
        // Points back at this activity with ArticleDetailFragment and carries the current extras
        // as they are. That includes any "community_data" added in onCreate.
        Intent intent = ToolBarActivity.getTargetIntent(this, ArticleDetailActivity.class, ArticleDetailFragment.class, this.getIntent().getExtras());
        Intrinsics.checkNotNullExpressionValue(intent, "getTargetIntent(...)");
        return intent;
    }

    @Override
    @NotNull
    public Pair<String, String> getBusinessIds() {
        // Returns the pair (articleId or "", community id or ""). The community id is read from
        // the community object, not from the communityId field. For example, articleId null with a
        // community id of "c1" gives ("", "c1").
        String businessId = this.articleId;
        String communityId = "";
        // The local communityId still holds "" at this point, so it serves as the fallback for a
        // missing articleId.
        if (businessId == null) {
            businessId = communityId;
        }

        CommunityEntity entity = this.community;
        if (entity != null) {
            String id = entity.getId();
            if (id != null) {
                communityId = id;
            }
        }

        return new Pair<>(businessId, communityId);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection and the community fix-up must come before super.onCreate. That way the base
        // class, and anything reading the intent during creation, sees the filled fields and the
        // added extra.
        TheRouter.inject(this);
        // Covers routes that carry only a community id. For example, communityId "abc" with no
        // community produces an entity with id "abc" that is stored both in the field and in the
        // intent.
        if (this.community == null && this.communityId != null) {
            String id = this.communityId;
            String communityId = id != null ? id : "";
            CommunityEntity entity = new CommunityEntity(communityId, null, 2, null);
            this.getIntent().putExtra("community_data", entity);
            this.community = entity;
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bravimex;
    }

    /**
     * These static wrappers let Java callers write ArticleDetailActivity.createIntent(...) instead
     * of going through Companion.
     */
    @JvmStatic
    @NotNull
    public static final Intent createIntent(@NotNull Context context, @NotNull CommunityEntity community, @NotNull String articleId, @NotNull String entrance, @NotNull String path, @NotNull String sourceEntrance) {
        return ArticleDetailActivity.Companion.createIntent(context, community, articleId, entrance, path, sourceEntrance);
    }

    @JvmStatic
    @NotNull
    public static final Intent createIntentWithColumn(@NotNull Context context, @NotNull CommunityEntity community, @NotNull String articleId, @NotNull String entrance, @NotNull String path, @Nullable SpecialColumn column, @NotNull String sourceEntrance) {
        return ArticleDetailActivity.Companion.createIntentWithColumn(context, community, articleId, entrance, path, column, sourceEntrance);
    }

    @JvmStatic
    @NotNull
    public static final Intent createIntentWithRecommend(@NotNull Context context, @NotNull CommunityEntity community, @NotNull String articleId, @NotNull String recommendId, @NotNull String entrance, @NotNull String path, @NotNull String sourceEntrance) {
        return ArticleDetailActivity.Companion.createIntentWithRecommend(context, community, articleId, recommendId, entrance, path, sourceEntrance);
    }

    @JvmStatic
    @NotNull
    public static final Intent createIntentWithTopComment(@NotNull Context context, @NotNull CommunityEntity community, @NotNull String articleId, @NotNull String topCommentId, @NotNull String entrance, @NotNull String path, @NotNull String sourceEntrance) {
        return ArticleDetailActivity.Companion.createIntentWithTopComment(context, community, articleId, topCommentId, entrance, path, sourceEntrance);
    }

    /**
     * Builds route intents for this activity. All four variants target the same route and differ
     * only in which bundle object fills the extras.
     */
    public static final class Launcher {

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * mask marks arguments the caller omitted. Bit 32 is the sixth parameter counted from
         * context, which is sourceEntrance, and it is replaced by "". handler is not used.
         */
        public static Intent createIntentDefault(ArticleDetailActivity.Launcher launcher, Context context, CommunityEntity community, String articleId, String entrance, String path, String sourceEntrance, int mask, Object handler) {
            if ((mask & 32) != 0) {
                sourceEntrance = "";
            }

            return launcher.createIntent(context, community, articleId, entrance, path, sourceEntrance);
        }

        /**
         * Bit 32 is column, which becomes null, and bit 64 is sourceEntrance, which becomes "".
         * For example, mask 96 replaces both before forwarding.
         */
        public static Intent createIntentWithColumnDefault(ArticleDetailActivity.Launcher launcher, Context context, CommunityEntity community, String articleId, String entrance, String path, SpecialColumn column, String sourceEntrance, int mask, Object handler) {
            if ((mask & 32) != 0) {
                column = (SpecialColumn)null;
            }

            if ((mask & '\u0040') != 0) {
                sourceEntrance = "";
            }

            return launcher.createIntentWithColumn(context, community, articleId, entrance, path, column, sourceEntrance);
        }

        /**
         * Bit 64 is the seventh parameter, sourceEntrance, which is replaced by "". The other
         * arguments pass through unchanged.
         */
        public static Intent createIntentWithRecommendDefault(ArticleDetailActivity.Launcher launcher, Context context, CommunityEntity community, String articleId, String recommendId, String entrance, String path, String sourceEntrance, int mask, Object handler) {
            if ((mask & '\u0040') != 0) {
                sourceEntrance = "";
            }

            return launcher.createIntentWithRecommend(context, community, articleId, recommendId, entrance, path, sourceEntrance);
        }

        /**
         * Same mask layout as the recommend variant: bit 64 resets sourceEntrance to "".
         */
        public static Intent createIntentWithTopCommentDefault(ArticleDetailActivity.Launcher launcher, Context context, CommunityEntity community, String articleId, String topCommentId, String entrance, String path, String sourceEntrance, int mask, Object handler) {
            if ((mask & '\u0040') != 0) {
                sourceEntrance = "";
            }

            return launcher.createIntentWithTopComment(context, community, articleId, topCommentId, entrance, path, sourceEntrance);
        }

        @JvmStatic
        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull CommunityEntity community, @NotNull String articleId, @NotNull String entrance, @NotNull String path, @NotNull String sourceEntrance) {
            // Each check throws NullPointerException naming the parameter before any router call
            // is made.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(community, "community");
            Intrinsics.checkNotNullParameter(articleId, "articleId");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
            // ArticleDetailBundle holds the arguments and writes them as extras when invoked with
            // the route's Bundle. This variant also requests scrolling to the comment area.
            return TheRouter.build("/activity/article_detail").fillParams(new ArticleDetailBundle(entrance, path, articleId, community, sourceEntrance)).createIntent(context);
        }

        @JvmStatic
        @NotNull
        public final Intent createIntentWithColumn(@NotNull Context context, @NotNull CommunityEntity community, @NotNull String articleId, @NotNull String entrance, @NotNull String path, @Nullable SpecialColumn column, @NotNull String sourceEntrance) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(community, "community");
            Intrinsics.checkNotNullParameter(articleId, "articleId");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
            // column may be null. It is passed through and stored under "data" as it is.
            return TheRouter.build("/activity/article_detail").fillParams(new ArticleDetailWithColumnBundle(entrance, path, sourceEntrance, articleId, community, column)).createIntent(context);
        }

        @JvmStatic
        @NotNull
        public final Intent createIntentWithRecommend(@NotNull Context context, @NotNull CommunityEntity community, @NotNull String articleId, @NotNull String recommendId, @NotNull String entrance, @NotNull String path, @NotNull String sourceEntrance) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(community, "community");
            Intrinsics.checkNotNullParameter(articleId, "articleId");
            Intrinsics.checkNotNullParameter(recommendId, "recommendId");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
            // Unlike the plain and top-comment variants, the recommend bundle does not set
            // scroll_to_comment_area.
            return TheRouter.build("/activity/article_detail").fillParams(new ArticleDetailRecommendBundle(entrance, path, sourceEntrance, articleId, recommendId, community)).createIntent(context);
        }

        @JvmStatic
        @NotNull
        public final Intent createIntentWithTopComment(@NotNull Context context, @NotNull CommunityEntity community, @NotNull String articleId, @NotNull String topCommentId, @NotNull String entrance, @NotNull String path, @NotNull String sourceEntrance) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(community, "community");
            Intrinsics.checkNotNullParameter(articleId, "articleId");
            Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
            // Sets scroll_to_comment_area as well as top_comment_id.
            return TheRouter.build("/activity/article_detail").fillParams(new ArticleDetailTopCommentBundle(entrance, path, articleId, community, topCommentId, sourceEntrance)).createIntent(context);
        }
    }
}
