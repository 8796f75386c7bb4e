/*
 * Builds the intent that opens the comment detail screen for an article message by delegating to
 * CommentDetailActivity.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.gh.gamecenter.CommentDetailActivity;
import com.gh.gamecenter.feature.entity.MessageEntity;

import app.navigation.IntentFactory;

@com.therouter.inject.ServiceProvider
public final class CommentDetailRouter implements IntentFactory {
    @Override
    @org.jetbrains.annotations.NotNull
    public Intent createIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.Nullable String entrance, @org.jetbrains.annotations.NotNull Parcelable message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        // The Parcelable is cast to MessageEntity.Article, so any other message type throws
        // ClassCastException; a null entrance is passed through as is.
        Intent createArticleMessageIntent = CommentDetailActivity.createArticleMessageIntent(context, entrance, (MessageEntity.Article) message);
        // Throws if the factory returns null, so callers always receive a real intent.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createArticleMessageIntent, "getIntent(...)");
        return createArticleMessageIntent;
    }
}
