/*
 * Opens ToolBoxFragment inside the toolbar host, through intents built by
 * ToolBarActivity.getTargetIntent that pair this activity with that fragment class and an argument
 * bundle. Companion.createIntent puts the entrance string into that bundle under the key
 * "entrance". getFallbackIntent rebuilds the same pairing from the current intent's extras.
 * gameId, url and entrance are public so the router injector in this package can assign them.
 */
package com.gh.gamecenter.toolbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.tracking.ExtensionsKt;
import app.toolbox.ToolBoxFragment;

public final class ToolBoxActivity extends ToolBarActivity {
    public String gameId;

    public String url;

    public static final Companion Companion = new Companion();
    /**
     * Starts as an empty string rather than null; the injector only overwrites it with non-null
     * values.
     */
    public String entrance = "";

    public static final Intent createTargetIntent(Context context, Class activityClass, Class fragmentClass, Bundle arguments) {
        return ToolBarActivity.getTargetIntent(context, activityClass, fragmentClass, arguments);
    }

    @Override
    public Intent getFallbackIntent() {
        Bundle extras = getIntent().getExtras();
        // Passes the current extras through unchanged, so an entrance set by createIntent carries
        // over into the fallback target.
        Intent targetIntent = ToolBarActivity.getTargetIntent(this, ToolBoxActivity.class, ToolBoxFragment.class, extras);
        return targetIntent;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    public static final Intent createIntent(Context context, String entrance) {
        return ToolBoxActivity.Companion.createIntent(context, entrance);
    }

    public static final class Companion {
        public final Intent createIntent(Context context, String entrance) {
            Bundle bundle = new Bundle();
            bundle.putString("entrance", entrance);
            // The bundle holds only the entrance value; gameId and url are not set by this path.
            Intent targetIntent = createTargetIntent(context, ToolBoxActivity.class, ToolBoxFragment.class, bundle);
            return targetIntent;
        }
    }
}
