package app.packagefilter;

import za0.d1_2;

import zb0.n0_2;

/**
 * Both init sources emit a placeholder. The combined value is a placeholder too, so the zip is
 * only used to wait for both.
 */
public final class ResultCombiner extends n0_2 implements yb0.p_2 {

    public static final ResultCombiner INSTANCE = new ResultCombiner();

    public ResultCombiner() {
        super(2);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return d1_2.box_impl(invoke_0fmB_dY(((d1_2) p0).unbox_impl(), ((d1_2) p1).unbox_impl()));
    }

    @sj0.l_2
    public final Object invoke_0fmB_dY(@sj0.l_2 Object obj, @sj0.l_2 Object obj1) {
        return d1_2.constructor_impl(null);
    }
}
