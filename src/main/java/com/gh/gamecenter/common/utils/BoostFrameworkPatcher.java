/*
 * Rewrites, by reflection, the static hooks of the platform class android.util.BoostFramework so
 * that they point at BoostDummy, whose methods all return -1 and do nothing. This happens only on
 * Android 7.1 (API 25) and below. patchBoostFramework marks the class as loaded and sets its
 * constructor, acquire, release, touch-acquire and class fields to BoostDummy and its members. The
 * class lock and the patched flag make the work run at most once per process, and a device without
 * the class is left unchanged.
 */
package com.gh.gamecenter.common.utils;

import android.os.Build;

import androidx.annotation.Keep;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BoostFrameworkPatcher {
	public static final String TAG = "BoostFrameworkPatcher";
	public static volatile boolean patched;
	
	public static void patchBoostFramework() {
		synchronized (BoostFrameworkPatcher.class) {
			if (patched) return;
			// patched is set before the version check and before the attempt, so a newer SDK or a
			// failed patch still counts as done and is never retried.
			patched = true;
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) return; // do not touch BoostFramework on O+
			try {
				Class<?> BoostFramework = Class.forName("android.util.BoostFramework");
				Constructor<BoostDummy> constructor = BoostDummy.class.getConstructor();
				Method acquireFunc = BoostDummy.class.getMethod("perfLockAcquire", int.class, int[].class);
				Method releaseFunc = BoostDummy.class.getMethod("perfLockRelease");
				Method acquireTouch = BoostDummy.class.getMethod("perfLockAcquireTouch", Object.class, Object.class, int.class, int[].class);
				// Both the m- and s-prefixed names are matched. Each field is set with a null
				// target, which works only for static fields, and a failure on one field is
				// ignored so the rest are still patched.
				for (Field field : BoostFramework.getDeclaredFields()) {
					field.setAccessible(true);
					String name = field.getName();
					try {
						if ("mIsLoaded".equals(name) || "sIsLoaded".equals(name)) {
							field.set(null, true);
						} else if ("mConstructor".equals(name) || "sConstructor".equals(name)) {
							field.set(null, constructor);
						} else if ("mAcquireFunc".equals(name) || "sAcquireFunc".equals(name)) {
							field.set(null, acquireFunc);
						} else if ("mReleaseFunc".equals(name) || "sReleaseFunc".equals(name)) {
							field.set(null, releaseFunc);
						} else if ("mAcquireTouchFunc".equals(name) || "sAcquireTouchFunc".equals(name)) {
							field.set(null, acquireTouch);
						} else if ("sPerfClass".equals(name) || "mPerfClass".equals(name)) {
							field.set(null, BoostDummy.class);
						}
					} catch (Throwable t) {
					}
				}
			} catch (ClassNotFoundException ignore) {
			} catch (Throwable t) {
				Log.e(TAG, "Failed to patch BoostFramework", t);
			}
		}
	}
	
	public @Keep static class BoostDummy {
		public int perfLockAcquire(int duration, int[] list) { return -1; }
		
		public int perfLockAcquireTouch(Object view, Object motionevent, int duration, int[] list) { return -1; }
		
		public int perfLockRelease() { return -1; }
		
		public int perfLockReleaseHandler(int handle) { return -1; }
		
		public int perfHint(int hint, String str, int duration, int type) { return -1; }
		
		public int perfIOPrefetchStart(int pid, String pkgName) { return -1; }
		
		public int perfIOPrefetchStop() { return -1; }
	}
}
