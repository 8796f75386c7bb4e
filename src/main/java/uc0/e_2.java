/*
 * Abstract x2_2 that also implements c1_2. b and r forward to the c1_2.a_2 helper methods, passing
 * this. Subclasses supply C0. The w_2 constructor ignores its argument and runs the no-argument
 * one.
 */
package uc0;

import annotations3.l_2;

import tc0.c1_2;
import tc0.n1_2;
import tc0.x2_2;

import za0.k_2;
import za0.m2_2;
import za0.m_2;

import zb0.w_2;

public abstract class e_2 extends x2_2 implements c1_2 {

    public e_2() {
    }

    @Override
    @k_2(level = m_2.ERROR, message = "Deprecated without replacement as an internal method never intended for public use")
    @sj0.m_2
    public Object b(long time, @l_2 jb0.d_2<? super m2_2> continuation) {
        return c1_2.a_2.a(this, time, continuation);
    }

    @Override
    @l_2
    public n1_2 r(long timeMillis, @l_2 Runnable block, @l_2 jb0.g_2 context) {
        return c1_2.a_2.b(this, timeMillis, block, context);
    }

    public e_2(w_2 marker) {
        this();
    }

    @l_2
    public abstract e_2 C0();
}
