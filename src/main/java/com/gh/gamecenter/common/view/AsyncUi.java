package com.gh.gamecenter.common.view;

import android.content.Context;
import android.view.View;

import results.NoResult;

import tasks.TaskRunner;

import views.ViewContainer;

/**
 * <i>AsyncUi</i> 可以异步渲染 View，用户需要继承 <i>AsyncUi</i>，并创建包含 UI 的对象。
 *
 * <i>ui</i> 本质是一个 {@link ViewContainer} 类，用于包含 UI 内部所有的 View 对象，简单来说，是一个
 * 可以装下多个 View 的抽象容器，方便在逻辑部分使用，创建 <i>ui</i> 的方法为 {@link #createUi(Context)}。
 *
 * <i>ui</i> 在后台线程中创建，随后在主线程中标记为已加载 {@link #setInflated(boolean)}，
 * 经 {@link #prepareView(View)} 处理后添加到布局中，再绑定视图。
 */
public class AsyncUi<T extends ViewContainer> extends AsyncCell {

    public T ui;

    // 由子类重写以创建 ui
    public T createUi(Context context) {
        return null;
    }

    public AsyncUi(Context context) {
        super(context, null, 2, null);
    }

    /**
     * 开始异步创建和渲染 UI。
     */
    public void loadUiAsync() {
        TaskRunner.runAsync(true, false, () -> {
            // This runs off the main thread, so createUi must not touch attached views. ui is
            // assigned before the inflate task is queued.
            ui = createUi(getContext());
            View sourceView = ui.getRoot();
            TaskRunner.runOnMainThread(new InflateViewTask(this, sourceView));
            return NoResult.INSTANCE;
        }, 2, null);
    }

    public final T getUi() {
        return ui;
    }

    public final void setUi(T ui) {
        this.ui = ui;
    }
}
