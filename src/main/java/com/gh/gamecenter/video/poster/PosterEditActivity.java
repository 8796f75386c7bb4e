/*
 * Full-screen host for VideoCoverEditFragment. It turns off the light status bar and sets the
 * status bar color to 0, which is transparent in ARGB. It then places the fragment in
 * fcv_container, with the Intent's extras as its arguments.
 */
package com.gh.gamecenter.video.poster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;

import app.utils.DensityUtils;

import org.jetbrains.annotations.Nullable;

import video.poster.VideoCoverEditFragment;

public final class PosterEditActivity extends BaseActivity {
    /** The cover editor for a local video: its fragment reads the path as "pathVideo". */
    public static Intent newIntent(Context context, String videoPath) {
        Intent intent = new Intent(context, PosterEditActivity.class);
        intent.putExtra("pathVideo", videoPath);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.actvitity_video_cover_edit;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        DensityUtils.setLightStatusBar(this, false);
        setStatusBarColor(0);
        String name = VideoCoverEditFragment.class.getName();
        // Reuses an instance already registered under the class name, for example after
        // recreation, so a second copy is not stacked. A new one is made only when none is found.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
        if (fragment == null) {
            fragment = VideoCoverEditFragment.Companion.newInstance();
        }
        // The whole extras Bundle is handed over, so every extra set on the launching Intent
        // reaches the fragment.
        fragment.setArguments(getIntent().getExtras());
        // commitNowAllowingStateLoss runs the transaction at once and does not throw if state was
        // already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fcv_container, fragment, name).commitNowAllowingStateLoss();
    }
}
