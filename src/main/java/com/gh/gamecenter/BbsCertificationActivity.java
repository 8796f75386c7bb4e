package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import annotations3.l_2;
import annotations3.m_2;

import userinfo.UserInfoFragment;

import app.tracking.ExtensionsKt;

/**
 * Hosts UserInfoFragment under a toolbar. It keeps no state of its own, so every launch should go
 * through Companion.createIntent.
 */
public final class BbsCertificationActivity extends ToolBarActivity {

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void onCreate(@m_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("社区交流身份认证");
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);

    }

    public static final class Companion {

        @l_2
        public final Intent createIntent(@l_2 Context context) {
            // No extras are attached, so UserInfoFragment gets no arguments from this intent.
            Intent targetIntent = ToolBarActivity.getTargetIntent(context, BbsCertificationActivity.class, UserInfoFragment.class);
            return targetIntent;
        }
    }

    @l_2
    public static final BbsCertificationActivity.Companion Companion = new BbsCertificationActivity.Companion();
}
