/*
 * Hosts TeenagerModeFragment in the shared placeholder layout and paints the surface color both on
 * creation and whenever the theme mode refreshes. onCreate first looks for a fragment already
 * registered under the fragment's class-name tag. A recreated activity therefore reuses that
 * instance instead of stacking a second one. A new fragment is built from the intent extras only
 * when none is found. The string constants name an extra key and three values for it, while the
 * intent built by Companion carries no extras at all.
 */
package com.gh.gamecenter.teenagermode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;

import app.tracking.ExtensionsKt;
import com.gh.gamecenter.teenagermode.TeenagerModeFragment;

public final class TeenagerModeActivity extends BaseActivity {

    /**
     * Keeps the instance found or created in onCreate reachable after the transaction; it stays
     * null until onCreate runs.
     */
    public Fragment fragment;

    public static final Companion Companion = new Companion();

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Repeats the color call from onCreate so that a theme switch at runtime reapplies the
        // same surface color pair.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);

        this.fragment = getSupportFragmentManager().findFragmentByTag(TeenagerModeFragment.class.getName());
        if (fragment == null) {
            // The launching intent's extras become the new fragment's arguments, so any TYPE_KEY
            // value put on the intent reaches the fragment this way.
            fragment = new TeenagerModeFragment().withArguments(getIntent().getExtras());
        }

        boolean fragmentDontAdd = fragment != null && !fragment.isAdded();
        // A fragment restored by the fragment manager is already added, so no second replace runs
        // for it and the existing instance keeps its state.
        if (fragmentDontAdd) {
            getSupportFragmentManager().beginTransaction()
                            .replace(R.id.placeholder, fragment, TeenagerModeFragment.class.getName())
                            .commit();
        }
    }

    @Override
    public boolean shouldClearSavedState() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bravimex;
    }

    public static final Intent createIntent(Context context) {
        return TeenagerModeActivity.Companion.createIntent(context);
    }

    public static final class Companion {
        public final Intent createIntent(Context context) {
            return new Intent(context, TeenagerModeActivity.class);
        }
    }

    public static final String TYPE_KEY = "type";

    public static final String ENABLE_VALUE = "enable";

    public static final String DISABLE_VALUE = "disable";

    public static final String CHANGE_PWD_VALUE = "change_pwd";
}
