/*
 * Queues mini-game exposures and clicks in static lazily created sets and reports them in batches
 * to a CPM API. An exposure with a recommend id becomes an entry map in exposureMaps, and its id
 * enters recommendIds. An exposure without an id first fetches one through
 * requestRecommendIdAndReportExposure, while clicks on it wait in pendingExposures. reportClicks
 * sends only clicks whose id is absent from recommendIds, and ReportedRecommendIdsRemover clears
 * ids once their exposure report succeeds, so a click is sent after its exposure. Inserts and
 * reports run on the IO executor.
 */
package wechat.minigame.report;

import android.annotation.SuppressLint;

import com.gh.gamecenter.common.entity.ExposureEntity;
import com.gh.gamecenter.common.exposure.meta.Meta;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.retrofit.RetrofitManager;

import device.DeviceInfo;
import com.gh.common.exposure.meta.MetaUtil;

import core.AppExecutors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import app.tracking.EnvHelper;
import app.tracking.ExtensionsKt;
import collect.BoundedSet;

public final class WGameSubjectCPMListReportHelper {
    /**
     * Click records waiting to be sent; each one is read through getClickRecords.
     */
    @NotNull
    public static final Lazy clickRecords$delegate;
    /**
     * Exposure entry maps waiting to be sent. The set object itself is the lock for adding,
     * copying and clearing.
     */
    @NotNull
    public static final Lazy exposureMaps$delegate;

    @NotNull
    public static final WGameSubjectCPMListReportHelper INSTANCE = new WGameSubjectCPMListReportHelper();

    /**
     * Clicks whose exposure still lacks a recommend id, tied to the ExposureEvent object by
     * identity.
     */
    @NotNull
    public static final Lazy pendingExposures$delegate;
    /**
     * Ids already queued for exposure; recordExposure skips an exposure whose id is still in here.
     */
    @NotNull
    public static final Lazy recentRecommendIds$delegate;
    /**
     * Ids whose exposure is queued but not yet reported successfully; a click with one of these
     * ids is held back.
     */
    @NotNull
    public static final Lazy recommendIds$delegate;

    /**
     * One click to report. reportClicks maps its fields to the keys appID, operateTime,
     * recommendID, posCard and posInCard.
     */
    public static final class ClickRecord {

        @NotNull
        public final String appId;
        public final long operateTime;

        @NotNull
        public final String gameName;

        @NotNull
        public final String recommendId;
        public final int posCard;
        public final int posInCard;

        public ClickRecord() {
            // Mask 63 sets all six bits, so every field takes its default: empty strings and
            // zeros.
            this(null, null, 0L, null, 0, 0, 63, null);
        }

        @NotNull
        public final String getAppId() {
            return this.appId;
        }

        public final long getOperateTime() {
            return this.operateTime;
        }

        @NotNull
        public final String getRecommendId() {
            return this.recommendId;
        }

        public final int getPosCard() {
            return this.posCard;
        }

        public final int getPosInCard() {
            return this.posInCard;
        }

        public ClickRecord(@NotNull String appId, @NotNull String gameName, long operateTime, @NotNull String recommendId, int posCard, int posInCard) {
            this.appId = appId;
            this.gameName = gameName;
            this.operateTime = operateTime;
            this.recommendId = recommendId;
            this.posCard = posCard;
            this.posInCard = posInCard;
        }

        @NotNull
        public final String getGameName() {
            return this.gameName;
        }

        /**
         * Kotlin default-argument bridge: each set bit of mask, from 1 for appId up to 32 for
         * posInCard, replaces that argument with its default. For example, mask 8 replaces only
         * recommendId, with the empty string.
         */
        public ClickRecord(String appId, String gameName, long operateTime, String recommendId, int posCard, int posInCard, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : appId, (mask & 2) != 0 ? "" : gameName, (mask & 4) != 0 ? 0L : operateTime, (mask & 8) != 0 ? "" : recommendId, (mask & 16) != 0 ? 0 : posCard, (mask & 32) != 0 ? 0 : posInCard);
        }
    }

    /**
     * A click waiting for its exposure's recommend id. RecommendIdRequestHandler turns it into a
     * ClickRecord with timeMillis as the operateTime.
     */
    public static final class PendingExposure {

        @NotNull
        public final ExposureEvent exposure;
        public final long timeMillis;

        public PendingExposure(long timeMillis, @NotNull ExposureEvent exposure) {
            this.timeMillis = timeMillis;
            this.exposure = exposure;
        }

        @NotNull
        public final ExposureEvent getExposure() {
            return this.exposure;
        }

        public final long getTimeMillis() {
            return this.timeMillis;
        }
    }

    /**
     * Chooses the endpoint in sendReport. Only EXPOSURE releases held clicks after a success.
     */
    public enum ReportType {
        EXPOSURE,
        CLICK
    }

    /**
     * Default-argument bridge for recordGameExposure. When bit 2 of mask is set, exposureTime
     * becomes the current time in whole seconds; for example, 12345678 ms gives 12345.
     */
    public static void recordGameExposure$default(WGameSubjectCPMListReportHelper helper, GameEntity gameEntity, long exposureTime, int mask, Object marker) {
        if ((mask & 2) != 0) {
            exposureTime = System.currentTimeMillis() / 1000;
        }
        helper.recordGameExposure(gameEntity, exposureTime);
    }

    private WGameSubjectCPMListReportHelper() {
    }

    static {
        // Each set is built by its factory on first access, so no set exists until its getter is
        // called.
        clickRecords$delegate = LazyKt.lazy(ClickRecordSetFactory.INSTANCE);
        exposureMaps$delegate = LazyKt.lazy(ExposureMapSetFactory.INSTANCE);
        recommendIds$delegate = LazyKt.lazy(RecommendIdSetFactory.INSTANCE);
        recentRecommendIds$delegate = LazyKt.lazy(RecentRecommendIdsFactory.INSTANCE);
        pendingExposures$delegate = LazyKt.lazy(PendingExposureSetFactory.INSTANCE);
    }

    /**
     * These static entry points let the handler classes reach the singleton; each one only
     * forwards to the instance method.
     */
    public static final void triggerClickReport(WGameSubjectCPMListReportHelper helper) {
        helper.scheduleClickReport();
    }

    public static final HashSet<String> recommendIdsOf(WGameSubjectCPMListReportHelper helper) {
        return helper.getRecommendIds();
    }

    public static final HashSet<PendingExposure> pendingExposuresOf(WGameSubjectCPMListReportHelper helper) {
        return helper.getPendingExposures();
    }

    public static final void addClickRecord(WGameSubjectCPMListReportHelper helper, String miniAppUid, String gameName, long operateTime, String recommendId) {
        helper.addClickRecordAsync(miniAppUid, gameName, operateTime, recommendId);
    }

    public static final void recordExposureFor(WGameSubjectCPMListReportHelper helper, ExposureEvent exposureEvent) {
        helper.recordExposure(exposureEvent);
    }

    /**
     * The lazy value is the same set on every call, so all callers share and change one set.
     */
    public final HashSet<ClickRecord> getClickRecords() {
        return (HashSet) clickRecords$delegate.getValue();
    }

    public final BoundedSet<String> getRecentRecommendIds() {
        return (BoundedSet) recentRecommendIds$delegate.getValue();
    }

    public final HashSet<String> getRecommendIds() {
        return (HashSet) recommendIds$delegate.getValue();
    }

    public final HashSet<Map<String, Object>> getExposureMaps() {
        return (HashSet) exposureMaps$delegate.getValue();
    }

    public final HashSet<PendingExposure> getPendingExposures() {
        return (HashSet) pendingExposures$delegate.getValue();
    }

    /**
     * Records a click on a game. The id comes from the entity, or from its exposure payload if the
     * entity id is empty. A non-empty id becomes a click record at once. A payload id that is
     * empty parks the click in pendingExposures. A missing exposure, a null payload or a null
     * payload id drops the click.
     */
    public final void recordGameExposure(@NotNull GameEntity gameEntity, long exposureTime) {
        String recommendId = gameEntity.getMiniGameRecommendId();
        if (recommendId.length() == 0) {
            ExposureEvent exposureEvent = gameEntity.getExposureEvent();
            if (exposureEvent != null) {
                ExposureEntity payload = exposureEvent.getPayload();
                recommendId = payload != null ? payload.getMiniGameRecommendId() : null;
            } else {
                recommendId = null;
            }
        }
        if (recommendId == null) {
            return;
        }
        // An empty id can reach this point only from the payload, because a non-empty entity id
        // skips the fallback.
        if (recommendId.length() > 0) {
            String miniGameUid = gameEntity.getMiniGameUid();
            String gameName = gameEntity.getName();
            // This path stamps the click with the current time in seconds; exposureTime is used
            // only for the pending path below.
            addClickRecordAsync(miniGameUid, gameName == null ? "" : gameName, System.currentTimeMillis() / 1000, recommendId);
            return;
        }
        // Without a recommend id the click waits until one has been fetched for its exposure
        ExposureEvent exposureEvent = gameEntity.getExposureEvent();
        if (exposureEvent == null) {
            return;
        }
        // The pending entry stays until RecommendIdRequestHandler or ExposureErrorHandler removes
        // it by event identity.
        getPendingExposures().add(new PendingExposure(exposureTime, exposureEvent));
    }

    /**
     * Moves the insert onto the IO executor; saveClickRecord then schedules a click report.
     */
    public final void addClickRecordAsync(final String miniAppUid, final String gameName, final long operateTime, final String recommendId) {
        AppExecutors.ioExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                WGameSubjectCPMListReportHelper.saveClickRecord(miniAppUid, gameName, operateTime, recommendId);
            }
        });
    }

    /**
     * Card positions are always 0 for saved clicks.
     */
    public static final void saveClickRecord(String miniAppUid, String gameName, long operateTime, String recommendId) {
        WGameSubjectCPMListReportHelper helper = INSTANCE;
        helper.getClickRecords().add(new ClickRecord(miniAppUid, gameName, operateTime, recommendId, 0, 0));
        // The result is not used; reportClicks decides which clicks are sent
        helper.getRecommendIds().contains(recommendId);
        // Each saved click triggers a report attempt. Clicks whose id is still in recommendIds
        // stay in the set for a later attempt.
        helper.scheduleClickReport();
    }

    /**
     * Passes each exposure in the set through handleExposure on the singleton.
     */
    public final void handleExposureSet(@NotNull Set<ExposureEvent> exposureSet) {
        for (ExposureEvent exposureEvent : exposureSet) {
            INSTANCE.handleExposure(exposureEvent);
        }
    }

    /**
     * A null payload id ignores the exposure, an empty id fetches one first, and any other id
     * queues the exposure directly.
     */
    public final void handleExposure(@NotNull ExposureEvent exposure) {
        String miniGameRecommendId = exposure.getPayload().getMiniGameRecommendId();
        if (miniGameRecommendId == null) {
            return;
        }
        // The 1/0 expression only tests for an empty string.
        if ((miniGameRecommendId.length() == 0 ? 1 : 0) != 0) {
            requestRecommendIdAndReportExposure(exposure);
        } else {
            recordExposure(exposure);
        }
    }

    public final void recordExposure(ExposureEvent exposureEvent) {
        String miniGameRecommendId = exposureEvent.getPayload().getMiniGameRecommendId();
        if (miniGameRecommendId == null) {
            return;
        }
        exposureEvent.getPayload().getGameName();
        // Dedup: an id still held in recentRecommendIds adds no entry, so repeated exposures with
        // one id give one entry.
        if (getRecentRecommendIds().contains(miniGameRecommendId)) {
            return;
        }
        HashSet<Map<String, Object>> exposureMaps = getExposureMaps();
        Pair[] reportPairs = new Pair[5];
        String miniGameUid = exposureEvent.getPayload().getMiniGameUid();
        reportPairs[0] = TuplesKt.to("appID", miniGameUid == null ? "" : miniGameUid);
        // operateTime is in whole seconds; for example, 5999 ms becomes 5.
        reportPairs[1] = TuplesKt.to("operateTime", Long.valueOf(exposureEvent.getTimeInMillisecond() / 1000));
        reportPairs[2] = TuplesKt.to("recommendID", miniGameRecommendId);
        reportPairs[3] = TuplesKt.to("posCard", 0);
        reportPairs[4] = TuplesKt.to("posInCard", 0);
        // This takes the same lock as reportExposures, so an add cannot land between its copy and
        // clear and be lost.
        synchronized (exposureMaps) {
            exposureMaps.add(MapsKt.mutableMapOf(reportPairs));
        }
        // The id stays here, holding back clicks that carry it, until ReportedRecommendIdsRemover
        // removes it after a successful report.
        getRecommendIds().add(miniGameRecommendId);
        getRecentRecommendIds().add(miniGameRecommendId);
        // Every queued exposure schedules a run; a run that finds the set already emptied returns
        // early.
        scheduleExposureReport();
    }

    /**
     * Looks up the recommend id for the exposure's single app id and hands the result to
     * RecommendIdRequestHandler, or a failure to ExposureErrorHandler.
     */
    @SuppressLint({"CheckResult"})
    public final void requestRecommendIdAndReportExposure(final ExposureEvent exposureEvent) {
        String miniGameUid = exposureEvent.getPayload().getMiniGameUid();
        // A null uid throws here, before any request is made.
        Intrinsics.checkNotNull(miniGameUid);
        Meta meta = DeviceInfo.getMeta();
        Pair[] requestPairs = new Pair[2];
        Pair[] headPairs = new Pair[6];
        // The header is built from device info, with null strings sent as empty; sendReport builds
        // the same header.
        headPairs[0] = TuplesKt.to("busiAppid", EnvHelper.getSecondaryHost());
        String oaid = meta.getOaid();
        if (oaid == null) {
            oaid = "";
        }
        headPairs[1] = TuplesKt.to("oaid", oaid);
        String manufacturer = meta.getManufacturer();
        if (manufacturer == null) {
            manufacturer = "";
        }
        headPairs[2] = TuplesKt.to("manufacturer", manufacturer);
        String model = meta.getModel();
        if (model == null) {
            model = "";
        }
        headPairs[3] = TuplesKt.to("mode", model);
        headPairs[4] = TuplesKt.to("androidId", DeviceInfo.getAndroidId());
        headPairs[5] = TuplesKt.to("imei", MetaUtil.INSTANCE.getImei());
        requestPairs[0] = TuplesKt.to("head", MapsKt.mutableMapOf(headPairs));
        requestPairs[1] = TuplesKt.to("body", MapsKt.mapOf(TuplesKt.to("appIDList", CollectionsKt.listOf(miniGameUid))));
        Map requestBody = MapsKt.mutableMapOf(requestPairs);
        Single gameInfoList = RetrofitManager.Companion.getInstance().getWGameCPMApiService().getGameInfoList(ExtensionsKt.toJsonBody(requestBody));
        Function1 onSuccess = new RecommendIdRequestHandler(exposureEvent);
        Function1 onError = new ExposureErrorHandler(exposureEvent);
        // The Disposable is not kept and no scheduler is set, so the callbacks run on whatever
        // thread the Single emits on.
        gameInfoList.subscribe(o -> onSuccess.invoke(o), o -> onError.invoke(o));
    }

    /**
     * Runs reportClicks on the IO executor instead of the calling thread.
     */
    @SuppressLint({"CheckResult"})
    public final void scheduleClickReport() {
        AppExecutors.ioExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                WGameSubjectCPMListReportHelper.reportClicks();
            }
        });
    }

    /**
     * Runs reportExposures on the IO executor, so the batch is copied off the calling thread.
     */
    @SuppressLint({"CheckResult"})
    public final void scheduleExposureReport() {
        AppExecutors.ioExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                WGameSubjectCPMListReportHelper.reportExposures();
            }
        });
    }

    /**
     * Sends every click whose id is not in recommendIds, then removes those clicks from the set.
     */
    public static final void reportClicks() {
        List<ClickRecord> recordsToReport = new ArrayList<>();
        for (ClickRecord clickRecord : INSTANCE.getClickRecords()) {
            // A click is held back while the exposure with its recommend id has not been reported
            if (!INSTANCE.getRecommendIds().contains(clickRecord.getRecommendId())) {
                recordsToReport.add(clickRecord);
            }
        }
        WGameSubjectCPMListReportHelper helper = INSTANCE;
        // Capacity hint: the list size, or 10 for an iterable of unknown size.
        ArrayList<Map> clickMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recordsToReport, 10));
        for (ClickRecord clickRecord : recordsToReport) {
            // Each record becomes an entry with the same five keys that exposure entries use.
            clickMaps.add(MapsKt.mutableMapOf(TuplesKt.to("appID", clickRecord.getAppId()), TuplesKt.to("operateTime", Long.valueOf(clickRecord.getOperateTime())), TuplesKt.to("recommendID", clickRecord.getRecommendId()), TuplesKt.to("posCard", Integer.valueOf(clickRecord.getPosCard())), TuplesKt.to("posInCard", Integer.valueOf(clickRecord.getPosInCard()))));
        }
        // sendReport returns at once if no click is ready.
        helper.sendReport((List) clickMaps, ReportType.CLICK);
        // Removal runs once sendReport has subscribed and does not wait for the response.
        INSTANCE.getClickRecords().removeAll(CollectionsKt.toSet(recordsToReport));
    }

    /**
     * Returns early on an empty set. The set is copied and cleared together before the send
     * starts, so exposures added later go in the next batch.
     */
    public static final void reportExposures() {
        WGameSubjectCPMListReportHelper helper = INSTANCE;
        List<Map<String, Object>> exposures;
        synchronized (helper.getExposureMaps()) {
            if (helper.getExposureMaps().isEmpty()) {
                return;
            }
            exposures = CollectionsKt.toList(helper.getExposureMaps());
            helper.getExposureMaps().clear();
        }
        // The send happens outside the lock, so new exposures can be queued while the request
        // runs.
        helper.sendReport(exposures, ReportType.EXPOSURE);
    }

    /**
     * Wraps the entries in a head and body request, picks the exposure or click endpoint, and
     * subscribes ClickReportCallback.
     */
    @SuppressLint({"CheckResult"})
    public final void sendReport(List<? extends Map<String, ? extends Object>> list, final ReportType reportType) {
        // An empty list sends nothing, which covers a reportClicks run where every click is held
        // back.
        if (list.isEmpty()) {
            return;
        }
        Meta meta = DeviceInfo.getMeta();
        Pair[] requestPairs = new Pair[2];
        Pair[] headPairs = new Pair[6];
        headPairs[0] = TuplesKt.to("busiAppid", EnvHelper.getSecondaryHost());
        String oaid = meta.getOaid();
        if (oaid == null) {
            oaid = "";
        }
        headPairs[1] = TuplesKt.to("oaid", oaid);
        String manufacturer = meta.getManufacturer();
        if (manufacturer == null) {
            manufacturer = "";
        }
        headPairs[2] = TuplesKt.to("manufacturer", manufacturer);
        String model = meta.getModel();
        if (model == null) {
            model = "";
        }
        headPairs[3] = TuplesKt.to("mode", model);
        headPairs[4] = TuplesKt.to("androidId", DeviceInfo.getAndroidId());
        headPairs[5] = TuplesKt.to("imei", MetaUtil.INSTANCE.getImei());
        requestPairs[0] = TuplesKt.to("head", MapsKt.mutableMapOf(headPairs));
        // body.appList carries the entry maps unchanged.
        requestPairs[1] = TuplesKt.to("body", MapsKt.mapOf(TuplesKt.to("appList", list)));
        Map requestBody = MapsKt.mutableMapOf(requestPairs);
        Single request;
        // For exposures, doOnSuccess releases the held click ids before the subscriber's onSuccess
        // runs.
        if (reportType == ReportType.EXPOSURE) {
            Single reportExposure = RetrofitManager.Companion.getInstance().getWGameCPMApiService().reportExposure(ExtensionsKt.toJsonBody(requestBody));
            Function1 onReported = new ReportedRecommendIdsRemover(list);
            request = reportExposure.doOnSuccess(o -> onReported.invoke(o));
        } else {
            request = RetrofitManager.Companion.getInstance().getWGameCPMApiService().reportClick(ExtensionsKt.toJsonBody(requestBody));
        }
        // The request runs on the RxJava IO scheduler, and the callback runs on the Android main
        // thread.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ClickReportCallback(reportType, list));
    }
}
