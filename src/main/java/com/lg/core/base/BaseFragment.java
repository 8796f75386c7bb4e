/*
 * Fragment base holding a layout resource ID and default hooks for theme, page name and back
 * handling that subclasses override.
 */
package com.lg.core.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * 返回当前上下文的主题。
     *
     * @return 主题资源ID，默认为0。
     */
    public int getThemeRes() {
        return 0;
    }

    /**
     * 页面名称，默认为空字符串
     */
    public String getPageName() {
        return "";
    }

    /**
     * Returns this fragment so arguments can be attached in the same expression that creates it.
     */
    public final BaseFragment withArguments(Bundle bundle) {
        setArguments(bundle);
        return this;
    }

    /**
     * 返回true，表示拦截消息
     */
    public boolean onBackPressed() {
        return false;
    }
}
