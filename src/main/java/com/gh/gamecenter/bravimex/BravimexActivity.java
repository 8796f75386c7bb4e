/*
 * Hosts a BravimexFragment in the activity_bravimex layout and passes the launching intent's
 * extras as its arguments. On create it adapts the screen density. It then reuses a fragment
 * already registered under the class-name tag, as after recreation, or builds a new one, and
 * places it into the placeholder container.
 */
package com.gh.gamecenter.bravimex;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import bravimex.BravimexFragment;
import app.utils.DensityUtils;

public final class BravimexActivity extends BaseActivity {
    /**
     * Filled from route parameters by BravimexActivity__TheRouter__Autowired.autowiredInject.
     */
    @JvmField
    @Nullable
    public String entrance = "";
    @JvmField
    @Nullable
    public String fixedTopBravimexId;
    @JvmField
    @Nullable
    public String path;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bravimex;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        DensityUtils.adaptScreen(this);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(BravimexFragment.class.getName());
        if (fragment == null) {
            fragment = new BravimexFragment().withArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, fragment, BravimexFragment.class.getName()).commit();
    }
}
