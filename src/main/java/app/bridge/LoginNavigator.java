/*
 * Implements ErrorHandler by passing error JSON or an HTTP exception, with the context and a flag,
 * to ErrorHelper; both the JSON and the exception may be null.
 */
package app.bridge;

import android.content.Context;

import app.analytics.ErrorHelper;
import app.bridge2.ErrorHandler;

@com.therouter.inject.ServiceProvider
public final class LoginNavigator implements ErrorHandler {
    @Override
    public void showError(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.Nullable String json, boolean flag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ErrorHelper.handleErrorJson(context, json, flag);
    }

    @Override
    public void handleError(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.Nullable retrofit2.HttpException exception, @org.jetbrains.annotations.NotNull String loginTagChinese, boolean flag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginTagChinese, "loginTagChinese");
        // The login tag must be non-null while the exception may be null, so a call without an
        // HttpException still reaches handleLoginError.
        ErrorHelper.handleLoginError(context, exception, loginTagChinese, flag);
    }
}
