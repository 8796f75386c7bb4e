/*
 * Declares the toolbar operations an activity offers: setting titles, inflating a menu and finding
 * menu items.
 */
package com.gh.gamecenter.normal;

import android.view.MenuItem;

public interface ToolbarController {
    void setNavigationTitle(String title);
    void setNavigationTitleRes(int titleRes);
    void initMenu(int menuRes);
    MenuItem getItemMenu(int resId);
}
