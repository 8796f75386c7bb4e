/*
 * Activity that reports 0 as its layout resource id. After the base onCreate, it enables
 * swipe-back and makes the status bar transparent through DensityUtils.
 */
package com.gh.gamecenter.personal;

import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.BaseActivity;

import app.utils.DensityUtils;

public final class NewPersonalActivity extends BaseActivity {

    static {
        new Companion();
    }

    public static final class Companion {
        public Companion() {

        }
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setSwipeBackEnabled(true);
        DensityUtils.transparentStatusBar(this);
    }
}
