/*
 * Opens phone-binding screens inside a toolbar activity and keeps its bars white. The static
 * builders pick which fragment the activity shows and what arguments it gets. buildIntent puts the
 * fromLogin and changePhone flags into a Bundle for BindPhoneFragment, and buildLoginIntent and
 * buildChangePhoneIntent each call it with one flag fixed. buildConflictIntent instead targets
 * BindPhoneConflictFragment and passes the phone number and the conflicting user. When no intent
 * is supplied, getFallbackIntent opens BindPhoneFragment with no arguments.
 */
package com.gh.gamecenter.setting.view.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.setting.entity.ConflictUserEntity;

import com.gh.gamecenter.R;
import app.tracking.ExtensionsKt;
import bindphone.BindPhoneConflictFragment;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BindPhoneActivity extends ToolBarActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public static final int REQUEST_CODE = 411;

    @Override // com.gh.gamecenter.common.base.activity.ToolBarActivity
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override // com.gh.gamecenter.common.base.activity.ToolBarActivity
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Runs after the base refresh, so the white colours are set last and stay in place after a
        // theme-mode change.
        ExtensionsKt.applyThemeColor(this, R.color.white, R.color.white);
    }

    @Override // com.gh.gamecenter.common.base.activity.ToolBarActivity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Sets the colours once at creation, so the first frame is white before any theme refresh
        // happens.
        ExtensionsKt.applyThemeColor(this, R.color.white, R.color.white);
    }

    @Override // com.gh.gamecenter.common.base.activity.ToolBarActivity
    @NotNull
    public Intent getFallbackIntent() {
        // No Bundle is attached here, so BindPhoneFragment gets neither the fromLogin nor the
        // changePhone key on this path.
        Intent createIntent = ToolBarActivity.createIntent(this, BindPhoneActivity.class, BindPhoneFragment.class);
        // Throws at once if the base helper returns null, instead of passing null to the caller.
        Intrinsics.checkNotNullExpressionValue(createIntent, "getTargetIntent(...)");
        return createIntent;
    }

    // Static shortcuts to the companion's intent builders.
    @JvmStatic
    @NotNull
    public static final Intent buildConflictIntent(@NotNull Context context, @NotNull String phoneNum, @NotNull ConflictUserEntity conflictUser) {
        // Each static method here passes straight through to the same-named method on Companion,
        // so Java callers need no Companion reference.
        return Companion.buildConflictIntent(context, phoneNum, conflictUser);
    }

    @JvmStatic
    @NotNull
    public static final Intent buildIntent(@NotNull Context context, boolean fromLogin, boolean changePhone) {
        return Companion.buildIntent(context, fromLogin, changePhone);
    }

    @JvmStatic
    @NotNull
    public static final Intent buildLoginIntent(@NotNull Context context) {
        return Companion.buildLoginIntent(context);
    }

    @JvmStatic
    @NotNull
    public static final Intent buildChangePhoneIntent(@NotNull Context context, boolean changePhone) {
        return Companion.buildChangePhoneIntent(context, changePhone);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final Intent buildIntent(@NotNull Context context, boolean fromLogin, boolean changePhone) {
            Intrinsics.checkNotNullParameter(context, "context");
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromLogin", fromLogin);
            // Both flags are always written, so the bundle holds explicit false values rather than
            // missing keys.
            bundle.putBoolean("changePhone", changePhone);
            Intent createIntentWithBundle = ToolBarActivity.createIntentWithBundle(context, BindPhoneActivity.class, BindPhoneFragment.class, bundle);
            Intrinsics.checkNotNullExpressionValue(createIntentWithBundle, "access$getTargetIntent$s-1353410710(...)");
            return createIntentWithBundle;
        }

        @JvmStatic
        @NotNull
        public final Intent buildLoginIntent(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // For example, a login entry gives fromLogin=true and changePhone=false.
            return buildIntent(context, true, false);
        }

        @JvmStatic
        @NotNull
        public final Intent buildChangePhoneIntent(@NotNull Context context, boolean changePhone) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The fromLogin flag is always false here, and the caller's changePhone value is
            // passed through unchanged.
            return buildIntent(context, false, changePhone);
        }

        @JvmStatic
        @NotNull
        public final Intent buildConflictIntent(@NotNull Context context, @NotNull String phoneNum, @NotNull ConflictUserEntity conflictUser) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(conflictUser, "conflictUser");
            Bundle bundle = new Bundle();
            bundle.putString("conflictPhone", phoneNum);
            // The user must be Parcelable to go into the Bundle; this bundle carries neither
            // fromLogin nor changePhone.
            bundle.putParcelable("conflictUser", conflictUser);
            // Same activity, different fragment: the conflict screen is chosen by the fragment
            // class, not by an extra flag.
            Intent createIntentWithBundle = ToolBarActivity.createIntentWithBundle(context, BindPhoneActivity.class, BindPhoneConflictFragment.class, bundle);
            Intrinsics.checkNotNullExpressionValue(createIntentWithBundle, "access$getTargetIntent$s-1353410710(...)");
            return createIntentWithBundle;
        }
    }
}
