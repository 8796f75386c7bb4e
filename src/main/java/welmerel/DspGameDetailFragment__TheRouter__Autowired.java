/*
 * Injects routing arguments into DspGameDetailFragment through TheRouter. autowiredInject ignores
 * any other object, then asks each registered parser to resolve gameEntity and exposureEvent, each
 * under two names: an empty one and a named one. Non-null results overwrite the field, so the last
 * successful parse wins. Failures are swallowed per field and printed only in debug mode.
 */
package welmerel;

import androidx.annotation.Keep;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import com.therouter.TheRouter;

import androidx.annotation.NonNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class DspGameDetailFragment__TheRouter__Autowired {

    /**
     * A single shared instance exists; the private constructor blocks any others.
     */
    public static final @NonNull DspGameDetailFragment__TheRouter__Autowired INSTANCE = new DspGameDetailFragment__TheRouter__Autowired();

    private static final @NonNull String TAG = "Created by exampledev, and KSP Version is 1.2.4.";

    private static final @NonNull String THEROUTER_APT_VERSION = "1.2.4";

    private DspGameDetailFragment__TheRouter__Autowired() {
    }

    @JvmStatic
    public static final @NonNull String getTAG() {
        return DspGameDetailFragment__TheRouter__Autowired.TAG;
    }

    @JvmStatic
    public static final @NonNull String getTHEROUTER_APT_VERSION() {
        return DspGameDetailFragment__TheRouter__Autowired.THEROUTER_APT_VERSION;
    }

    @JvmStatic
    public static final void autowiredInject(@NonNull Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Any other object is skipped silently and left untouched.
        if (!(obj instanceof DspGameDetailFragment)) return;
        DspGameDetailFragment target = (DspGameDetailFragment) obj;
        // Parsers run in list order, and each may overwrite what an earlier one set.
        for (AutowiredParser service : TheRouter.getParserList()) {
            try {
                GameEntity field_res_0 = (GameEntity) service.parse("com.gh.gamecenter.feature.entity.GameEntity", target, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "", 0, "", "welmerel.DspGameDetailFragment", "game", false, ""));
                // A null result keeps whatever value the field already holds.
                if (field_res_0 != null) {
                    target.gameEntity = field_res_0;
                }
            } catch (Exception ignored) {
                if (TheRouter.isDebug()) {
                    ignored.printStackTrace();
                }
            }
            try {
                // This lookup runs after the empty-name one, so a value found under game_entity
                // replaces a value found there.
                GameEntity field_res_1 = (GameEntity) service.parse("com.gh.gamecenter.feature.entity.GameEntity", target, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "game_entity", 0, "", "welmerel.DspGameDetailFragment", "game", false, "No desc."));
                if (field_res_1 != null) {
                    target.gameEntity = field_res_1;
                }
            } catch (Exception ignored) {
                if (TheRouter.isDebug()) {
                    ignored.printStackTrace();
                }
            }
            try {
                // The same two lookups fill exposureEvent, first with an empty name and then with
                // trace_event.
                ExposureEvent field_res_2 = (ExposureEvent) service.parse("com.gh.gamecenter.feature.exposure.ExposureEvent", target, new AutowiredItem("com.gh.gamecenter.feature.exposure.ExposureEvent", "", 0, "", "welmerel.DspGameDetailFragment", "traceEvent", false, ""));
                if (field_res_2 != null) {
                    target.exposureEvent = field_res_2;
                }
            } catch (Exception ignored) {
                if (TheRouter.isDebug()) {
                    ignored.printStackTrace();
                }
            }
            try {
                // This lookup runs last for each parser, so a value under trace_event takes
                // precedence within that parser.
                ExposureEvent field_res_3 = (ExposureEvent) service.parse("com.gh.gamecenter.feature.exposure.ExposureEvent", target, new AutowiredItem("com.gh.gamecenter.feature.exposure.ExposureEvent", "trace_event", 0, "", "welmerel.DspGameDetailFragment", "traceEvent", false, "No desc."));
                if (field_res_3 != null) {
                    target.exposureEvent = field_res_3;
                }
            } catch (Exception ignored) {
                if (TheRouter.isDebug()) {
                    ignored.printStackTrace();
                }
            }
        }
    }
}
