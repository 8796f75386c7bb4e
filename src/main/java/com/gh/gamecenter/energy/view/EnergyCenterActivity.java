/*
 * Screen that hosts EnergyCenterFragment. The Companion builds launch intents carrying a clamped
 * tab index, and onCreate enables swipe-back and applies the shared status bar style.
 */
package com.gh.gamecenter.energy.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.BaseActivity;

import com.gh.gamecenter.energy.EnergyCenterFragment;

import utils.StatusBarUtils;

public final class EnergyCenterActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {

        }

        public final Intent newIntent(final Context context) {
            return newIntentForTab(context, 0);
        }

        public final Intent newIntentForTab(final Context context, final int index) {
            final Bundle bundle = new Bundle();
            // Only 0 and 1 pass through; any other index, such as 2 or -1, becomes 0, so tab_index
            // is always 0 or 1.
            int i = index != 0 && index != 1 ? 0 : index;
            bundle.putInt("tab_index", i);
            return BaseActivity.getTargetIntentWithBundle(context, EnergyCenterActivity.class, EnergyCenterFragment.class, bundle);
        }
    }

    @Override
    public Intent createTargetIntent() {
        // Unlike the Companion intents, this one carries no bundle, so no tab_index extra is set.
        final Intent intent = BaseActivity.getTargetIntent(this, EnergyCenterActivity.class, EnergyCenterFragment.class);
        return intent;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setSwipeBackEnabled(true);
        // getNavigationBarColor exists only from API 21. The colour is saved before the style call
        // and written back after it, so the navigation bar keeps the colour it had.
        if (Build.VERSION.SDK_INT >= 21) {
            final int navigationBarColor = getWindow().getNavigationBarColor();
            StatusBarUtils.applyStatusBarStyle(this);
            getWindow().setNavigationBarColor(navigationBarColor);
        } else {
            StatusBarUtils.applyStatusBarStyle(this);
        }
    }
}
