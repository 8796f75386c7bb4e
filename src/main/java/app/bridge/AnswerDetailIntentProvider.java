/*
 * Builds the intent that opens the answer detail screen for an answer id, entrance and path. The
 * TheRouter @ServiceProvider annotation lets callers obtain it through the CommunityIntentFactory
 * interface.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity;

import app.navigation.CommunityIntentFactory;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.therouter.inject.ServiceProvider;

@ServiceProvider
public final class AnswerDetailIntentProvider implements CommunityIntentFactory {
    @Override
    @NotNull
    public Intent createCommunityIntent(@NotNull Context context, @NotNull String answerId, @NotNull String entrance, @NotNull String path) {
        // Every argument is checked first, so a null throws before any intent is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(answerId, "answerId");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(path, "path");
        return SimpleAnswerDetailActivity.Companion.createIntent(context, answerId, entrance, path);
    }
}
