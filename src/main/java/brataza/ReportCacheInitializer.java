/*
 * Supplies the lazily created set that BrataZaHelper uses to remember reported URLs. The Lazy
 * calls it on the first getReportedUrls call, and it builds a BoundedSet with argument 100.
 */
package brataza;

import collect.BoundedSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ReportCacheInitializer extends Lambda<BoundedSet<String>> implements Function0<BoundedSet<String>> {
    public static final ReportCacheInitializer INSTANCE = new ReportCacheInitializer();

    public ReportCacheInitializer() {
        super(0);
    }

    @NotNull
    @Override
    public final BoundedSet<String> invoke() {
        return new BoundedSet<>(100);
    }
}
