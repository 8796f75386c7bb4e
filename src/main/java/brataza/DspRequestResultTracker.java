/*
 * Turns DSP ad request outcomes into "DspAdRequestEvent" analytics events sent through
 * SensorsBridge. reportSuccess and reportFailure reduce an outcome to game names, ad ids and a
 * result label. They then call reportRequest, which lays the fixed fields out as alternating
 * key/value arguments followed by the caller's kv pairs. The $default variants stand in an empty
 * source list when the mask bit for that parameter is set.
 */
package brataza;

import app.tracking.SensorsBridge;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.feature.entity.DspEntity;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.SpreadBuilder;

import org.jetbrains.annotations.NotNull;

public final class DspRequestResultTracker {
    @NotNull
    public static final String SEPARATOR = ",";
    @NotNull
    public static final DspRequestResultTracker INSTANCE = new DspRequestResultTracker();

    private DspRequestResultTracker() {
        super();
    }

    /**
     * Bit 0x20 marks sourceList, the sixth parameter, as omitted. For example, mask 0x20 sends an
     * empty list whatever list was passed, while mask 0 keeps it.
     */
    public static void reportRequest$default(DspRequestResultTracker tracker, String gameName, String adId, String sceneId,
            String location, String requestResult, List<ExposureSource> sourceList, ArrayList<Object> kv, int mask, Object marker) {
        tracker.reportRequest(gameName, adId, sceneId, location, requestResult,
                (mask & 0x20) != 0 ? CollectionsKt.<ExposureSource>emptyList() : sourceList, kv);
    }

    /**
     * Bit 8 marks sourceList, the fourth parameter, as omitted, so mask 8 swaps in an empty list.
     */
    public static void reportFailure$default(DspRequestResultTracker tracker, Throwable throwable, String sceneId, String location,
            List<ExposureSource> sourceList, ArrayList<Object> kv, int mask, Object marker) {
        tracker.reportFailure(throwable, sceneId, location,
                (mask & 8) != 0 ? CollectionsKt.<ExposureSource>emptyList() : sourceList, kv);
    }

    /**
     * Same bit layout as reportFailure$default: bit 8 replaces sourceList with an empty list.
     */
    public static void reportSuccess$default(DspRequestResultTracker tracker, List<DspEntity.BidInfo> data, String sceneId,
            String location, List<ExposureSource> sourceList, ArrayList<Object> kv, int mask, Object marker) {
        tracker.reportSuccess(data, sceneId, location,
                (mask & 8) != 0 ? CollectionsKt.<ExposureSource>emptyList() : sourceList, kv);
    }

    public final void reportRequest(String gameName, String adId, String sceneId, String location, String requestResult,
            List<ExposureSource> sourceList, ArrayList<Object> kv) {
        // Capacity 11 covers the ten fixed key and value entries plus one slot for the spread kv
        // array.
        SpreadBuilder args = new SpreadBuilder(11);
        args.add("gameName");
        args.add(gameName);
        args.add("location");
        args.add(location);
        args.add("adId");
        args.add(adId);
        args.add("scene_id");
        args.add(sceneId);
        args.add("requestResult");
        args.add(requestResult);
        // Caller pairs follow the fixed ones, so kv must alternate keys and values for the event
        // arguments to stay paired.
        args.addSpread(kv.toArray(new Object[0]));
        SensorsBridge.trackWithExposureSources("DspAdRequestEvent", sourceList, args.toArray(new Object[args.size()]));
    }

    public final void reportFailure(@NotNull Throwable throwable, @NotNull String sceneId, @NotNull String location,
            @NotNull List<ExposureSource> sourceList, @NotNull ArrayList<Object> kv) {
        // Failures report blank name and id. TimeoutException and SocketTimeoutException share one
        // label, and every other throwable gets the other label.
        reportRequest("", "", sceneId, location,
                !(throwable instanceof TimeoutException) && !(throwable instanceof SocketTimeoutException)
                        ? "\u5931\u8d25" : "\u8d85\u65f6", sourceList, kv);
    }

    public final void reportSuccess(@NotNull List<DspEntity.BidInfo> data, @NotNull String sceneId, @NotNull String location,
            @NotNull List<ExposureSource> sourceList, @NotNull ArrayList<Object> kv) {
        // An empty bid list is its own outcome, with a separate label and blank name and id
        // fields.
        if (data.isEmpty()) {
            reportRequest("", "", sceneId, location, "\u7a7a", sourceList, kv);
        } else {
            // Names and ids are joined with commas in bid order, with no prefix, postfix or limit.
            // Two bids A and B give gameName "A,B", and their ad ids appear in the same order in
            // adId.
            reportRequest(CollectionsKt.joinToString(data, ",", "", "", -1, "...", BidNameMapper.INSTANCE),
                    CollectionsKt.joinToString(data, ",", "", "", -1, "...", BidIdMapper.INSTANCE), sceneId, location,
                    "\u6210\u529f", sourceList, kv);
        }
    }
}
