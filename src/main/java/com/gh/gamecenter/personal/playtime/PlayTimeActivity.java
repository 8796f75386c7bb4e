/*
 * Full-screen host for PlayTimeFragment. After window setup it looks up the fragment by its
 * class-name tag, creates one with the intent extras only if none exists, and places it in the
 * placeholder container.
 */
package com.gh.gamecenter.personal.playtime;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;

import app.gamelist.PlayTimeFragment;

import org.jetbrains.annotations.Nullable;

import app.utils.DensityUtils;

public final class PlayTimeActivity extends BaseActivity {

    @Override 
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.setupWindow(this);
        String fragmentTag = PlayTimeFragment.class.getName();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // After recreation the fragment manager restores the tagged fragment, so reusing it keeps
        // its state and avoids a second copy; the extras are read only for a fresh instance.
        if (fragment == null) {
            fragment = new PlayTimeFragment().withArguments(getIntent().getExtras());
        }
        // commit schedules the replace rather than running it at once, so the fragment is attached
        // after this call returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, fragment, fragmentTag).commit();
    }

    @Override 
    public int getLayoutResId() {
        // This shares the activity_bravimex layout, which must contain R.id.placeholder.
        return R.layout.activity_bravimex;
    }
}
