/*
 * Builds web page Intents by delegating each ShareIntentProvider method to a WebActivity factory,
 * so the keys and extras are set in WebActivity, not here. Nullable parameters are passed on
 * unchanged, and only the NotNull ones are checked. createHomeWebIntent and createBlankWebIntent
 * make the same getWebIntent(context, null, null) call. getOfficialAccountIntent and
 * getWechatOpenIntent both return buildWechatBindIntent.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;

import app.bridge2.ShareIntentProvider;
import com.gh.gamecenter.WebActivity;

@com.therouter.inject.ServiceProvider
public final class WebIntentProviderImpl implements ShareIntentProvider {
    @org.jetbrains.annotations.NotNull
    @Override
    public Intent createConcernIntent(@org.jetbrains.annotations.Nullable Context context, @org.jetbrains.annotations.Nullable String concernId,
                                      @org.jetbrains.annotations.NotNull final String concernGameName, @org.jetbrains.annotations.Nullable String extra,
                                      @org.jetbrains.annotations.Nullable String source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(concernGameName, "concernGameName");
        // concernId, extra and source may be null and reach buildGameNewsIntent as given; only the
        // game name is required.
        return WebActivity.buildGameNewsIntent(context, concernId, concernGameName, extra, source);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Intent createWebIntent(@org.jetbrains.annotations.Nullable Context context, @org.jetbrains.annotations.Nullable String url, @org.jetbrains.annotations.Nullable String title, boolean flag, int type) {
        // flag and type are forwarded unchanged to buildQaIntent, and this class gives them no
        // meaning.
        return WebActivity.buildQaIntent(context, url, title, flag, type);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Intent createHomeWebIntent(@org.jetbrains.annotations.NotNull Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Both remaining arguments are null, so no url or title is supplied.
        return WebActivity.getWebIntent(context, null, null);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Intent createTitledWebIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String title, @org.jetbrains.annotations.NotNull String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        // Title comes before url, both here and in buildTitleUrlIntent.
        return WebActivity.buildTitleUrlIntent(context, title, url);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Intent createBlankWebIntent(@org.jetbrains.annotations.NotNull Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return WebActivity.getWebIntent(context, null, null);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Intent createUrlWebIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String url, boolean isExit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        // isExit is forwarded unchanged to buildCompletionIntent.
        return WebActivity.buildCompletionIntent(context, url, isExit);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public Intent getOfficialAccountIntent(@org.jetbrains.annotations.NotNull Context context) {
        // The official account is followed on the WeChat bind page.
        return WebActivity.buildWechatBindIntent(context);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public Intent getWechatOpenIntent(@org.jetbrains.annotations.NotNull Context context) {
        // This is the same call as getOfficialAccountIntent, and both may return null, as their
        // annotations allow.
        return WebActivity.buildWechatBindIntent(context);
    }
}
