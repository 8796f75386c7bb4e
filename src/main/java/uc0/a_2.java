/*
 * Builds an x2_2 for the main thread. b wraps the main Looper through g_2.e with true into a d_2
 * and throws IllegalStateException when no main looper exists. a returns a hint that tests can use
 * Dispatchers.setMain.
 */
package uc0;

import android.os.Looper;

import bd0.e0;

import java.util.List;

import annotations3.l_2;

import tc0.x2_2;

public final class a_2 implements e0 {

    private static final String hintOnError = "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";

    @Override
    @l_2
    public x2_2 b(@l_2 List<? extends e0> factories) {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        return new d_2(g_2.e(mainLooper, true), null, 2, null);
    }

    @Override
    @l_2
    public String a() {
        return hintOnError;
    }

    @Override
    public int c() {
        return Integer.MAX_VALUE / 2;
    }
}
