/*
 * Zip function for the two init Singles: it ignores both results and returns Unit, so the zip only
 * marks that both sources finished. The shared INSTANCE avoids allocating a new combiner.
 */
package app.packagefilter;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ResultCombiner extends Lambda implements kotlin.jvm.functions.Function2 {

    public static final ResultCombiner INSTANCE = new ResultCombiner();

    public ResultCombiner() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return invoke_0fmB_dY(first, second);
    }

    @org.jetbrains.annotations.NotNull
    public final Object invoke_0fmB_dY(@org.jetbrains.annotations.NotNull Object first, @org.jetbrains.annotations.NotNull Object second) {
        return Unit.INSTANCE;
    }
}
