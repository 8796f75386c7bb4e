/*
 * Hosts ModeratorListFragment in a toolbar activity whose own toolbar is hidden, so the fragment
 * draws its own. It uses an immersive status bar and applies ui_surface colours at creation and on
 * every theme refresh. The companion bundles the forum and entry details as the fragment's
 * arguments.
 */
package com.gh.gamecenter.forum.moderator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.tracking.ExtensionsKt;

public final class ModeratorListActivity  extends ToolBarActivity {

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
        // The colours are applied after setToolbarVisible, with the same values that
        // refreshThemeMode uses.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        @NonNull
        public final Intent createIntent(@NonNull Context context, @NonNull String bbsId, @NonNull String bbsName, @NonNull String bbsType, @NonNull String entrance, @NonNull String path) {
            // Keys in this bundle: the name goes under "name" and the forum type under "type".
            // ModeratorListFragment reads only "bbs_id", "type" and "name". "entrance" and "path"
            // are not read there.
            Bundle bundle = new Bundle();
            bundle.putString("entrance", entrance);
            bundle.putString("path", path);
            bundle.putString("bbs_id", bbsId);
            bundle.putString("name", bbsName);
            bundle.putString("type", bbsType);

            return ToolBarActivity.getTargetIntent(
                    context,
                    ModeratorListActivity.class,
                    ModeratorListFragment.class,
                    bundle);
        }
    }
}
