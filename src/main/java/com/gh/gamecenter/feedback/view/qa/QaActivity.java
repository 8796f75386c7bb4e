/*
 * Hosts the help search screen: every intent this class builds names HelpSearchFragment as the
 * content fragment. Callers get the launch intent from Companion.createIntent, which packs the
 * category id and title into a bundle under category_id and navigationTitle. The router's
 * generated injector later copies extras into the four public fields. onCreate and
 * refreshThemeMode make the same surface color call, so the colors match after creation and after
 * a theme switch.
 */
package com.gh.gamecenter.feedback.view.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.R;

import app.tracking.ExtensionsKt;

import feedback.qa.HelpSearchFragment;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QaActivity extends ToolBarActivity {
    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * Written by QaActivity__TheRouter__Autowired; each field stays null when no parser yields a
     * non-null value for it.
     */
    @JvmField
    @Nullable
    public String categoryId;
    @JvmField
    @Nullable
    public String navigationTitle;
    @JvmField
    @Nullable
    public String qaCollectionId;
    @JvmField
    @Nullable
    public String qaId;

    // Lets the companion reach ToolBarActivity's intent builder.
    public static final Intent createTargetIntent(Context context, Class activityClass, Class fragmentClass, Bundle bundle) {
        return ToolBarActivity.createIntentWithBundle(context, activityClass, fragmentClass, bundle);
    }

    // The static form Kotlin callers reach (QaActivity.createIntent); it is Companion.createIntent.
    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull String navigationTitle, @Nullable String categoryId) {
        return Companion.createIntent(context, navigationTitle, categoryId);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Kotlin default-argument bridge: bit 2 (value 4) marks categoryId as omitted, so it
         * becomes null. Context and navigationTitle have no defaults.
         */
        public static Intent createIntent$default(Companion companion, Context context, String navigationTitle, String categoryId, int mask, Object marker) {
            if ((mask & 4) != 0) {
                categoryId = null;
            }
            return companion.createIntent(context, navigationTitle, categoryId);
        }

        @NonNull
        public final Intent createIntent(@NonNull Context context, @NonNull String navigationTitle, @Nullable String categoryId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(navigationTitle, "navigationTitle");
            // These keys line up with the injector's second pass: category_id fills categoryId and
            // navigationTitle fills navigationTitle. A null categoryId is still stored under its
            // key.
            Bundle bundle = new Bundle();
            bundle.putString("category_id", categoryId);
            bundle.putString("navigationTitle", navigationTitle);
            Intent intent = QaActivity.createTargetIntent(context, QaActivity.class, HelpSearchFragment.class, bundle);
            Intrinsics.checkNotNullExpressionValue(intent, "access$getTargetIntent$s-1353410710(...)");
            return intent;
        }
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    @NonNull
    public Intent getFallbackIntent() {
        // Rebuilds a plain entry into the help search screen with no bundle, so the category and
        // title do not survive this path.
        Intent intent = ToolBarActivity.createIntent(this, QaActivity.class, HelpSearchFragment.class);
        Intrinsics.checkNotNullExpressionValue(intent, "getTargetIntent(...)");
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Same color call as refreshThemeMode, so a fresh start looks the same as a refreshed one.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
