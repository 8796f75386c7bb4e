/*
 * Hosts the settings screen. Callers get an intent from the static launcher, whose createIntent
 * stores the "entrance" string and the "versionUpdate" flag in a bundle and passes it to
 * getTargetIntent with SettingFragment. On creation and after each dark mode change, both
 * arguments to updateSystemBarColors use the white background color, and automatic view background
 * reset is turned on.
 */
package com.gh.gamecenter;

import utils.ExtensionsKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import setting.SettingFragment;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

public final class SettingActivity extends ToolBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.updateSystemBarColors(this, R.color.background_white, R.color.background_white);
    }

    @Override
    public boolean isAutoResetViewBackgroundEnabled() {
        return true;
    }

    @Override
    public void onDarkModeChanged() {
        super.onDarkModeChanged();
        ExtensionsKt.updateSystemBarColors(this, R.color.background_white, R.color.background_white);
    }

    /**
     * A single shared launcher with no state of its own, so every caller builds intents the same
     * way.
     */
    public static final SettingLauncher launcher = new SettingLauncher();

    public static final class SettingLauncher {

        public SettingLauncher() {
        }

        /**
         * The bundle keys "entrance" and "versionUpdate" are what SettingFragment receives, so
         * renaming either one breaks how the fragment reads its arguments.
         */
        public final Intent createIntent(Context context, boolean hasNewVersion, String entrance) {
            Bundle data = new Bundle();
            data.putString("entrance", entrance);
            data.putBoolean("versionUpdate", hasNewVersion);

            Intent intent = getTargetIntent(context, SettingActivity.class, SettingFragment.class, data);

            return intent;
        }
    }
}
