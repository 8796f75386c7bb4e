/*
 * Opens the game download settings as a GameDownloadSettingFragment inside a toolbar activity. The
 * companion's createIntent stores the entrance string in a Bundle and passes the activity and
 * fragment classes to ToolBarActivity.getTargetIntent. onCreate sets the title and white theme
 * colours, and onDarkModeChanged reapplies those colours after the superclass has handled the mode
 * switch.
 */
package com.gh.gamecenter.setting;

import app.tracking.ExtensionsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import com.gh.gamecenter.setting.view.GameDownloadSettingFragment;

public final class GameDownloadSettingActivity extends ToolBarActivity {
    public static final GameDownloadSettingActivity.Companion companion = new GameDownloadSettingActivity.Companion();

    @Override
    public boolean isAutoResetViewBackgroundEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(R.string.setting_game_download);
        ExtensionsKt.applyThemeColor(this, R.color.background_white, R.color.background_white);
    }

    @Override
    public void onDarkModeChanged() {
        super.onDarkModeChanged();
        // Runs after super.onDarkModeChanged, so on a mode change these colours are the last ones
        // set.
        ExtensionsKt.applyThemeColor(this, R.color.background_white, R.color.background_white);
    }

    public static final class Companion {
        public Companion() {
        }

        public final Intent createIntent(Context context, String entrance) {
            Bundle bundle = new Bundle();
            // A null entrance is stored as null, and the fragment receives this value through the
            // Bundle built here.
            bundle.putString("entrance", entrance);
            Intent intent = ToolBarActivity.getTargetIntent(context, GameDownloadSettingActivity.class, GameDownloadSettingFragment.class, bundle);
            return intent;
        }
    }
}
