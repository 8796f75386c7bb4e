package app.bridge2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * The one-tap (carrier) login service the login module registers with TheRouter: its privacy
 * dialog, the login with a carrier token or code, and the views of its login page.
 */
public interface QuickLoginProvider {
    void showQuickLogin(@NonNull Context authContent, @NonNull Context context, boolean quickLogin, @NonNull String privacyText, @NonNull Function0<Unit> callback);

    void loginWithToken(@NonNull String loginToken, @Nullable String identityCard, @Nullable Function0<Unit> fail);

    void loginByCode(boolean container, @Nullable String code, @Nullable Function0<Unit> fail);

    @NonNull
    View createBackgroundView(@NonNull Context context);

    @NonNull
    View createPrivacyView(@NonNull Context context, @Nullable String popType, @Nullable Function0<Unit> fail);
}
