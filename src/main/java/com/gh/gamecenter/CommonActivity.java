/*
 * Toolbar activity whose navigation click acts as back and returns true. Its ToolbarController
 * menu and title methods do nothing, and addMenuItem returns null.
 */
package com.gh.gamecenter;

import android.view.MenuItem;

import com.gh.base.BaseToolBarActivity;
import com.gh.gamecenter.normal.ToolbarController;

public class CommonActivity extends BaseToolBarActivity implements ToolbarController {

    @Override
    public void setToolbarMenu(int resId) {
        //Don't do anything
    }

    @Override
    @Deprecated
    public MenuItem addMenuItem(int resId) {
        //Don't do anything
        return null;
    }

    @Override
    protected boolean onNavigationClick() {
        onBackPressed();
        return true;
    }

    @Override
    public void setNavigationTitle(int res) {
        //Don't do anything
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_wrapper_activity_toolbar;
    }
}
