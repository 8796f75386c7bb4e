package com.gh.gamecenter.discovery.interestedgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.gh.gamecenter.discovery.interestedgame.InterestedGameFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterestedGameActivity extends ToolBarActivity {

    @NotNull
    public static final Companion companion = new Companion(null);


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull String entrance) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Bundle bundle = new Bundle();
            bundle.putString("entrance", entrance);
            Intent createIntent = ToolBarActivity.getTargetIntent(context, InterestedGameActivity.class, InterestedGameFragment.class, bundle);
            Intrinsics.checkNotNullExpressionValue(createIntent, "access$getTargetIntent$s-1353410710(...)");
            return createIntent;
        }
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        setNavigationTitle("游戏偏好");
    }
}
