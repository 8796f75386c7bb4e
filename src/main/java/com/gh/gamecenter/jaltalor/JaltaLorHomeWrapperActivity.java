package com.gh.gamecenter.jaltalor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import fragments.QGameHomeFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import theme.ThemeUtils;

public final class JaltaLorHomeWrapperActivity extends ToolBarActivity {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Plain intent with no extras; the hosted fragment comes from getTargetIntent below.
            return new Intent(context, JaltaLorHomeWrapperActivity.class);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public Intent getTargetIntent() {
        // Hosts QGameHomeFragment in this toolbar activity when the activity is opened through its
        // target intent.
        final Intent intent = buildTargetIntent(this, JaltaLorHomeWrapperActivity.class, QGameHomeFragment.class);

        Intrinsics.checkNotNullExpressionValue(intent, "getTargetIntent(this, QG…pperFragment::class.java)");
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeUtils.setSystemBarColors(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onSetContentView() {
        super.onSetContentView();
        ThemeUtils.setSystemBarColors(this, R.color.ui_surface, R.color.ui_surface);
    }
}
