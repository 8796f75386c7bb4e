/*
 * Hosts the Q&A container fragment inside a toolbar activity reachable through a router path. It
 * sets both system bar colors to the surface color when created and again after every style
 * refresh.
 */
package com.gh.gamecenter.feedback.view;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.R;

import qa.QaContainerFragment;

import utils.SystemBarUtils;

@Route(path = "/help/qaActivity")
public final class QaActivity extends ToolBarActivity {

    static {
        new Companion();
    }

    @Override
    public Intent getTargetIntent() {
        // The base helper builds an intent that opens this activity with QaContainerFragment as
        // its content.
        Intent intent = ToolBarActivity.buildTargetIntent(this, QaActivity.class, QaContainerFragment.class);
        return intent;
    }

    @Override
    public boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The colors are applied after the base onCreate has run.
        SystemBarUtils.setSystemBarColors(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void refreshViewStyle() {
        super.refreshViewStyle();
        // Reapply the system bar colors after the base style refresh
        SystemBarUtils.setSystemBarColors(this, R.color.ui_surface, R.color.ui_surface);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
