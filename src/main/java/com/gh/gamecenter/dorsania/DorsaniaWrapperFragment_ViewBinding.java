/*
 * Fills DorsaniaWrapperFragment's view fields from its root view and sends clicks on the three tab
 * views to the fragment's onClick, then undoes both in unbind. The constructor has to run with the
 * fragment's root view before the fragment reads any of these fields. unbind may run only once,
 * because a second call finds target null and throws IllegalStateException. The tab views are also
 * held here so that unbind can remove their click listeners after it has nulled the fragment's
 * fields.
 */
package com.gh.gamecenter.dorsania;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.common.view.NoScrollableViewPager;

public class DorsaniaWrapperFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; it is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private DorsaniaWrapperFragment target;
    /**
     * The three clickable tab views, kept only so unbind can detach their click listeners.
     */
    private View zuixinView;
    private View guanzhuView;
    private View chunhaoxiangView;

    @UiThread
    public DorsaniaWrapperFragment_ViewBinding(final DorsaniaWrapperFragment dorsaniaWrapperFragment, View view) {
        this.target = dorsaniaWrapperFragment;
        dorsaniaWrapperFragment.mDorsaniaVp = Utils.a(view, R.id.dorsania_vp_content, "field 'mDorsaniaVp'", NoScrollableViewPager.class);
        dorsaniaWrapperFragment.mDorsaniaTopLl = Utils.a(view, R.id.dorsania_ll_top, "field 'mDorsaniaTopLl'");
        dorsaniaWrapperFragment.mDorsaniaLine = Utils.a(view, R.id.dorsania_slide_line, "field 'mDorsaniaLine'");
        dorsaniaWrapperFragment.mHistoryTitle = Utils.a(view, R.id.dorsania_history_title, "field 'mHistoryTitle'", TextView.class);
        // Each tab view is stored both here and as a fragment field, and it gets its own listener;
        // the description string names both the field and the onClick handler.
        View view1 = Utils.a(view, R.id.dorsania_zuixun_tv, "field 'mZuixinTv' and method 'onClick'");
        dorsaniaWrapperFragment.mZuixinTv = Utils.b(view1, R.id.dorsania_zuixun_tv, "field 'mZuixinTv'", TextView.class);
        this.zuixinView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                // The clicked view is passed on unchanged so that onClick's identity checks
                // against mZuixinTv, mGuanzhuTv and mChunhaoxiangTv can match.
                dorsaniaWrapperFragment.onClick(clickedView);
            }
        });
        View view2 = Utils.a(view, R.id.dorsania_concern_tv, "field 'mGuanzhuTv' and method 'onClick'");
        dorsaniaWrapperFragment.mGuanzhuTv = Utils.b(view2, R.id.dorsania_concern_tv, "field 'mGuanzhuTv'", TextView.class);
        this.guanzhuView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                dorsaniaWrapperFragment.onClick(clickedView);
            }
        });
        View view3 = Utils.a(view, R.id.dorsania_chunhaoxiang_tv, "field 'mChunhaoxiangTv' and method 'onClick'");
        dorsaniaWrapperFragment.mChunhaoxiangTv = Utils.b(view3, R.id.dorsania_chunhaoxiang_tv, "field 'mChunhaoxiangTv'", TextView.class);
        this.chunhaoxiangView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                dorsaniaWrapperFragment.onClick(clickedView);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        DorsaniaWrapperFragment dorsaniaWrapperFragment = this.target;
        if (dorsaniaWrapperFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that a later unbind throws instead of clearing the fields a
        // second time.
        this.target = null;
        dorsaniaWrapperFragment.mDorsaniaVp = null;
        dorsaniaWrapperFragment.mDorsaniaTopLl = null;
        dorsaniaWrapperFragment.mDorsaniaLine = null;
        dorsaniaWrapperFragment.mHistoryTitle = null;
        dorsaniaWrapperFragment.mZuixinTv = null;
        dorsaniaWrapperFragment.mGuanzhuTv = null;
        dorsaniaWrapperFragment.mChunhaoxiangTv = null;
        // Removing the listeners stops the views from calling into the fragment once the binding
        // is gone.
        this.zuixinView.setOnClickListener(null);
        this.zuixinView = null;
        this.guanzhuView.setOnClickListener(null);
        this.guanzhuView = null;
        this.chunhaoxiangView.setOnClickListener(null);
        this.chunhaoxiangView = null;
    }
}
