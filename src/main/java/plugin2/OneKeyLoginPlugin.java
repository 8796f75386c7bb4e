/*
 * Implements LoginManager for one-key login mostly by forwarding to the LoginHelper singleton,
 * whose state every method here shares. The ServiceProvider annotation lets TheRouter hand this
 * class out where a LoginManager is requested. isLoggedIn also asks JVerificationInterface
 * directly about the verification SDK. initialize passes the Application to LoginHelper.init, and
 * the remaining methods forward to the matching helper calls.
 */
package plugin2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.gh.gamecenter.LoginHelper;

import com.therouter.inject.ServiceProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge2.LoginManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

@ServiceProvider
public final class OneKeyLoginPlugin implements LoginManager {

    @Override
    public void initialize(@NotNull Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        cn.jiguang.d.a_2.a(app);
        // Gives LoginHelper the Application, and the other methods here then rely on that helper.
        LoginHelper.INSTANCE.init(app);
    }

    @Override
    public void reset() {
        LoginHelper.INSTANCE.dismissAuthActivity();
    }


    @Override
    public void attach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Starts LoginHelper's preLogin for this context before an actual login request.
        LoginHelper.INSTANCE.preLogin(context);
    }

    @Override
    public void startLogin(@NotNull Context context, @NotNull String entrance, @Nullable String privacy, @Nullable Function0<Unit> loginCb) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entrance, "entrance");

        LoginHelper.INSTANCE.startOneKeyLogin(context, privacy, loginCb);
    }
    @Override
    public boolean isLoggedIn(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // True only when all three hold: the SDK reports successful init, verification is enabled
        // for this context, and LoginHelper's wait dialog count is below 2. For example, a count
        // of 2 gives false even with the SDK ready.
        return JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(context) && LoginHelper.INSTANCE.getWaitDialogCount() < 2;
    }

    @Override
    public void requireLogin(@NotNull Context context, @NotNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");


        // The callback goes to LoginHelper.ensureLogin, which decides whether and when it runs.
        LoginHelper.INSTANCE.ensureLogin(context, callback);

    }

    @Override
    public void bindActivity(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LoginHelper.INSTANCE.applyStatusBarStyle(activity);
    }
    @Override
    public void release() {
        LoginHelper.INSTANCE.reset();
    }

}
