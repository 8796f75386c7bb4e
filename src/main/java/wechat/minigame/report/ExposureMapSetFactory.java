/*
 * Supplies the empty HashSet behind the helper's set of exposure entry maps; it is created lazily
 * on first read.
 */
package wechat.minigame.report;

import java.util.HashSet;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ExposureMapSetFactory extends Lambda<HashSet<Map<String, ? extends Object>>>
        implements Function0<HashSet<Map<String, ? extends Object>>> {

    /**
     * One shared instance, since the lambda holds no state.
     */
    public static final ExposureMapSetFactory INSTANCE = new ExposureMapSetFactory();

    public ExposureMapSetFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final HashSet<Map<String, ? extends Object>> invoke() {
        return new HashSet<>();
    }
}
