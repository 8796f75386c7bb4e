/*
 * Opens the account-security screen in a toolbar activity, showing AccountSecurityFragment with
 * the account-security title and white bar colours. newIntent puts the entrance string and a
 * display-type value into a Bundle for that fragment. The isLogout flag picks which display type
 * is sent. The colours are applied at creation and again after each theme-mode refresh.
 */
package com.gh.gamecenter.setting.view.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.core3.R2;
import com.gh.gamecenter.R;
import app.tracking.ExtensionsKt;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SecurityActivity extends ToolBarActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override // com.gh.gamecenter.common.base.activity.ToolBarActivity
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override // com.gh.gamecenter.common.base.activity.ToolBarActivity
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Applied after the base refresh so these colours take effect last; the colour constants
        // here come from R2, not R.
        ExtensionsKt.applyThemeColor(this, R2.color.white, R2.color.white);
    }

    @Override // com.gh.gamecenter.common.base.activity.ToolBarActivity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The title is set during creation, right after the base setup, and before the colours are
        // applied.
        setNavigationTitle(R.string.app_base_setting_account_security);
        ExtensionsKt.applyThemeColor(this, R2.color.white, R2.color.white);
    }

    // Static shortcut to the companion's intent builder.
    @JvmStatic
    @NotNull
    public static final Intent newIntent(@NotNull Context context, @NotNull String entrance, boolean isLogout) {
        // Passes straight through to Companion.newIntent, so Java callers need no Companion
        // reference.
        return Companion.newIntent(context, entrance, isLogout);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final Intent newIntent(@NotNull Context context, @NotNull String entrance, boolean isLogout) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Bundle bundle = new Bundle();
            bundle.putString("entrance", entrance);
            // A display type is always written: isLogout=true sends the LOGOUT value and false
            // sends DEFAULT, so the key is never missing.
            bundle.putString("display_type", isLogout ? AccountSecurityFragment.DisplayType.LOGOUT.getValue() : AccountSecurityFragment.DisplayType.DEFAULT.getValue());
            // The fragment class goes in with the bundle, so this activity always hosts
            // AccountSecurityFragment when opened through newIntent.
            Intent createIntentWithBundle = ToolBarActivity.createIntentWithBundle(context, SecurityActivity.class, AccountSecurityFragment.class, bundle);
            Intrinsics.checkNotNullExpressionValue(createIntentWithBundle, "access$getTargetIntent$s-1353410710(...)");
            return createIntentWithBundle;
        }
    }
}
