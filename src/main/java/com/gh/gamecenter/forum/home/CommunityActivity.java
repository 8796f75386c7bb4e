/*
 * Hosts one CommunityHomeFragment in the activity's content container and hands it the launching
 * intent's extras with "is_detail_page" set to true. When the activity is recreated, the fragment
 * that the fragment manager already holds under the class-name tag is reused rather than rebuilt.
 */
package com.gh.gamecenter.forum.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;

import app.community.CommunityHomeFragment;

import app.fragment.tabs.BaseListFragment;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class CommunityActivity extends BaseActivity {

    /**
     * Written by CommunityActivity__TheRouter__Autowired.autowiredInject from the route
     * parameters.
     */
    @JvmField
    public int selectedPosition;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_community;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are null when the intent carried none. In that case the flag is not set and the
        // new fragment gets null arguments.
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            arguments.putBoolean("is_detail_page", true);
        }

        // Reusing the tagged fragment keeps the instance that was restored after recreation, with
        // its arguments and state, instead of building a fresh copy.
        Fragment existing = getSupportFragmentManager()
                .findFragmentByTag(CommunityHomeFragment.class.getName());
        BaseListFragment fragment = existing instanceof CommunityHomeFragment
                ? (CommunityHomeFragment) existing
                : null;

        if (fragment == null) {
            fragment = new CommunityHomeFragment()
                    .withArguments(arguments);
        }
        // commitAllowingStateLoss lets the replace go through even after state was saved, so the
        // change may be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_activity_content, fragment, CommunityHomeFragment.class.getName())
                .commitAllowingStateLoss();
    }
}
