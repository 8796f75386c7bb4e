package brataza;

import app.tracking.MaxSizeSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ReportCacheInitializer extends Lambda<MaxSizeSet<String>> implements Function0<MaxSizeSet<String>> {
    public static final ReportCacheInitializer INSTANCE = new ReportCacheInitializer();

    public ReportCacheInitializer() {
        super(0);
    }

    @NotNull
    @Override
    public final MaxSizeSet<String> invoke() {
        return new MaxSizeSet<>(100);
    }
}
