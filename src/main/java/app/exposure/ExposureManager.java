/*
 * Buffers exposure events for batched upload to a log store, and forwards CPM and DSP mini-game
 * exposures to their reporters. Each public entry point posts one task to
 * AppExecutors.ioExecutor() and returns at once. Buffered events go into a shared HashSet. A
 * separate recent-id set drops ids already seen. enqueueAll ends with a non-forced flush, while
 * enqueue only buffers, so single events wait for a later flush. flushBuffer sends the whole
 * buffer through uploadEvents and buildParams, then clears it.
 */
package app.exposure;

import kotlin.collections.CollectionsKt;

import brataza.BrataZaHelper;

import com.gh.gamecenter.common.entity.ExposureEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.exposure.model.DspSetting;
import com.google.gson.Gson;

import app.exposure2.ExposureAction;
import app.dalrerex.DalrerexHelper;
import collect.BoundedSet;

import core.AppExecutors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import logmodel.GameCollectionPlayerCreationAdapter;

import wechat.minigame.report.WGameSubjectCPMListReportHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nExposureManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ExposureManager.kt\ncom/gh/common/exposure/ExposureManager\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,161:1\n1855#2,2:162\n*S KotlinDebug\n*F\n+ 1 ExposureManager.kt\ncom/gh/common/exposure/ExposureManager\n*L\n139#1:162,2\n*E\n"})
public final class ExposureManager {
    // Buffer size at which a non-forced flush uploads. flushBuffer tests the same value, 100.
    public static final int maxBatchSize = 100;
    @NotNull
    public static final String exposureTag = "exposure";
    @NotNull
    public static final ExposureManager instance = new ExposureManager();
    // Lazy holders: each value is built by its provider on the first getter call and reused
    // afterwards.
    @NotNull
    public static final Lazy eventSet$delegate = LazyKt.lazy(ExposureEventSetProvider.INSTANCE);
    @NotNull
    public static final Lazy idSet$delegate = LazyKt.lazy(RecentIdSetProvider.INSTANCE);
    @NotNull
    public static final Lazy gson$delegate = LazyKt.lazy(GsonProvider.INSTANCE);

    public final BoundedSet<String> getIdSet() {
        return (BoundedSet) idSet$delegate.getValue();
    }

    public final HashSet<ExposureEvent> getEventSet() {
        return (HashSet) eventSet$delegate.getValue();
    }

    public final Gson getGson() {
        return (Gson) gson$delegate.getValue();
    }

    public final void enqueue(@NotNull ExposureEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // processEvent runs later on the IO executor, so the event is not yet buffered when this
        // returns.
        AppExecutors.ioExecutor().execute(() -> {
            processEvent(event);
        });
    }

    public final void enqueueAll(@NotNull List<ExposureEvent> eventList) {
        Intrinsics.checkNotNullParameter(eventList, "eventList");
        AppExecutors.ioExecutor().execute(() -> {
            addEventList(eventList);
        });
    }

    public final void sendCpm(@NotNull ExposureEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        AppExecutors.ioExecutor().execute(() -> {
            sendCpmEvent(event);
        });
    }

    public final void sendDsp(@NotNull ExposureEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        AppExecutors.ioExecutor().execute(() -> {
            sendDspShow(event);
        });
    }

    public final void enqueueBatches(@NotNull List<ExposureEvent> cpmEventList, @NotNull ArrayList<ExposureEvent> dspEventList) {
        Intrinsics.checkNotNullParameter(cpmEventList, "cpmEventList");
        Intrinsics.checkNotNullParameter(dspEventList, "dspEventList");
        AppExecutors.ioExecutor().execute(() -> {
            sendBatch(cpmEventList, dspEventList);
        });
    }

    // Before serializing each payload, writes its DSP flag: the event's DspSetting.boundedApk()
    // result, or false when there is no setting. Sends one log-store record per event and leaves
    // the set unchanged; clearing is done by flushBuffer.
    public final void uploadEvents(HashSet<ExposureEvent> hashSet, boolean isForcedUploading) {
        Iterator<ExposureEvent> iterator = hashSet.iterator();
        while (iterator.hasNext()) {
            ExposureEvent event = iterator.next();
            ExposureEntity entity = event.getPayload();
            DspSetting dspSetting = event.getDspSetting();
            entity.setDSP(dspSetting != null ? dspSetting.boundedApk() : false);
            DalrerexHelper.INSTANCE.sendToLogStore(instance.buildParams(event), exposureTag);
        }
    }

    // If bit 1 of mask is set, isForcedFlush is replaced with false; marker is ignored.
    // addEventList passes mask 1, so its flush is never forced.
    public static void flush$default(ExposureManager exposureManager, boolean isForcedFlush, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isForcedFlush = false;
        }
        exposureManager.flush(isForcedFlush);
    }

    public final void flush(boolean isForcedFlush) {
        AppExecutors.ioExecutor().execute(() -> {
            flushBuffer(isForcedFlush);
        });
    }

    public static final void flushBuffer(boolean $isForcedFlush) {
        // Upload only once a full batch is buffered, unless forced; never upload an empty buffer
        if ((instance.getEventSet().size() < 100 && !$isForcedFlush) || instance.getEventSet().size() == 0) {
            return;
        }
        instance.uploadEvents(instance.getEventSet(), $isForcedFlush);
        // Runs only after every upload call returns, so an exception while uploading leaves the
        // events buffered.
        instance.getEventSet().clear();
    }

    public static final void processEvent(ExposureEvent $event) {
        Intrinsics.checkNotNullParameter($event, "$event");
        // These reports run before the id check, so they also happen for an event whose id was
        // already seen.
        if (Intrinsics.areEqual($event.getPayload().getMiniGameType(), "wechat_cpm")) {
            WGameSubjectCPMListReportHelper.INSTANCE.handleExposure($event);
        } else if (Intrinsics.areEqual($event.getPayload().getMiniGameType(), "dsp_game")) {
            // For DSP events, only the DOWNLOAD_COMPLETE action reports, using the payload's
            // download URL.
            if ($event.getEvent() == ExposureAction.DOWNLOAD_COMPLETE) {
                BrataZaHelper.INSTANCE.report($event.getPayload().getDownloadUrl());
            }
        }
        // An id already in the recent-id set is skipped. A new id is added to both sets together.
        if (!instance.getIdSet().contains($event.getId())) {
            instance.getEventSet().add($event);
            instance.getIdSet().add($event.getId());
        }
    }

    public static final void addEventList(List eventList) {
        Intrinsics.checkNotNullParameter(eventList, "$eventList");
        for (ExposureEvent exposureEvent : (List<ExposureEvent>) eventList) {
            // Null elements are skipped. Unlike processEvent, this makes no CPM or DSP reports.
            if (exposureEvent != null) {
                if (!instance.getIdSet().contains(exposureEvent.getId())) {
                    instance.getEventSet().add(exposureEvent);
                    instance.getIdSet().add(exposureEvent.getId());
                }
            }
        }
        // Not forced, so the buffer uploads only if it now holds 100 or more events.
        flush$default(instance, false, 1, null);
    }

    // Immediate report, with no buffering or id check; the same holds for sendDspShow.
    public static final void sendCpmEvent(ExposureEvent $event) {
        Intrinsics.checkNotNullParameter($event, "$event");
        WGameSubjectCPMListReportHelper.INSTANCE.handleExposure($event);
    }

    public static final void sendDspShow(ExposureEvent $event) {
        Intrinsics.checkNotNullParameter($event, "$event");
        BrataZaHelper.INSTANCE.report($event.getPayload().getShowUrl());
    }

    public static final void sendBatch(List cpmEventList, ArrayList dspEventList) {
        Intrinsics.checkNotNullParameter(cpmEventList, "$cpmEventList");
        Intrinsics.checkNotNullParameter(dspEventList, "$dspEventList");
        // CPM events go as one set, so entries equal by ExposureEvent equality collapse first.
        // Each DSP event is reported separately by its show URL.
        if (!cpmEventList.isEmpty()) {
            WGameSubjectCPMListReportHelper.INSTANCE.handleExposureSet(CollectionsKt.toSet(cpmEventList));
        }
        if (!dspEventList.isEmpty()) {
            Iterator iterator = dspEventList.iterator();
            while (iterator.hasNext()) {
                ExposureEvent event = (ExposureEvent) iterator.next();
                BrataZaHelper.INSTANCE.report(event.getPayload().getShowUrl());
            }
        }
    }

    public final GameCollectionPlayerCreationAdapter buildParams(ExposureEvent event) {
        String fixBrackets;
        // The record timestamp is the build time. The event's own time is written separately as
        // real_millisecond.
        GameCollectionPlayerCreationAdapter eventParams = new GameCollectionPlayerCreationAdapter(System.currentTimeMillis());
        eventParams.put("__id", event.getId());
        eventParams.put("payload", instance.getGson().toJson(event.getPayload()));
        eventParams.put("event", event.getEvent().toString());
        String json = instance.getGson().toJson(event.getSource());
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        // Doubled brackets are collapsed in the source JSON before it is stored.
        eventParams.put("source", instance.fixBrackets(json));
        eventParams.put("meta", instance.getGson().toJson(event.getMeta()));
        eventParams.put("real_millisecond", String.valueOf(event.getTimeInMillisecond()));
        String empty = "";
        if (event.getETrace() != null) {
            String json2 = instance.getGson().toJson(event.getETrace());
            Intrinsics.checkNotNullExpressionValue(json2, "toJson(...)");
            fixBrackets = instance.fixBrackets(json2);
        } else {
            // A null trace is written as an empty string, while an empty trace list serializes to
            // "[]".
            fixBrackets = empty;
        }
        eventParams.put("e-traces", fixBrackets);
        return eventParams;
    }

    @NotNull
    public final String fixBrackets(@NotNull String jsonWithMultipleBracket) {
        Intrinsics.checkNotNullParameter(jsonWithMultipleBracket, "jsonWithMultipleBracket");
        // Makes one left-to-right pass per pattern and is case-sensitive. For example, "[[1],[2]]"
        // becomes "[1],[2]]" and then "[1],[2]". Longer runs shrink only once, so "[[[" becomes
        // "[[".
        String p02 = kotlin.text.StringsKt.replace(jsonWithMultipleBracket, "[[", "[", false);
        return kotlin.text.StringsKt.replace(p02, "]]", "]", false);
    }
}
