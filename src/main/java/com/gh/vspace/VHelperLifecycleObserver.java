package com.gh.vspace;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

/**
 * VHelperLifecycleObserver class - VHelper 的生命周期观察器
 *
 * 记录前后台状态，回到前台时继续执行挂起的连接
 */
public final class VHelperLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * 应用进入前台时调用
     *
     * @param owner 生命周期所有者
     */
    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Mark that the app is in foreground
        VHelper.pendingLaunch = true;

        // Continue a connect request that was postponed
        if (VHelper.vspaceReady) {
            // Cleared before connect runs, so if connect marks a request pending again, that new
            // mark is not overwritten.
            VHelper.vspaceReady = false;
            VHelper.bindVaService$default(VHelper.INSTANCE, false, true, null, 5, null);
        }
    }

    /**
     * 应用进入后台时调用
     *
     * @param owner 生命周期所有者
     */
    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        // The foreground flag follows onStart and onStop only. The pause and resume overrides
        // below leave it unchanged.
        DefaultLifecycleObserver.super.onStop(owner);
        // Mark that the app is in background
        VHelper.pendingLaunch = false;
    }

    // 以下为接口的其他方法，调用父接口的默认实现

    @Override
    public void onCreate(LifecycleOwner owner) {
        // These overrides only delegate to the interface defaults and add no behaviour.
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }
}
