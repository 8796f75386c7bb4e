/*
 * Shows VideoDataFragment in the shared placeholder layout under a transparent status bar.
 * onCreate reuses a fragment already tagged with the fragment's class name, or builds one from the
 * intent extras. In both cases it commits a replace into R.id.placeholder under that tag.
 */
package com.gh.gamecenter.video.data;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;

import app.utils.DensityUtils;
import app.video.data.VideoDataFragment;

public final class VideoDataActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DensityUtils.transparentStatusBar(this);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(VideoDataFragment.class.getName());
        if (fragment == null) {
            fragment = new VideoDataFragment().withArguments(getIntent().getExtras());
        }
        // Unlike the teenager-mode host, this replace runs even when the found fragment is already
        // added.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.placeholder, fragment, VideoDataFragment.class.getName())
                .commit();
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bravimex;
    }
}
