/*
 * Toolbar screen that hosts UserInfoFragment under a fixed navigation title. Callers get its
 * launch intent from Companion.createIntent, which passes no bundle, so the fragment starts with
 * only what ToolBarActivity.getTargetIntent supplies.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import userinfo.UserInfoFragment;

import app.tracking.ExtensionsKt;

public final class BbsCertificationActivity extends ToolBarActivity {

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("社区交流身份认证");
        // Both arguments are the same surface colour. This screen applies it only in onCreate and
        // does not override refreshThemeMode, so a theme switch does not re-apply it here.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);

    }

    public static final class Companion {

        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            Intent targetIntent = ToolBarActivity.getTargetIntent(context, BbsCertificationActivity.class, UserInfoFragment.class);
            return targetIntent;
        }
    }

    /**
     * The single shared Companion, through which Java callers reach createIntent.
     */
    @NotNull
    public static final BbsCertificationActivity.Companion Companion = new BbsCertificationActivity.Companion();
}
