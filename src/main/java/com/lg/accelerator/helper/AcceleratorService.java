/*
 * Lazily creates one shared instance that passes package and application-info queries and hook
 * events on to the listener set with setIAcceleratorListener, and passes speed changes to
 * NativeHelper. While no listener is set, the queries return null and the events are dropped.
 */
package com.lg.accelerator.helper;

import android.content.pm.ApplicationInfo;

public class AcceleratorService implements IAcceleratorService {

    /**
     * Volatile so that the double-checked locking in getInstance lets other threads see a fully
     * built instance.
     */
    private static volatile AcceleratorService mInstance;
    private IAcceleratorService callback;

    public static AcceleratorService getInstance() {
        if (mInstance == null) {
            synchronized (AcceleratorService.class) {
                // A second check under the lock stops two threads that both passed the first check
                // from each creating an instance.
                if (mInstance == null) {
                    mInstance = new AcceleratorService();
                }
            }
        }

        return mInstance;
    }

    /**
     * 获取当前包名
     */
    @Override
    public String getCurrentPackage() {
        String packageName = null;
        if (callback != null) {
            packageName = callback.getCurrentPackage();
        }
        return packageName;
    }

    @Override
    public ApplicationInfo getCurrentApplicationInfo() {
        ApplicationInfo applicationInfo = null;
        if (callback != null) {
            applicationInfo = callback.getCurrentApplicationInfo();
        }
        return applicationInfo;
    }


    /**
     * 更新速度
     *
     * @param level [-20, 100]
     *              正数: 每5单位为一个加速等级
     *              0: 原速
     *              负数: 每5单位为一个减速等级
     */
    public boolean nativeUpdateSpeed(int level) {
        // The first touch of NativeHelper.INSTANCE runs its static block, which calls
        // logHookBeforeEvent on this instance and then loads the native library. Set the listener
        // before this call to receive that event.
        return NativeHelper.INSTANCE.nativeUpdateSpeed(level);
    }

    /**
     * 设置加速回调监听器
     */
    public void setIAcceleratorListener(IAcceleratorService callback) {
        // Passing null clears the listener; later queries then return null.
        this.callback = callback;
    }

    @Override
    public void logHookEvent(int engine_type, int hook_type) {
        if (callback != null) {
            callback.logHookEvent(engine_type, hook_type);
        }
    }

    @Override
    public void logHookBeforeEvent() {
        if (callback != null) {
            callback.logHookBeforeEvent();
        }
    }
}
