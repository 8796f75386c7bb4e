package com.gh.gamecenter.qa.editor;

import app.analytics.GameRouter;

import android.content.Context;
import android.content.Intent;

import com.gh.common.view.RichEditor;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity;
import com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity;
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity;
import com.gh.gamecenter.qa.entity.EditorInsertEntity;

import core.AppExecutors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

import app.tracking.ExtensionsKt;

import app.utils.JsonUtils;

/**
 * Handles clicks in the rich editor. Inserted links open their detail screens, and videos go
 * through checkReviewStatus before the full-screen video step.
 */
@SourceDebugExtension({"SMAP\nOnLinkClickListener.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OnLinkClickListener.kt\ncom/gh/gamecenter/qa/editor/OnLinkClickListener\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,95:1\n577#2,6:96\n577#2,6:102\n*S KotlinDebug\n*F\n+ 1 OnLinkClickListener.kt\ncom/gh/gamecenter/qa/editor/OnLinkClickListener\n*L\n32#1:96,6\n75#1:102,6\n*E\n"})
public final class OnLinkClickListener implements RichEditor.LinkClickListener {
    @NotNull
    public final String entrance2;
    @NotNull
    public final String path2;
    @NotNull
    public final String status2;
    @NotNull
    public final String title2;
    @NotNull
    public final Context context7;

    @NotNull
    public final String getEntrance2() {
        return this.entrance2;
    }

    @NotNull
    public final String getPath2() {
        return this.path2;
    }

    @NotNull
    public final String getStatus2() {
        return this.status2;
    }

    @NotNull
    public final String getTitle2() {
        return this.title2;
    }

    @NotNull
    public final Context getContext7() {
        return this.context7;
    }

    @Override
    public void onLinkClick(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        // Parsing and navigation are posted to the main executor, so they run there whatever
        // thread delivers the click.
        AppExecutors.mainExecutor().execute(() -> onLinkClick$lambda$1(str, this));
    }

    public static final void onLinkClick$lambda$1(String str, OnLinkClickListener onLinkClickListener) {
        Intrinsics.checkNotNullParameter(str, "$content");
        Intrinsics.checkNotNullParameter(onLinkClickListener, "this$0");
        // Every Throwable is caught below. A bad JSON payload, a null type, an unknown type or a
        // failed activity start all end in nothing happening.
        try {
            EditorInsertEntity editorInsertEntity = JsonUtils.fromJson(str, EditorInsertEntity.class);
            String type = editorInsertEntity.getType();
            String str2 = "";
            if (type != null) {
                // Dispatches on the hash of the inserted link's type
                switch (type.hashCode()) {
                    case -1412808770:
                        // The equals check is needed because different strings can share a hash
                        // code. On a mismatch nothing opens.
                        if (!type.equals("answer")) {
                            return;
                        }
                        SimpleAnswerDetailActivity.Companion companion = SimpleAnswerDetailActivity.Companion;
                        Context context7 = onLinkClickListener.getContext7();
                        String id = editorInsertEntity.getId();
                        // A null id becomes an empty string. The path gets the same suffix used by
                        // the other link targets.
                        onLinkClickListener.getContext7().startActivity(companion.createIntent(context7, id == null ? str2 : id, onLinkClickListener.getEntrance2(), onLinkClickListener.getPath2() + "-链接"));
                        return;
                    case -162026848:
                        if (!type.equals("community_article")) {
                            return;
                        }
                        String communityId = editorInsertEntity.getCommunityId();
                        // Unlike the other types, a null community id or article id throws here,
                        // and the catch block turns that into no navigation.
                        Intrinsics.checkNotNull(communityId);
                        CommunityEntity communityEntity = new CommunityEntity(communityId, "");
                        Context articleContext = onLinkClickListener.getContext7();
                        String articleId = editorInsertEntity.getId();
                        Intrinsics.checkNotNull(articleId);
                        String entrance2 = onLinkClickListener.getEntrance2();
                        String path2 = onLinkClickListener.getPath2();
                        Intent articleIntent = ArticleDetailActivity.createIntentWithColumn(articleContext, communityEntity, articleId, entrance2, path2 + "-链接", null, "");
                        onLinkClickListener.getContext7().startActivity(articleIntent);
                        return;
                    case 3165170:
                        if (!type.equals("game")) {
                            return;
                        }
                        Context gameContext = onLinkClickListener.getContext7();
                        String gameId = editorInsertEntity.getId();
                        // The game screen gets entrance and suffixed path merged into one string,
                        // not as separate arguments.
                        GameDetailActivity.startGameDetailActivity(gameContext, gameId == null ? "" : gameId, BaseActivity.combineTitles(onLinkClickListener.getEntrance2(), onLinkClickListener.getPath2() + "-链接"));
                        return;
                    case 112202875:
                        if (!type.equals("video")) {
                            return;
                        }
                        Context videoContext = onLinkClickListener.getContext7();
                        String videoId = editorInsertEntity.getId();
                        GameRouter.openVideoDetail(videoContext, videoId == null ? "" : videoId, onLinkClickListener.getEntrance2(), onLinkClickListener.getPath2() + "-链接");
                        return;
                    case 742731019:
                        if (!type.equals("game_collection")) {
                            return;
                        }
                        Context collectionContext = onLinkClickListener.getContext7();
                        String collectionId = editorInsertEntity.getId();
                        // Only the entrance is passed here; this target gets no path.
                        collectionContext.startActivity(GameCollectionDetailActivity.getIntent(collectionContext, collectionId == null ? "" : collectionId, false, "", false, false, null, "", onLinkClickListener.getEntrance2()));
                        return;
                    default:
                        return;
                }
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onVideoClickWithPoster(@NotNull String str, @NotNull String str2) {
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(str2, "poster");
        // The full-screen step is passed to checkReviewStatus together with the status given to
        // this listener, and playback starts at position 0.
        ExtensionsKt.checkReviewStatus(this.status2, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FullScreenVideoActivity.Companion.createIntent$default(FullScreenVideoActivity.Companion, getContext7(), getTitle2(), str, str2, 0L, false, 48, null);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onVideoClickWithDuration(@NotNull String str, @NotNull String str2, long position) {
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(str2, "poster");
        // Same status gate as onVideoClickWithPoster, but the caller's position is passed through.
        ExtensionsKt.checkReviewStatus(this.status2, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FullScreenVideoActivity.Companion.createIntent$default(FullScreenVideoActivity.Companion, getContext7(), getTitle2(), str, str2, position, false, 32, null);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onVideoClick2(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        // Parsing is posted to the main executor; a payload that fails to parse is dropped by the
        // catch block.
        AppExecutors.mainExecutor().execute(() -> onVideoClick2$lambda$5(str, this));
    }

    public static final void onVideoClick2$lambda$5(String str, OnLinkClickListener onLinkClickListener) {
        Intrinsics.checkNotNullParameter(str, "$content");
        Intrinsics.checkNotNullParameter(onLinkClickListener, "this$0");
        try {
            MyVideoEntity myVideoEntity = JsonUtils.fromJson(str, MyVideoEntity.class);
            // The review status here comes from the video payload itself, not from this listener's
            // status.
            ExtensionsKt.checkReviewStatus(myVideoEntity.getStatus(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    FullScreenVideoActivity.Companion.createIntent$default(FullScreenVideoActivity.Companion, onLinkClickListener.getContext7(), onLinkClickListener.getTitle2(), myVideoEntity.getUrl(), myVideoEntity.getPoster(), 0L, false, 48, null);
                    return Unit.INSTANCE;
                }
            });
        } catch (Throwable unused) {
        }
    }

    // All five arguments must be non-null. Entrance and path are passed on to every detail screen
    // opened from a link.
    public OnLinkClickListener(@NotNull Context context, @NotNull String title, @NotNull String status, @NotNull String entrance, @NotNull String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(path, "path");
        this.context7 = context;
        this.title2 = title;
        this.status2 = status;
        this.entrance2 = entrance;
        this.path2 = path;
    }

    // Title and status default to empty strings when their mask bits are set
    public OnLinkClickListener(Context context, String title, String status, String entrance, String path, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : status, entrance, path);
    }
}
