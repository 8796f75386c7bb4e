package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Refresh layout of the home wrappers. While the content is disabled (the pull-down push opening
 * the second level on its own), touches are swallowed so neither the content nor a drag can
 * interrupt it.
 */
public class HomeSmartRefreshLayout extends SmartRefreshLayout {

    private boolean disableContent;

    public HomeSmartRefreshLayout(Context context) {
        super(context);
    }

    public HomeSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisableContent(boolean disableContent) {
        this.disableContent = disableContent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disableContent) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
