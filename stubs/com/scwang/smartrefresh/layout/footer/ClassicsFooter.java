// Stand-in for SmartRefreshLayout 1.x ClassicsFooter (com.scwang.smartrefresh.layout, not
// served): a footer showing a text for pull, release, loading and no more data. The texts are
// static so callers can set them for every footer made afterwards.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    /**
     * Builds only the centred title text, while the library's ClassicsFooter also lays out arrow
     * and progress image views, so the inherited progress steps find no view to show here.
     */
    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setText(REFRESH_FOOTER_PULLING);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mTitleText.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mTitleText, params);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        mTitleText.setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_PULLING);
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (noMoreData) return;
        if (newState == RefreshState.ReleaseToLoad) mTitleText.setText(REFRESH_FOOTER_RELEASE);
        else if (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) mTitleText.setText(REFRESH_FOOTER_LOADING);
        else if (newState == RefreshState.None || newState == RefreshState.PullUpToLoad) mTitleText.setText(REFRESH_FOOTER_PULLING);
    }
}
