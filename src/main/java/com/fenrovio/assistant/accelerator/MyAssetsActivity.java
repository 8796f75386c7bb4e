/*
 * Shows a web page inside this activity by placing a WebFragment in the content container. Test
 * mode picks one of two fixed page addresses, which is passed to the fragment as its "url"
 * argument.
 */
package com.fenrovio.assistant.accelerator;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenrovio.assistant.fragment.WebFragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;

import app.tracking.EnvHelper;

import org.jetbrains.annotations.Nullable;

import app.utils.DensityUtils;

public final class MyAssetsActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_member;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.setLightStatusBar(this, true);
        setStatusBarColor(Color.TRANSPARENT);

        String url;
        // The environment helper decides which page loads: the development page in test mode, the
        // production page otherwise.
        if (EnvHelper.isTestModeEnabled()) {
            url = "https://dev-static.example/web/accelerator/index.html";
        } else {
            url = "https://static.example/web/accelerator/index.html";
        }
        Bundle arguments = new Bundle();
        arguments.putString("url", url);

        // The tag lookup reuses a fragment the manager already holds, for example one restored
        // after recreation. In that case the arguments built above are not applied, and only a
        // newly created fragment receives them.
        Fragment myAssetsFragment = getSupportFragmentManager().findFragmentByTag(WebFragment.class.getName());
        if (myAssetsFragment == null) {
            myAssetsFragment = new WebFragment().withArguments(arguments);
        }
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the cost that the change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_activity_content, myAssetsFragment, WebFragment.class.getName()).commitAllowingStateLoss();
    }
}
