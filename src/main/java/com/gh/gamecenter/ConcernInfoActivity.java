/*
 * Opens ConcernInfoFragment inside the shared toolbar activity and keeps the status bar at one
 * fixed color resource.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import concern.ConcernInfoFragment;
import ui.StatusBarHelper;

/**
 * 关注消息
 */
public class ConcernInfoActivity extends ToolBarActivity {

    public static Intent newIntent(Context context) {
        // No arguments are passed to the fragment.
        return getTargetIntent(context, ConcernInfoActivity.class, ConcernInfoFragment.class);
    }

    @Override
    public void updateStyle() {
        super.updateStyle();

        // The same resource is used for both arguments, and it is set again after the base style
        // update each time updateStyle runs.
        StatusBarHelper.setStatusBarColor(this, 2131099700, 2131099700);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setStatusBarColor(this, 2131099700, 2131099700);
    }
}
