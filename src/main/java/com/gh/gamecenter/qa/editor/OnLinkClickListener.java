/*
 * Handles taps inside a RichEditor by turning a JSON payload into navigation or video playback.
 * Link taps are posted to the main executor, parsed as an EditorInsertEntity and routed by type to
 * answer, community article, game, video or game collection detail screens. Video taps pass
 * through checkReviewStatus before calling the full-screen video companion, using either the
 * listener's status or the status inside the parsed video JSON. The five constructor values are
 * fixed per instance: entrance and path feed the tracking arguments, title goes to the video
 * screen and status gates direct video taps.
 */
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

@SourceDebugExtension({"SMAP\nOnLinkClickListener.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OnLinkClickListener.kt\ncom/gh/gamecenter/qa/editor/OnLinkClickListener\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,95:1\n577#2,6:96\n577#2,6:102\n*S KotlinDebug\n*F\n+ 1 OnLinkClickListener.kt\ncom/gh/gamecenter/qa/editor/OnLinkClickListener\n*L\n32#1:96,6\n75#1:102,6\n*E\n"})
public final class OnLinkClickListener implements RichEditor.LinkClickListener {
    // Entrance label passed unchanged to every detail screen opened from a link.
    @NotNull
    public final String entrance;
    // Base path; most link routes append the suffix "-链接" to it before passing it on.
    @NotNull
    public final String path;
    // Review status checked before onVideoClickWithPoster and onVideoClickWithDuration play
    // anything.
    @NotNull
    public final String status;
    // Title handed to the full-screen video screen.
    @NotNull
    public final String title;
    // Used both to build intents and to start activities, so it must be able to start activities.
    @NotNull
    public final Context context;

    @NotNull
    public final String getEntrance() {
        return this.entrance;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onLinkClick(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        // Posts to the main executor so activity launches happen on the main thread whatever
        // thread the editor calls back on.
        AppExecutors.mainExecutor().execute(() -> openLink(content, this));
    }

    // The try block swallows any Throwable. Malformed JSON, a null type, an unknown type or a
    // failed null check all end with no navigation.
    public static final void openLink(String content, OnLinkClickListener listener) {
        Intrinsics.checkNotNullParameter(content, "$content");
        Intrinsics.checkNotNullParameter(listener, "this$0");
        try {
            EditorInsertEntity editorInsertEntity = JsonUtils.fromJson(content, EditorInsertEntity.class);
            String type = editorInsertEntity.getType();
            // Substituted when an answer id is null, so the detail screen gets an empty string
            // instead of null.
            String fallbackId = "";
            if (type != null) {
                // Dispatches on the hash of the inserted link's type
                switch (type.hashCode()) {
                    case -1412808770:
                        // Each case re-checks the literal with equals, so two strings with equal
                        // hashes cannot take the wrong branch.
                        if (!type.equals("answer")) {
                            return;
                        }
                        SimpleAnswerDetailActivity.Companion companion = SimpleAnswerDetailActivity.Companion;
                        Context answerContext = listener.getContext();
                        String id = editorInsertEntity.getId();
                        // The path gets the "-链接" suffix so the detail screen receives a path
                        // distinct from the editor's own.
                        listener.getContext().startActivity(companion.createIntent(answerContext, id == null ? fallbackId : id, listener.getEntrance(), listener.getPath() + "-链接"));
                        return;
                    case -162026848:
                        if (!type.equals("community_article")) {
                            return;
                        }
                        String communityId = editorInsertEntity.getCommunityId();
                        // Unlike the other types, a missing community id or article id throws
                        // here. The outer catch absorbs it, so the tap is ignored rather than
                        // opening a screen with an empty id.
                        Intrinsics.checkNotNull(communityId);
                        // Only the id is known from the payload, so the community name is left
                        // empty.
                        CommunityEntity communityEntity = new CommunityEntity(communityId, "");
                        Context articleContext = listener.getContext();
                        String articleId = editorInsertEntity.getId();
                        Intrinsics.checkNotNull(articleId);
                        String entrance = listener.getEntrance();
                        String path = listener.getPath();
                        Intent articleIntent = ArticleDetailActivity.createIntentWithColumn(articleContext, communityEntity, articleId, entrance, path + "-链接", null, "");
                        listener.getContext().startActivity(articleIntent);
                        return;
                    case 3165170:
                        if (!type.equals("game")) {
                            return;
                        }
                        Context gameContext = listener.getContext();
                        String gameId = editorInsertEntity.getId();
                        // entrance and the suffixed path are merged into one string by
                        // combineTitles rather than passed separately.
                        GameDetailActivity.startGameDetailActivity(gameContext, gameId == null ? "" : gameId, BaseActivity.combineTitles(listener.getEntrance(), listener.getPath() + "-链接"));
                        return;
                    case 112202875:
                        if (!type.equals("video")) {
                            return;
                        }
                        Context videoContext = listener.getContext();
                        String videoId = editorInsertEntity.getId();
                        // A null video id becomes an empty string before routing.
                        GameRouter.openVideoDetail(videoContext, videoId == null ? "" : videoId, listener.getEntrance(), listener.getPath() + "-链接");
                        return;
                    case 742731019:
                        if (!type.equals("game_collection")) {
                            return;
                        }
                        Context collectionContext = listener.getContext();
                        String collectionId = editorInsertEntity.getId();
                        // Only entrance is passed here; this route does not use path or the "-链接"
                        // suffix.
                        collectionContext.startActivity(GameCollectionDetailActivity.getIntent(collectionContext, collectionId == null ? "" : collectionId, false, "", false, false, null, "", listener.getEntrance()));
                        return;
                    default:
                        return;
                }
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onVideoClickWithPoster(@NotNull String url, @NotNull String poster) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(poster, "poster");
        // The listener's own status decides whether playback proceeds; the lambda reads context
        // and title when it runs.
        ExtensionsKt.checkReviewStatus(this.status, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Starts at position 0.
                FullScreenVideoActivity.Companion.createIntent$default(FullScreenVideoActivity.Companion, getContext(), getTitle(), url, poster, 0L, false, 48, null);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onVideoClickWithDuration(@NotNull String url, @NotNull String poster, long position) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(poster, "poster");
        ExtensionsKt.checkReviewStatus(this.status, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Passes the caller's position so playback resumes where the inline player
                // stopped.
                FullScreenVideoActivity.Companion.createIntent$default(FullScreenVideoActivity.Companion, getContext(), getTitle(), url, poster, position, false, 32, null);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onVideoClick2(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        // Like onLinkClick, parsing and launching are moved onto the main executor.
        AppExecutors.mainExecutor().execute(() -> openVideo(content, this));
    }

    // Any parse or playback failure is swallowed, so a bad payload does nothing.
    public static final void openVideo(String content, OnLinkClickListener listener) {
        Intrinsics.checkNotNullParameter(content, "$content");
        Intrinsics.checkNotNullParameter(listener, "this$0");
        try {
            MyVideoEntity myVideoEntity = JsonUtils.fromJson(content, MyVideoEntity.class);
            // Gated by the status inside the video JSON, not by the listener's status field.
            ExtensionsKt.checkReviewStatus(myVideoEntity.getStatus(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // url and poster come from the parsed entity, and playback starts at 0.
                    FullScreenVideoActivity.Companion.createIntent$default(FullScreenVideoActivity.Companion, listener.getContext(), listener.getTitle(), myVideoEntity.getUrl(), myVideoEntity.getPoster(), 0L, false, 48, null);
                    return Unit.INSTANCE;
                }
            });
        } catch (Throwable unused) {
        }
    }

    // All five values must be non-null and are stored as given.
    public OnLinkClickListener(@NotNull Context context, @NotNull String title, @NotNull String status, @NotNull String entrance, @NotNull String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(path, "path");
        this.context = context;
        this.title = title;
        this.status = status;
        this.entrance = entrance;
        this.path = path;
    }

    // Title and status default to empty strings when their mask bits are set
    public OnLinkClickListener(Context context, String title, String status, String entrance, String path, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so both title and status become "", while entrance
        // and path are passed through.
        this(context, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : status, entrance, path);
    }
}
