package com.gh.gamecenter.personalhome.background;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.feature.entity.BackgroundImageEntity;

import m1.e1_2;
import m1.o0_2;

import annotations3.l_2;
import annotations3.m_2;

import app.utils.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundPreviewActivity extends BaseActivity {
    @l_2
    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @l_2
        public final Intent newIntent(@l_2 Context context, @l_2 String localPath, @m_2 BackgroundImageEntity backgroundImageEntity) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(localPath, "localPath");
            Intent intent = new Intent(context, BackgroundPreviewActivity.class);
            intent.putExtra("local_path", localPath);
            if (backgroundImageEntity != null) {
                // The entity is stored under the class simple name, so the fragment must read it
                // with that same key.
                intent.putExtra(BackgroundImageEntity.class.getSimpleName(), backgroundImageEntity);
            }
            return intent;
        }
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        e1_2 insetsController = o0_2.B0(getWindow().getDecorView());
        if (insetsController != null) {
            // Passes true only while night mode is off, and repeats the call on theme refresh so
            // it follows mode switches.
            insetsController.i(this.nightModeEnabled ^ true);
        }
    }

    @Override
    public void onCreate(@m_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.setupWindow(this);
        e1_2 insetsController = o0_2.B0(getWindow().getDecorView());
        if (insetsController != null) {
            insetsController.i(this.nightModeEnabled ^ true);
        }
        // After recreation the fragment restored under this tag is reused rather than stacking a
        // second copy; a new one receives all intent extras.
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(BackgroundPreviewFragment.class.getName());
        if (findFragmentByTag == null) {
            findFragmentByTag = new BackgroundPreviewFragment().withArguments(getIntent().getExtras());
        }
        // Commits under the class-name tag, so the lookup above finds this fragment next time.
        getSupportFragmentManager().beginTransaction().E(R.id.placeholder, findFragmentByTag, BackgroundPreviewFragment.class.getName()).s();
    }

    @Override
    public int getLayoutResId() {
        // The shared layout must provide placeholder, topBackground and homeContainer, which this
        // class uses.
        return R.layout.activity_bravimex;
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void applyThemeTo(@m_2 View rootView) {
        BaseActivity.applyThemeTags(rootView, CollectionsKt.listOf(new Integer[]{R.id.topBackground, R.id.homeContainer}));
    }
}
