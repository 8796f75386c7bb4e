/*
 * Lets a RecyclerView cell exist before its content does: inflate() builds the layout from
 * getLayoutId() off the main thread with AsyncLayoutInflater, and onInflated adds the result to
 * this FrameLayout. Binding code passed to bindWhenInflated runs at once if the content is already
 * there. Otherwise it waits in pendingBind until onInflated calls runPendingBind. The inflated
 * flag is the shared state that decides between those two paths.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 异步 inflate 布局的列表 Cell：
 * 调用 inflate() 后异步加载 getLayoutId() 对应的布局，加载完成后添加到自身，并执行待绑定的逻辑
 */
public class AsyncCell extends FrameLayout {

    public boolean switchToWrapContentWhenInflated;
    public boolean inflated;

    // 如果重新绑定的时候，但是 view 未 inflate，就需要将要绑定的信息 1. 保存到 pendingBind  2.view 异步 inflate 完成之后，再应用
    public Function1<? super AsyncCell, Unit> pendingBind;

    public final int layoutId;
    public final boolean delayFirstTimeBindView;

    public AsyncCell(Context context) {
        this(context, null);
    }

    public AsyncCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Full-width, content-height RecyclerView params let the empty cell act as a list item
        // before any child has been added.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layoutId = -1;
        delayFirstTimeBindView = true;
    }

    public boolean isInflated() {
        return inflated;
    }

    public void setInflated(boolean inflated) {
        this.inflated = inflated;
    }

    public boolean getDelayFirstTimeBindView() {
        return delayFirstTimeBindView;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public boolean getSwitchToWrapContentWhenInflated() {
        return switchToWrapContentWhenInflated;
    }

    /**
     * Only one pending bind is kept: a second call before inflation replaces the first, so only
     * the latest binding is applied.
     */
    public final void bindWhenInflated(Function1<? super AsyncCell, Unit> bindFunc) {
        if (isInflated()) {
            bindFunc.invoke(this);
        } else {
            pendingBind = bindFunc;
        }
    }

    public void runPendingBind() {
        Function1<? super AsyncCell, Unit> bind = pendingBind;
        if (bind != null) {
            bind.invoke(this);
        }
        // Clearing the field afterwards makes each stored bind run once; any later bind takes the
        // inflated path instead.
        pendingBind = null;
    }

    public View decorateView(View view) {
        return view;
    }

    public void inflate() {
        new AsyncLayoutInflater(getContext()).inflate(getLayoutId(), this, (view, resid, parent) -> onInflated(view));
    }

    /**
     * The flag is set and the view added before the pending bind runs, so the bind finds the
     * children it fills in. The switch to WRAP_CONTENT is posted 50 ms later, after that bind.
     */
    private void onInflated(View view) {
        setInflated(true);
        addView(decorateView(view));
        runPendingBind();
        if (getSwitchToWrapContentWhenInflated()) {
            postDelayed(() -> wrapContent(), 50L);
        }
    }

    public final void wrapContent() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(layoutParams);
    }
}
