/*
 * Java side of the native library "acc", which applies a time-scale factor. Loading the class
 * creates INSTANCE, sends the before-load event and loads the library. The private
 * responseFromNativeLib methods have no Java caller in this class, so they are reached from the
 * native side. A successful registration there sets mJNIRegistered and runs init. A hook report
 * sets mHookSucess and forwards the event to AcceleratorService. nativeUpdateSpeed does nothing
 * and returns false until registration has succeeded.
 */
package com.lg.accelerator.helper;

import android.util.Log;

public class NativeHelper {

    private static final String TAG = "NativeHelper";
    /**
     * Last scale that setAccScale accepted; 1 means normal speed. It lets repeated equal requests
     * skip the native call.
     */
    private static float mCurrSpeedValue = 1f;

    private static boolean mJNIRegistered = false;
    private static boolean mHookSucess = false;

    public static final NativeHelper INSTANCE;

    static {
        // Assigned before the library loads, so INSTANCE is already set if the register callback
        // runs during loading.
        INSTANCE = new NativeHelper();
        //加载native库前通知回调
        AcceleratorService.getInstance().logHookBeforeEvent();
        System.loadLibrary("acc");
    }

    private  NativeHelper() {
    }

    /**
     * 初始化
     *
     * @param engine_type
     * @param parameter
     */
    public final synchronized native boolean init(int engine_type, boolean parameter);

    /**
     * 设置变速倍率
     */
    public final synchronized native boolean setAccScale(float options_item_value);

    public final boolean isAccHooked() {
        return mHookSucess;
    }

    public final boolean isJNIRegistered() {
        return mJNIRegistered;
    }

    public final static String getHostAppPackageName() {
        String hostAppPackageName = AcceleratorService.getInstance().getCurrentPackage();
        Log.e(TAG, "hostAppPackageName : " + hostAppPackageName);
        return hostAppPackageName;
    }

    public final static String getHostNativeLibraryDir() {
        // With no listener, getCurrentApplicationInfo returns null, so this line throws
        // NullPointerException.
        String nativeLibraryDir = AcceleratorService.getInstance().getCurrentApplicationInfo().nativeLibraryDir;
        Log.e(TAG, "nativeLibraryDir : " + nativeLibraryDir);
        return nativeLibraryDir;
    }


    private final synchronized boolean nativeInit() {
        if (mJNIRegistered) {
            if (init(64, false)) {
                Log.d(TAG, "acc native init success.");
                return true;
            } else {
                Log.e(TAG, "acc native init failed.");
            }
        }
        return false;
    }

    /**
     * @param speedValue [-20, 100], 超出范围按边界处理
     */
    public final synchronized boolean nativeUpdateSpeed(int speedValue) {
        boolean bRet = false;
        if (mJNIRegistered) {
            float actualTimeSpeed = 1.0f;
            // Clamps the input, for example 150 becomes 100 and -30 becomes -20.
            int level = speedValue > 100 ? 100 : (speedValue < -20 ? -20 : speedValue);
            // Positive levels round up to a whole multiple per 5 units: 7 gives 2.0, 10 gives 2.0
            // and 100 gives 20.0. A level of 0 leaves the scale at 1.0.
            if (level >= 1 && level <= 100) {
                if (level % 5 == 0) {
                    actualTimeSpeed = (float) (1f * (level / 5));
                } else {
                    actualTimeSpeed = (float) (1f * (level / 5 + 1));
                }
            } else if (level != 0) {//减速.
                // -1 to -4 give 0.8, the same as -5.
                if (level >= -4 && level <= -1) {
                    actualTimeSpeed = (float) 0.8f;
                } else {
                    int timeCount = 0;
                    int absVal = Math.abs(level);

                    if (absVal % 5 == 0) {
                        timeCount = absVal / 5;
                    } else {
                        timeCount = absVal / 5 + 1;
                    }
                    // Each started group of 5 removes 0.2: -6 gives 2 groups and 0.6, and -20
                    // gives about 0.2.
                    actualTimeSpeed = (float) (1.0 - timeCount * 0.2);
                }
            }
            Log.d(TAG, "参数: " + speedValue + ", 计算结果: " + actualTimeSpeed);
            // This is an exact float comparison. An unchanged scale returns false without a native
            // call, so false can mean not registered, no change or a failed native call.
            if (mCurrSpeedValue != actualTimeSpeed) {
                bRet = setAccScale(actualTimeSpeed);
                if (bRet) {
                    // Stored only on success, so a failed scale is sent again on the next equal
                    // request.
                    mCurrSpeedValue = actualTimeSpeed;
                }
            }
        }
        return bRet;
    }

    /*------------------------------------------ private methods ------------------------------------------*/

    private static final void responseFromNativeLibHook(int engine_type, int hook_type) {
        // This flag is never set back to false.
        mHookSucess = true;

        Log.d(TAG, "engine_type: "+ engine_type +", hook_type: "+ hook_type);
        AcceleratorService.getInstance().logHookEvent(engine_type, hook_type);
    }

    private static final void responseFromNativeLibRegister(boolean registered) {
        mJNIRegistered = registered;
        if (mJNIRegistered) {
            Log.d(TAG, "jni register success.");
            if (INSTANCE.nativeInit()) {
                Log.d(TAG, "acc native init success.");
            } else {
                Log.e(TAG, "acc native init failed.");
            }
        } else {
            Log.e(TAG, "jni register failed.");
        }
    }
}
