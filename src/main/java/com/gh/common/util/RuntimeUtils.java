/*
 * Process-wide singleton that hands work to the main thread through one Handler bound to the main
 * Looper, so toasts and other UI work can be started from any thread. The instance is built lazily
 * by double-checked locking on lock.
 */
package com.gh.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class RuntimeUtils {
	/**
	 * volatile, so a thread that passes the unlocked null check sees a fully built instance.
	 */
	private static volatile RuntimeUtils instance = null;
	private static final byte[] lock = new byte[0];

	public static RuntimeUtils getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new RuntimeUtils();
				}
			}
		}
		return instance;
	}

	private Handler handler = new Handler(Looper.getMainLooper());

	private RuntimeUtils() {
	}

	public void showToast(final Context context, final CharSequence text) {
		post(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void toastLong(final Context context, final CharSequence text) {
		post(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_LONG).show();
			}
		});
	}

	public void post(Runnable runnable) {
		if (runnable == null) {
			throw new IllegalArgumentException("Runnable should not be null");
		}

		handler.post(runnable);
	}

	public void postDelayed(Runnable runnable, long delayMillis) {
		handler.postDelayed(runnable, delayMillis);
	}

	/**
	 * Drops every runnable still waiting to run, e.g. when the page that posted them goes away.
	 */
	public void removeCallbacks() {
		// The null token matches every pending callback and message; because all callers share
		// this handler, it also drops work that others posted.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Runs the runnable at once on the main thread, else posts it there.
	 */
	public void runOnMainThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			post(runnable);
		}
	}

}
