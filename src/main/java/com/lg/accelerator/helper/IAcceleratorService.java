package com.lg.accelerator.helper;

import android.content.pm.ApplicationInfo;

public interface IAcceleratorService {

    /**
     * 获得当前包名
     */
    String getCurrentPackage();

    /**
     * 获取Application信息
     */
    ApplicationInfo getCurrentApplicationInfo();

    /**
     * 加载native库之前的回调
     */
    void logHookBeforeEvent();

    /**
     * hook成功后的回调.
     *
     * @param engine_type 引擎类型
     * @param hook_type   hook类型
     */
    void logHookEvent(int engine_type, int hook_type);

}
