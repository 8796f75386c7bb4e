/*
 * Hosts ApplyModeratorFragment inside a toolbar activity whose own toolbar is hidden. It uses the
 * activity_apply_moderator layout. onCreate makes the status bar transparent, with dark icons and
 * content laid out beneath it. The companion packs a forum id and an ApplyModeratorStatusEntity
 * into the fragment's arguments.
 */
package com.gh.gamecenter.forum.moderator;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.entity.ApplyModeratorStatusEntity;

import moderator.ApplyModeratorFragment;

import app.utils.DensityUtils;

import app.tracking.ExtensionsKt;

public final class ApplyModeratorActivity extends ToolBarActivity {

    @NonNull
    public static final Companion companion = new Companion();

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisible(true); // true hides the activity toolbar: the fragment draws its own
        // The status bar is set up after super.onCreate so the window and decor view already
        // exist.
        setupStatusBar();
    }

    /**
     * transparentStatusBar is applied on every API level. The light-icon and fullscreen-layout
     * flags need API 23 or higher, so older devices get transparency only. setSystemUiVisibility
     * replaces the whole flag set, so any flags set earlier are cleared.
     */
    public final void setupStatusBar() {
        DensityUtils.transparentStatusBar(this);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_apply_moderator;
    }

    public static final class Companion {
        public Companion() {
        }

        @NonNull
        public final Intent createIntent(@NonNull Context context, @NonNull String bbsId, @NonNull ApplyModeratorStatusEntity status) {
            // The keys "bbs_id" and "status" are the names under which the fragment's arguments
            // carry these values. The status travels as a Parcelable.
            Bundle bundle = new Bundle();
            bundle.putString("bbs_id", bbsId);
            bundle.putParcelable("status", status);
            return ToolBarActivity.getTargetIntent(
                    context,
                    ApplyModeratorActivity.class,
                    ApplyModeratorFragment.class,
                    bundle);
        }
    }
}
