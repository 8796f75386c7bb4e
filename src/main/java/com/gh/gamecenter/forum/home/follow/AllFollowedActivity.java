/*
 * Hosts the followed-list fragment in an activity whose status bar is light and transparent.
 * onCreate reuses a fragment found under its class-name tag, or builds a new one from the launch
 * intent's extras, then places it in the content container under that same tag. The companion only
 * builds the launch intent.
 */
package com.gh.gamecenter.forum.home.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;

import follow.AllFollowedFragment;

import app.utils.DensityUtils;

public final class AllFollowedActivity extends BaseActivity {

    @NonNull
    public static final Companion companion = new Companion();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.setLightStatusBar(this, true);
        setStatusBarColor(0); // transparent, under the light status bar set above
        // A fragment the manager restored after recreation is reused here, so it keeps its state
        // instead of being rebuilt from the extras.
        Fragment fragmentWithTag = getSupportFragmentManager().findFragmentByTag(AllFollowedFragment.class.getName());
        if (fragmentWithTag == null) {
            // getExtras() returns null when the intent carries no extras, and the intent from
            // createIntent carries none, so withArguments may receive null.
            fragmentWithTag = new AllFollowedFragment().withArguments(getIntent().getExtras());
        }

        // The same tag is used when committing, so the lookup above finds this instance the next
        // time the activity is created.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_activity_content, fragmentWithTag, AllFollowedFragment.class.getName())
                .commit();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_all_followed;
    }

    public static final class Companion {
        public Companion() {
        }

        @NonNull
        public final Intent createIntent(@NonNull Context context) {
            return new Intent(context, AllFollowedActivity.class);
        }
    }
}
