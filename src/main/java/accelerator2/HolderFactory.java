/*
 * Supplies the zero-argument initializer that the holder's lazy singleton runs on first access;
 * each invoke builds a new AcceleratorDataHolder.
 */
package accelerator2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HolderFactory extends Lambda<AcceleratorDataHolder> implements Function0<AcceleratorDataHolder> {
    public static final HolderFactory INSTANCE = new HolderFactory();

    public HolderFactory() {
        super(0);
    }

    @NotNull
    @Override
    public final AcceleratorDataHolder invoke() {
        return new AcceleratorDataHolder();
    }
}
