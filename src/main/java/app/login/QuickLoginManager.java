package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import account.LoginType;

import activityresult.ActivityLauncher;

import app.bridge2.LoginManager;
import app.utils.ActivityStack;
import com.fenrovio.assistant.HaloApp;
import com.gh.gamecenter.LoginActivity;
import com.gh.gamecenter.login.databinding.LayoutQuickLoginBinding;
import com.therouter.TheRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One-tap login with the phone number that the mobile carrier confirms. The carrier's login SDK is
 * not part of this build: there is no number to fetch ahead, so prefetch does nothing and the
 * other login ways stay the ones offered.
 */
public final class QuickLoginManager {

    public static final QuickLoginManager INSTANCE = new QuickLoginManager();

    private QuickLoginManager() {
    }

    /**
     * Sets up the carrier's login SDK at start-up; without the SDK there is nothing to set up.
     */
    public static void init(Context context) {
    }

    /**
     * Whether the activity is the carrier's login page. The SDK and its page are not in this build,
     * so no activity is.
     */
    public boolean isQuickLoginActivity(Activity activity) {
        return false;
    }

    /**
     * Hands the carrier's login page its activity; only called for that page.
     */
    public void attach(Activity activity) {
    }

    /**
     * Frees what the carrier's login page held; only called for that page.
     */
    public void release() {
    }

    /**
     * Closes the carrier's login page once the user is logged in; the page is not in this build,
     * so there is none to close.
     */
    public static void dismiss() {
    }

    /**
     * Fetches the carrier's masked number ahead of the login page (after a logout).
     */
    public static void prefetch(Context context) {
    }

    /**
     * Opens the login for the entrance through the app's login service (its one-tap login where
     * it offers one); the callback runs when that login calls back. Without the service nothing
     * opens.
     */
    public static void startLogin(Context context, String entrance, @Nullable String privacy, @Nullable Function0<Unit> callback) {
        LoginManager loginManager = TheRouter.get(LoginManager.class);
        if (loginManager != null) {
            loginManager.startLogin(context, entrance, privacy, callback);
        }
    }

    public static void startLogin(Context context, String entrance) {
        startLogin(context, entrance, null, null);
    }

    /**
     * A plain stand-in: logs in with the carrier's token, which only the carrier's login page (not
     * in this build) hands out, so it fails at once (fail runs), as showQuickLogin does.
     */
    public void loginWithToken(LoginType type, String token, @Nullable String identityCard, @Nullable Function0<Unit> fail) {
        if (fail != null) fail.invoke();
    }

    /**
     * The way on when the carrier's one-tap login did not log the user in (LoginHelper's fallback,
     * through QuickLoginProvider.loginByCode): opens the app's own phone-code login page for the
     * entrance (code) from the top activity (with none, from the application in a new task), in
     * its quick-login form when the carrier's page is still shown (container); the callback runs
     * once that page returns.
     */
    public void showQuickLogin(boolean container, @Nullable String code, @Nullable Function0<Unit> fail) {
        Activity activity = ActivityStack.getTopActivity();
        if (activity == null) {
            Context app = HaloApp.getInstance();
            app.startActivity(LoginActivity.createIntentWithQuickLogin(app, code, container ? 1 : 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        Intent intent = LoginActivity.createIntentWithQuickLogin(activity, code, container ? 1 : 0);
        if (fail != null && activity instanceof FragmentActivity) {
            ActivityLauncher.from((FragmentActivity) activity).launch(intent, (resultCode, data) -> fail.invoke());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * The view below the carrier's login page: the other login ways (layout_quick_login).
     */
    public View createQuickLoginView(Context context, @Nullable String popType, @Nullable Function0<Unit> fail) {
        return LayoutQuickLoginBinding.inflate(LayoutInflater.from(context)).getRoot();
    }
}
