/*
 * Asks the server which branch of a diverter applies, and reports a shown branch at most once per
 * non-empty diverter id. loadDiverter builds request params from the Diverter subtype and calls
 * the api on the io scheduler with a 1000 ms timeout. It hands either the DiverterWrapper or the
 * exception to the caller's callbacks, and also logs a timeout on its own. showDiverter reports
 * browsing to SensorsBridge and EventLogUtils, posts the module visit through reportModule, and
 * records the id in shownDiverterIds. All state is static, so that set lasts for the process and
 * is shared by every caller.
 */
package app.analytics;

import android.annotation.SuppressLint;

import apiservice.ApiService2;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.DiverterData;
import com.gh.gamecenter.entity.DiverterWrapper;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.utils.SharedPrefsHelper;
import app.utils.TimeUtils;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Holds no instance state: INSTANCE, api and shownDiverterIds are all assigned once in the static
 * initializer.
 */
public final class DiverterHelper {
    @NotNull
    public static final String TAG = "DiverterHelper";

    @NotNull
    public static final DiverterHelper INSTANCE;
    public static final long DEFAULT_TIMEOUT_MS = 1000;

    /**
     * Both the diverter query in loadDiverter and the visit-time post in reportModule go through
     * this single service.
     */
    public static final ApiService2 api;
    // Ids of diverters already reported, so each one is reported only once
    @NotNull
    public static final HashSet<String> shownDiverterIds;

    /**
     * Base of the three request kinds. type is sent as the request's type argument, and id is the
     * key showDiverter uses to report only once. An empty id is never added to shownDiverterIds,
     * so a diverter with an empty id is reported every time it is shown.
     */
    public abstract static class Diverter {

        @NotNull
        public final String type;

        @NotNull
        public final String id;

        @NotNull
        public final String getId() {
            return this.id;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }

        public Diverter(String type, String id) {
            this.type = type;
            this.id = id;
        }

        /**
         * Delegates straight to the two-argument constructor; the marker argument is ignored.
         */
        public Diverter(String type, String id, DefaultConstructorMarker $constructor_marker) {
            this(type, id);
        }

        /**
         * Bottom-tab request with type "bottom_tab", where the tab id is also the dedup id;
         * loadDiverter sends no extra params for this subtype.
         */
        public static final class BottomTabDiverter extends Diverter {

            @NotNull
            public final String bottomTabId;

            @NotNull
            public final String getBottomTabId() {
                return this.bottomTabId;
            }

            public BottomTabDiverter(@NotNull String bottomTabId) {
                super("bottom_tab", bottomTabId, null);
                this.bottomTabId = bottomTabId;
            }

            /**
             * Bit 1 of mask set means bottomTabId was omitted and becomes "". For example, mask = 1
             * gives an empty id.
             */
            public BottomTabDiverter(String bottomTabId, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? "" : bottomTabId);
            }

            /**
             * Goes through the mask constructor with mask 1, so the id is "" and showDiverter
             * never records it.
             */
            public BottomTabDiverter() {
                this(null, 1, null);
            }

            /**
             * Bit 1 of mask keeps the current bottomTabId instead of the passed one.
             */
            public static BottomTabDiverter copyWithDefaults(BottomTabDiverter bottomTabDiverter, String bottomTabId, int mask, Object marker) {
                if ((mask & 1) != 0) {
                    bottomTabId = bottomTabDiverter.bottomTabId;
                }
                return bottomTabDiverter.copy(bottomTabId);
            }

            /**
             * Returns bottomTabId, the first property, for positional destructuring.
             */
            @NotNull
            public final String component1() {
                return this.bottomTabId;
            }

            @NotNull
            public final BottomTabDiverter copy(@NotNull String bottomTabId) {
                return new BottomTabDiverter(bottomTabId);
            }

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof BottomTabDiverter)) {
                    return false;
                }
                BottomTabDiverter bottomTabDiverter = (BottomTabDiverter) other;
                return !Intrinsics.areEqual(this.bottomTabId, bottomTabDiverter.bottomTabId) ? false : true;
            }

            @Override
            public int hashCode() {
                return this.bottomTabId.hashCode();
            }

            @Override
            @NotNull
            public String toString() {
                return "BottomTab(bottomTabId=" + this.bottomTabId + ")";
            }
        }

        /**
         * Multi-tab navigation request with type "multi_tab_nav". The request sends multiTabNavId,
         * but the link id is the dedup id. Two navs that share a link id are therefore reported
         * only once between them.
         */
        public static final class MultiTabNavDiverter extends Diverter {

            @NotNull
            public final String multiTabNavId;

            @NotNull
            public final String linkMultiTabNavId;

            @NotNull
            public final String getMultiTabNavId() {
                return this.multiTabNavId;
            }

            @NotNull
            public final String getLinkMultiTabNavId() {
                return this.linkMultiTabNavId;
            }

            public MultiTabNavDiverter(@NotNull String multiTabNavId, @NotNull String linkMultiTabNavId) {
                super("multi_tab_nav", linkMultiTabNavId, null);
                this.multiTabNavId = multiTabNavId;
                this.linkMultiTabNavId = linkMultiTabNavId;
            }

            public MultiTabNavDiverter(String multiTabNavId, String linkMultiTabNavId, int mask, DefaultConstructorMarker marker) {
                // Bit 2 of mask set means the link id becomes "", which leaves the id empty and
                // unrecorded.
                this(multiTabNavId, (mask & 2) != 0 ? "" : linkMultiTabNavId);
            }

            /**
             * Bit 1 keeps multiTabNavId and bit 2 keeps linkMultiTabNavId. For example, mask = 3
             * returns an equal copy.
             */
            public static MultiTabNavDiverter copyWithDefaults(MultiTabNavDiverter multiTabNavDiverter, String multiTabNavId, String linkMultiTabNavId, int mask, Object marker) {
                if ((mask & 1) != 0) {
                    multiTabNavId = multiTabNavDiverter.multiTabNavId;
                }
                if ((mask & 2) != 0) {
                    linkMultiTabNavId = multiTabNavDiverter.linkMultiTabNavId;
                }
                return multiTabNavDiverter.copy(multiTabNavId, linkMultiTabNavId);
            }

            @NotNull
            public final String component1() {
                return this.multiTabNavId;
            }

            @NotNull
            public final String component2() {
                return this.linkMultiTabNavId;
            }

            @NotNull
            public final MultiTabNavDiverter copy(@NotNull String multiTabNavId, @NotNull String linkMultiTabNavId) {
                return new MultiTabNavDiverter(multiTabNavId, linkMultiTabNavId);
            }

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof MultiTabNavDiverter)) {
                    return false;
                }
                MultiTabNavDiverter multiTabNavDiverter = (MultiTabNavDiverter) other;
                return !Intrinsics.areEqual(this.multiTabNavId, multiTabNavDiverter.multiTabNavId) ? false : !Intrinsics.areEqual(this.linkMultiTabNavId, multiTabNavDiverter.linkMultiTabNavId) ? false : true;
            }

            @Override
            public int hashCode() {
                // Combines both ids the same way equals compares them; for ids "a" and "b" (hash
                // codes 97 and 98) this gives 97 * 31 + 98 = 3105.
                return (this.multiTabNavId.hashCode() * 31) + this.linkMultiTabNavId.hashCode();
            }

            @Override
            @NotNull
            public String toString() {
                return "MultiTabNav(multiTabNavId=" + this.multiTabNavId + ", linkMultiTabNavId=" + this.linkMultiTabNavId + ")";
            }
        }


        /**
         * Universal jump-link request with type "diverter"; diverterId and moduleId go into the
         * request params rather than serving as the dedup id.
         */
        public static final class UniversalJumpLinkDiverter extends Diverter {
            @NotNull
            public final String diverterId;

            @NotNull
            public final String moduleId;

            @NotNull
            public final String getDiverterId() {
                return this.diverterId;
            }

            @NotNull
            public final String getModuleId() {
                return this.moduleId;
            }

            public UniversalJumpLinkDiverter(@NotNull String diverterId, @NotNull String moduleId) {
                // The base id is always "", so showDiverter never records this subtype and reports
                // it on every call.
                super("diverter", "", null);
                this.diverterId = diverterId;
                this.moduleId = moduleId;
            }

            /**
             * Bit 1 keeps diverterId and bit 2 keeps moduleId; with mask = 2 the copy takes the
             * passed diverterId and the current moduleId.
             */
            public static UniversalJumpLinkDiverter copyWithDefaults(UniversalJumpLinkDiverter universalJumpLinkDiverter, String diverterId, String moduleId, int mask, Object marker) {
                if ((mask & 1) != 0) {
                    diverterId = universalJumpLinkDiverter.diverterId;
                }
                if ((mask & 2) != 0) {
                    moduleId = universalJumpLinkDiverter.moduleId;
                }
                return universalJumpLinkDiverter.copy(diverterId, moduleId);
            }

            @NotNull
            public final String component1() {
                return this.diverterId;
            }

            @NotNull
            public final String component2() {
                return this.moduleId;
            }

            @NotNull
            public final UniversalJumpLinkDiverter copy(@NotNull String diverterId, @NotNull String moduleId) {
                return new UniversalJumpLinkDiverter(diverterId, moduleId);
            }

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof UniversalJumpLinkDiverter)) {
                    return false;
                }
                UniversalJumpLinkDiverter universalJumpLinkDiverter = (UniversalJumpLinkDiverter) other;
                return !Intrinsics.areEqual(this.diverterId, universalJumpLinkDiverter.diverterId) ? false : !Intrinsics.areEqual(this.moduleId, universalJumpLinkDiverter.moduleId) ? false : true;
            }

            @Override
            public int hashCode() {
                return (this.diverterId.hashCode() * 31) + this.moduleId.hashCode();
            }

            @Override
            @NotNull
            public String toString() {
                return "UniversalJumpLink(diverterId=" + this.diverterId + ", moduleId=" + this.moduleId + ")";
            }
        }

    }

    static {
        // Runs once at class load, so the first use of any static member creates the empty set and
        // fetches api from RetrofitManager.
        DiverterHelper diverterHelper = new DiverterHelper();
        INSTANCE = diverterHelper;
        shownDiverterIds = new HashSet<>();
        api = RetrofitManager.getInstance().getNewApi();
    }

    /**
     * Bit 4 of mask replaces list with null before delegating, and other bits are ignored; mask =
     * 4 therefore loads with no exposure sources.
     */
    public static void loadDiverterWithDefaults(DiverterHelper diverterHelper, Diverter diverter, String source, List<ExposureSource> list, Function1 doOnSuccess, Function1 doOnFailure, int mask, Object marker) {
        if ((mask & 4) != 0) {
            list = null;
        }
        diverterHelper.loadDiverter(diverter, source, list, doOnSuccess, doOnFailure);
    }

    @SuppressLint({"CheckResult"})
    public final void loadDiverter(@NotNull final Diverter diverter, @NotNull final String source, @Nullable final List<ExposureSource> list, @NotNull final Function1<? super DiverterWrapper, Unit> doOnSuccess, @NotNull final Function1<? super Exception, Unit> doOnFailure) {
        // The stored first-launch time is divided by 1000 before the today check, and the boolean
        // is sent as the string "true" or "false".
        String isNewUser = String.valueOf(TimeUtils.INSTANCE.isToday(SharedPrefsHelper.getLong2("brand_new_first_launch_time") / 1000));
        // Params depend on the subtype. MultiTabNav sends only multi_tab_nav_id, UniversalJumpLink
        // sends diverter_id and module_id, and BottomTab or any other subtype sends an empty map.
        Map params = diverter instanceof Diverter.MultiTabNavDiverter ? kotlin.collections.MapsKt.mapOf(TuplesKt.to("multi_tab_nav_id", ((Diverter.MultiTabNavDiverter) diverter).getMultiTabNavId())) : diverter instanceof Diverter.UniversalJumpLinkDiverter ? kotlin.collections.MapsKt.mutableMapOf(TuplesKt.to("diverter_id", ((Diverter.UniversalJumpLinkDiverter) diverter).getDiverterId()), TuplesKt.to("module_id", ((Diverter.UniversalJumpLinkDiverter) diverter).getModuleId())) : kotlin.collections.MapsKt.emptyMap();
        // Fails with a TimeoutException if no result arrives within 1000 ms. No observeOn follows
        // in this chain, so it does not move the callbacks to the main thread.
        api.getDiverter(isNewUser, diverter.getType(), params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).timeout(1000, TimeUnit.MILLISECONDS).subscribe(new BiResponse<DiverterWrapper>() {
            @Override // com.gh.gamecenter.common.retrofit.BiResponse
            public void onSuccess(@NotNull DiverterWrapper data) {
                doOnSuccess.invoke(data);
            }

            @Override // com.gh.gamecenter.common.retrofit.BiResponse
            public void onFailure(@NotNull Exception exception) throws IOException {
                // Base handling runs first, then the caller's callback. Only a timeout is also
                // reported to SensorsBridge and EventLogUtils, with empty name and id fields and a
                // fixed reason text, because no diverter data is available at this point.
                super.onFailure(exception);
                doOnFailure.invoke(exception);
                if (exception instanceof TimeoutException) {
                    SensorsBridge.INSTANCE.reportFailBypass(source, "", "", "分流判断超时", list);
                    EventLogUtils.INSTANCE.logBypassDefeatEvent(source, "", "", "分流判断超时");
                }
            }
        });
    }

    /**
     * Bit 16 of mask replaces list with null and other bits are ignored, so mask = 16 shows the
     * diverter with no exposure sources.
     */
    public static void showDiverterWithDefaults(DiverterHelper diverterHelper, Diverter diverter, String moduleId, DiverterData diverterData, String source, List<ExposureSource> list, int mask, Object marker) {
        if ((mask & 16) != 0) {
            list = null;
        }
        diverterHelper.showDiverter(diverter, moduleId, diverterData, source, list);
    }

    public final void showDiverter(@NotNull Diverter diverter, @NotNull String moduleId, @NotNull DiverterData diverterData, @NotNull String source, @Nullable List<ExposureSource> list) {
        // Empty ids are never added, so a diverter whose id is "" passes this check every time.
        if (shownDiverterIds.contains(diverter.getId())) {
            return;
        }
        // All branch fields come from diverterData; the Diverter contributes only the dedup id
        // here and the request type in reportModule.
        SensorsBridge.INSTANCE.trackBypassBrowsing(source, diverterData.getDiverterName(), diverterData.getDiverterId(), diverterData.getBranchId(), diverterData.getBranchName(), diverterData.getInprocessTime(), diverterData.getBypassVisitTime(), diverterData.getLinkType(), diverterData.getLinkId(), diverterData.getLinkText(), diverterData.getBypassStatus(), list);
        EventLogUtils.INSTANCE.logBypassBranchEvent(source, diverterData.getDiverterName(), diverterData.getDiverterId(), diverterData.getBranchId(), diverterData.getBranchName(), diverterData.getInprocessTime(), diverterData.getBypassVisitTime(), diverterData.getLinkType(), diverterData.getLinkId(), diverterData.getLinkText(), diverterData.getBypassStatus());
        // Posts the visit with the server's diverter id from diverterData, not with the Diverter's
        // own id.
        reportModule(diverter, moduleId, diverterData.getDiverterId());
        // The id is recorded only after the reports and the post have been started. If one of them
        // throws, the id stays unrecorded and a later call reports again.
        if (diverter.getId().length() > 0) {
            shownDiverterIds.add(diverter.getId());
        }
    }

    @SuppressLint({"CheckResult"})
    public final void reportModule(Diverter diverter, String moduleId, String diverterId) {
        Map params = kotlin.collections.MapsKt.mutableMapOf(TuplesKt.to("module_id", moduleId), TuplesKt.to("diverter_id", diverterId));
        io.reactivex.Single request = api.postDiverterVisitTime(diverter.getType(), ExtensionsKt.toRequestBody(params)).compose(ExtensionsKt.singleToMain());
        final NoOpSuccessConsumer noOpSuccessConsumer = NoOpSuccessConsumer.INSTANCE;
        io.reactivex.functions.Consumer consumer = response -> {
            Function1 handler = noOpSuccessConsumer;
            handler.invoke(response);
        };
        final NoOpErrorConsumer noOpErrorConsumer = NoOpErrorConsumer.INSTANCE;
        // Supplying an error consumer keeps a failed post away from RxJava's global error handler,
        // which receives errors from subscriptions made without one.
        request.subscribe(consumer, error -> {
            Function1 handler = noOpErrorConsumer;
            handler.invoke(error);
        });
    }

    /**
     * Success handler whose invoke ignores the response body and returns Unit; one shared instance
     * serves every post.
     */
    static final class NoOpSuccessConsumer extends Lambda<Unit> implements Function1<okhttp3.ResponseBody, Unit> {
        public static final NoOpSuccessConsumer INSTANCE = new NoOpSuccessConsumer();

        NoOpSuccessConsumer() {
            super(1);
        }

        public final void ignore(okhttp3.ResponseBody responseBody) {
        }

        @Override
        public Unit invoke(okhttp3.ResponseBody responseBody) {
            ignore(responseBody);
            return Unit.INSTANCE;
        }
    }

    /**
     * Error handler that ignores the throwable and returns Unit, shared in the same way as the
     * success handler.
     */
    static final class NoOpErrorConsumer extends Lambda<Unit> implements Function1<Throwable, Unit> {
        public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

        NoOpErrorConsumer() {
            super(1);
        }

        public final void ignore(Throwable throwable) {
        }

        @Override
        public Unit invoke(Throwable throwable) {
            ignore(throwable);
            return Unit.INSTANCE;
        }
    }
}
