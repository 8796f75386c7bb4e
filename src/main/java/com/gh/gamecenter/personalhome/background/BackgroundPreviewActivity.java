/*
 * Shows a background preview by hosting BackgroundPreviewFragment, which receives the intent's
 * extras as its arguments. The Launcher packs a local file path and, when one is given, a
 * BackgroundImageEntity. Both onCreate and refreshThemeMode choose the status bar appearance from
 * the night mode flag, so it stays correct after a theme switch.
 */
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

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundPreviewActivity extends BaseActivity {
    @NotNull
    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Intent newIntent(@NotNull Context context, @NotNull String localPath, @Nullable BackgroundImageEntity backgroundImageEntity) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(localPath, "localPath");
            Intent intent = new Intent(context, BackgroundPreviewActivity.class);
            intent.putExtra("local_path", localPath);
            // The entity is stored under its class's simple name, so any reader must use the same
            // key. The extra is absent when the entity is null.
            if (backgroundImageEntity != null) {
                intent.putExtra(BackgroundImageEntity.class.getSimpleName(), backgroundImageEntity);
            }
            return intent;
        }
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (insetsController != null) {
            // nightModeEnabled ^ true is its negation: the light status bar appearance is on in
            // day mode and off at night.
            insetsController.setAppearanceLightStatusBars(this.nightModeEnabled ^ true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.setupWindow(this);
        WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (insetsController != null) {
            insetsController.setAppearanceLightStatusBars(this.nightModeEnabled ^ true);
        }
        // Reuses a fragment already registered under this tag, such as one the manager restored,
        // so no second copy is created. The tag must match the one passed to replace below.
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(BackgroundPreviewFragment.class.getName());
        if (findFragmentByTag == null) {
            findFragmentByTag = new BackgroundPreviewFragment().withArguments(getIntent().getExtras());
        }
        // commit is asynchronous, so the fragment is attached after onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, findFragmentByTag, BackgroundPreviewFragment.class.getName()).commit();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bravimex;
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void applyThemeTo(@Nullable View rootView) {
        // Tags the top background and the home container for theme handling.
        BaseActivity.applyThemeTags(rootView, CollectionsKt.listOf(new Integer[]{R.id.topBackground, R.id.homeContainer}));
    }
}
