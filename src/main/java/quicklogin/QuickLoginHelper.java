/*
 * Implements QuickLoginProvider by forwarding each call to PrivacyDialogHelper or
 * QuickLoginManager.INSTANCE, with Kotlin-style null checks on non-null arguments. @Keep stops
 * code shrinking from removing or renaming the class, so it can still be found from outside the
 * code that calls it directly.
 */
package quicklogin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.login.databinding.LayoutQuickLoginBackgroundBinding;

import account.LoginType;

import app.bridge2.QuickLoginProvider;
import app.login.PrivacyDialogHelper;
import app.login.QuickLoginManager;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import androidx.annotation.Keep;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class QuickLoginHelper implements QuickLoginProvider {
    @Override
    public void showQuickLogin(@NonNull Context authContent, @NonNull Context context, boolean quickLogin, @NonNull String privacyText, @NonNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(authContent, "authContent");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(privacyText, "privacyText");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The privacy dialog always receives true for its boolean flag. The caller's callback runs
        // through invokeCallback when the dialog fires its completion lambda.
        PrivacyDialogHelper.showPrivacyDialog(authContent, context, true, privacyText, () -> invokeCallback(callback));
    }

    /**
     * Null-checks the captured callback and then invokes it once with no arguments.
     */
    public static final void invokeCallback(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke();
    }

    @Override
    public void loginWithToken(@NonNull String loginToken, @Nullable String identityCard, @Nullable Function0<Unit> fail) {
        Intrinsics.checkNotNullParameter(loginToken, "loginToken");
        // The login type is fixed to oauth. identityCard and fail may be null and are passed
        // through unchanged.
        QuickLoginManager.INSTANCE.loginWithToken(LoginType.oauth, loginToken, identityCard, fail);
    }

    @Override
    public void loginByCode(boolean container, @Nullable String code, @Nullable Function0<Unit> fail) {
        // There are no checks here because both code and fail are nullable.
        QuickLoginManager.INSTANCE.showQuickLogin(container, code, fail);
    }

    @NonNull
    @Override
    public View createBackgroundView(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with no parent, so the root has no parent layout params until the caller
        // attaches it.
        ConstraintLayout root = LayoutQuickLoginBackgroundBinding.inflate(LayoutInflater.from(context)).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @NonNull
    @Override
    public View createPrivacyView(@NonNull Context context, @Nullable String popType, @Nullable Function0<Unit> fail) {
        Intrinsics.checkNotNullParameter(context, "context");
        return QuickLoginManager.INSTANCE.createQuickLoginView(context, popType, fail);
    }
}
