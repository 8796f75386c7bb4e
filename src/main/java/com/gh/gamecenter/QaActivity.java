/*
 * Hosts QaFragment as the single page of a SingleFragmentActivity, with a launch intent built from
 * this class and that fragment class. It calls ExtensionsKt.F1 with the white background color
 * both on creation and after each dark mode change.
 */
package com.gh.gamecenter;

import android.content.Intent;
import android.os.Bundle;

import c9.ExtensionsKt;

import l8.SingleFragmentActivity;

import lb.QaFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 问答
 */
public final class QaActivity extends SingleFragmentActivity {
    static {
        new Companion(null);
    }

    public QaActivity() {
    }

    @Override
    public Intent createIntent() {
        Intent intent = SingleFragmentActivity.getTargetIntent(this, QaActivity.class, QaFragment.class);
        // Throws if getTargetIntent returns null, so createIntent never hands back a null intent.
        Intrinsics.checkNotNullExpressionValue(intent, "getTargetIntent(this, Qa\u2026inerFragment::class.java)");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.F1(this, R.color.background_white, R.color.background_white);
    }

    @Override
    public void onDarkModeChanged() {
        super.onDarkModeChanged();
        // Repeats the onCreate call so it takes effect again after the base class handles the mode
        // switch.
        ExtensionsKt.F1(this, R.color.background_white, R.color.background_white);
    }

    @Override
    public boolean isAutoResetViewBackgroundEnabled() {
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
