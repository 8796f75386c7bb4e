/*
 * Builds the launch intent for a toolbar-hosted screen that shows ConcernFragment, passing the
 * caller's entrance string as a fragment argument. It also sets the window colours to a fixed
 * non-night white background, both on creation and whenever the theme mode is refreshed.
 */
package com.gh.gamecenter.message.view.concern;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.concern.ConcernFragment;

import com.gh.gamecenter.R;

import app.tracking.ExtensionsKt;

public class ConcernInfoActivity extends ToolBarActivity {

    /**
     * The entrance is stored under the key "entrance" and handed to getTargetIntent together with
     * this activity and the fragment class, so the fragment gets it in its arguments bundle.
     */
    public static Intent newIntent(Context context, String entrance) {
        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        return ToolBarActivity.getTargetIntent(context, ConcernInfoActivity.class, ConcernFragment.class, bundle);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Called after super so this fixed colour is applied after the base class's own refresh
        // work, not before it.
        ExtensionsKt.applyThemeColor(this, R.color.background_white_no_night, R.color.background_white_no_night);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.background_white_no_night, R.color.background_white_no_night);
    }
}
