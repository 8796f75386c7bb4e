/*
 * Opens the video settings as a VideoSettingFragment inside a toolbar activity. onCreate sets the
 * title and white colours, and those colours are reapplied on dark mode changes. Unlike the
 * download settings screen, it also overrides updateStaticViewBackground to hand the given view
 * and a value derived from the selectedIv id to StaticViewBackgroundUtils.updateStaticView. The
 * companion builds the launch intent with an "entrance" string in its Bundle.
 */
package com.gh.gamecenter.setting;

import app.tracking.ExtensionsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gh.gamecenter.R;

import base.StaticViewBackgroundUtils;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import mn.i_2;

import com.gh.gamecenter.setting.view.VideoSettingFragment;

public final class VideoSettingActivity extends ToolBarActivity {
    public static final VideoSettingActivity.Companion companion = new VideoSettingActivity.Companion();

    @Override
    public void updateStaticViewBackground(View view) {
        // The view passes through unchanged, while the selectedIv id goes through i_2.b before it
        // reaches the utility.
        StaticViewBackgroundUtils.updateStaticView(view, i_2.b(R.id.selectedIv));
    }

    @Override
    public boolean isAutoResetViewBackgroundEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(R.string.setting_video);
        ExtensionsKt.applyThemeColor(this, R.color.background_white, R.color.background_white);
    }

    @Override
    public void onDarkModeChanged() {
        super.onDarkModeChanged();
        // Called after the superclass handler, so on a mode change these colours are the last ones
        // set.
        ExtensionsKt.applyThemeColor(this, R.color.background_white, R.color.background_white);
    }

    public static final class Companion {
        public Companion() {
        }

        public final Intent createIntent(Context context, String entrance) {
            Bundle bundle = new Bundle();
            // A null entrance is stored as null in the Bundle.
            bundle.putString("entrance", entrance);
            Intent intent = ToolBarActivity.getTargetIntent(context, VideoSettingActivity.class, VideoSettingFragment.class, bundle);
            return intent;
        }
    }
}
