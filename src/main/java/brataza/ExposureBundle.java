/*
 * Pairs the exposure sources of a DSP event with a list of extra key/value entries. The
 * companion's create writes the service type and the top and previous page details, read from
 * GlobalActivityState at call time, into the given list. It then wraps that list together with the
 * sources.
 */
package brataza;

import app.crash.GlobalActivityState;

import com.gh.gamecenter.common.exposure.ExposureSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ExposureBundle {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final List<ExposureSource> exposureSourceList;
    @NotNull
    public final List<Object> kv;

    public ExposureBundle(@NotNull List<ExposureSource> exposureSourceList, @NotNull List<Object> kv) {
        this.exposureSourceList = exposureSourceList;
        this.kv = kv;
    }

    @NotNull
    public final List<ExposureSource> getExposureSourceList() {
        return exposureSourceList;
    }

    @NotNull
    public final List<Object> getKv() {
        return kv;
    }

    public static final class Companion {
        public Companion() {
        }

        public static ExposureBundle create$default(Companion companion, boolean replaced, List<ExposureSource> exposureSourceList,
                List<Object> kv, int mask, Object marker) {
            // Bit 4 marks kv as omitted, in which case a fresh mutable list is used so create can
            // append to it.
            return companion.create(replaced, exposureSourceList, (mask & 4) != 0 ? new ArrayList<>() : kv);
        }

        // Appends the service type and current/last page info to kv
        @NotNull
        public final ExposureBundle create(boolean replaced, @NotNull List<ExposureSource> exposureSourceList, @NotNull List<Object> kv) {
            // The passed list is changed in place and kept by the bundle, so passing the same list
            // to create twice gives every pair twice.
            kv.add("service_type");
            // The replaced flag chooses between two service type labels.
            kv.add(replaced ? "\u66ff\u6362" : "\u6b63\u5e38");
            kv.add("page_id");
            // Top-page values are read from GlobalActivityState when create runs, so later
            // navigation does not change a built bundle.
            kv.add(GlobalActivityState.getTopPage().getPageId());
            kv.add("page_business_id");
            kv.add(GlobalActivityState.getTopPage().getPageBusinessId());
            kv.add("last_page_name");
            kv.add(GlobalActivityState.getPreviousPage().getPageName());
            kv.add("last_page_id");
            kv.add(GlobalActivityState.getPreviousPage().getPageId());
            kv.add("last_page_business_id");
            kv.add(GlobalActivityState.getPreviousPage().getPageBusinessId());
            return new ExposureBundle(exposureSourceList, kv);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
