/*
 * Adds nothing to SmartRefreshLayout: each of the three constructors passes its arguments straight
 * to the matching superclass constructor.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DumbRefreshLayout extends SmartRefreshLayout {
    public DumbRefreshLayout(Context context) { super(context); }
    public DumbRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public DumbRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
