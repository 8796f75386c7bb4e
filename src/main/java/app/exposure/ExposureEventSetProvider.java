/*
 * Factory handed to LazyKt.lazy in ExposureManager. It builds the empty HashSet that serves as the
 * manager's upload buffer, created on the first getEventSet call.
 */
package app.exposure;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ExposureEventSetProvider extends Lambda<HashSet<ExposureEvent>> implements Function0<HashSet<ExposureEvent>> {
    public static final ExposureEventSetProvider INSTANCE = new ExposureEventSetProvider();

    public ExposureEventSetProvider() {
        // Arity 0: invoke takes no arguments.
        super(0);
    }

    @Override
    @NotNull
    public final HashSet<ExposureEvent> invoke() {
        return new HashSet<>();
    }
}
