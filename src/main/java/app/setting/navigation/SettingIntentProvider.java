/*
 * Builds intents for setting-module screens through the IntentProvider interface, and
 * @ServiceProvider registers the class with the router's service lookup. Each method only checks
 * its non-null parameters and hands off to one activity's intent factory. Go by the targets, not
 * the method names: createMainIntent returns BindPhoneActivity's change-phone intent, and
 * createSettingsIntent returns AboutActivity's intent.
 */
package app.setting.navigation;

import android.content.Context;
import android.content.Intent;

import app.bridge2.IntentProvider;

import com.gh.gamecenter.setting.view.AboutActivity;
import com.gh.gamecenter.setting.view.SettingActivity;
import com.gh.gamecenter.setting.view.security.BindPhoneActivity;
import com.gh.gamecenter.setting.view.security.SecurityActivity;

import com.therouter.inject.ServiceProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@ServiceProvider
public final class SettingIntentProvider implements IntentProvider {
    @Override
    @NotNull
    public Intent createLoginIntent(@NotNull Context context, boolean flag, @NotNull String entrance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        // Delegates to the launcher object on SettingActivity, passing flag and entrance
        // unchanged.
        return SettingActivity.launcher.createIntent(context, flag, entrance);
    }

    @Override
    @NotNull
    public Intent createSettingsIntent(@Nullable Context context, boolean flag) {
        // The context is allowed to be null here and is passed straight on; a null result from the
        // factory makes the check throw instead of returning null.
        Intent newIntent = AboutActivity.newIntent(context, flag);
        Intrinsics.checkNotNullExpressionValue(newIntent, "getIntent(...)");
        return newIntent;
    }

    @Override
    @NotNull
    public Intent createMainIntent(@NotNull Context context, boolean flag) {
        Intrinsics.checkNotNullParameter(context, "context");
        return BindPhoneActivity.buildChangePhoneIntent(context, flag);
    }

    @Override
    @NotNull
    public Intent createDetailIntent(@NotNull Context context, @NotNull String entrance, boolean flag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        // The argument order changes here: entrance comes before flag, matching
        // SecurityActivity.newIntent.
        return SecurityActivity.newIntent(context, entrance, flag);
    }

}
