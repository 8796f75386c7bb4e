/*
 * Requests DSP ad bids and turns them into game entries for topic pages, plus a pass-through
 * column fetch. getDspGames builds a JSON body of device info, count, scene and business id, posts
 * it to the bid API, reports success or failure to DspRequestResultTracker, then filters and
 * converts the bids. getDspGamesSplit calls it once or twice depending on how many allow-list
 * packages are given and pairs the results as (normal, allowed). The $default statics fill omitted
 * arguments from bit masks.
 */
package app.dsp;

import apiservice.ApiService2;
import apiservice.DspApi;

import device.DeviceInfo;
import app.packagefilter.PackageRepository;
import app.tracking.ExtensionsKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.exposure.meta.Meta;
import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.DspEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import brataza.DspRequestResultTracker;
import brataza.ExposureBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * DSP 请求
 */

public final class GameSubjectDSPRemoteDataSource {

    /**
     * Bid endpoint used by getDspGames; set at construction and never reassigned.
     */
    @NotNull
    private final DspApi dspApi;

    /**
     * Service used only for the column lookup in getDspColumn2.
     */
    @NotNull
    private final ApiService2 api;

    public GameSubjectDSPRemoteDataSource(
        @NotNull DspApi dspApi,
        @NotNull ApiService2 api
    ) {
        super();
        this.dspApi = dspApi;
        this.api = api;
    }

    /**
     * Mask bit 1 replaces dspApi and bit 2 replaces api with the RetrofitManager service, so
     * whatever is passed in a slot whose bit is set is ignored.
     */
    public GameSubjectDSPRemoteDataSource(DspApi dspApi, ApiService2 api, int mask, DefaultConstructorMarker marker) {
        this(
            (mask & 1) != 0 ? RetrofitManager.getInstance().getDspApiService() : dspApi,
            (mask & 2) != 0 ? RetrofitManager.getInstance().getNewApi() : api
        );
    }

    /**
     * Mask 3 sets both bits, so both services come from RetrofitManager.
     */
    public GameSubjectDSPRemoteDataSource() {
        this(null, null, 3, null);
    }

    /**
     * 专题获取dsp游戏
     */
    @NotNull
    public final Single<List<GameEntity>> getDspGames(
        @NotNull String scene,
        int count,
        @NotNull String location,
        @Nullable List<String> excludeGames,
        @NotNull String keyWorld,
        @NotNull String adFormat,
        boolean isInsert,
        @NotNull ExposureBundle trackParams
    ) {
        // Null device fields become empty strings so every device key is present in the request
        // body.
        Meta meta = DeviceInfo.getMeta();
        Pair[] requestPairs = new Pair[4];
        Pair[] devicePairs = new Pair[5];
        String oaid = meta.getOaid();
        if (oaid == null) {
            oaid = "";
        }

        devicePairs[0] = TuplesKt.to("oaid", oaid);
        String brand = meta.getManufacturer();
        if (brand == null) {
            brand = "";
        }

        devicePairs[1] = TuplesKt.to("brand", brand);
        String model = meta.getModel();
        if (model == null) {
            model = "";
        }

        devicePairs[2] = TuplesKt.to("model", model);
        devicePairs[3] = TuplesKt.to("osv", DeviceInfo.INSTANCE.getSystemVersion());
        devicePairs[4] = TuplesKt.to("ua", HaloApp.getInstance().getDeviceIdentifier());
        // The five device pairs become a nested map under device; four fixed keys are set before
        // the optional ones.
        requestPairs[0] = TuplesKt.to("device", MapsKt.mutableMapOf(devicePairs));
        requestPairs[1] = TuplesKt.to("count", count);
        // A non-numeric scene falls back to 1, e.g. "12" sends 12 but "home" sends 1; the original
        // string is still used for reporting and conversion.
        Integer intVal = StringsKt.toIntOrNull(scene);
        requestPairs[2] = TuplesKt.to("scene", intVal != null ? intVal.intValue() : 1);
        requestPairs[3] = TuplesKt.to("busid", "YOUR_DSP_BUSINESS_ID");
        Map requestData = MapsKt.mapOf(requestPairs);
        // The keyword is sent as query only for scene exactly "4" and only when not blank, so
        // scene "4" with "  " adds nothing.
        if (!StringsKt.isBlank(keyWorld) && Intrinsics.areEqual(scene, "4")) {
            requestData.put("query", keyWorld);
        }

        // The given package list goes out under allow_list; a null or empty list leaves the key
        // out.
        if (excludeGames != null && !excludeGames.isEmpty()) {
            requestData.put("allow_list", excludeGames);
        }

        // Nothing is sent until the returned Single is subscribed.
        Single fetchWithReportResult = this.dspApi.fetchDspBid(ExtensionsKt.toJsonBody(requestData));
        final Function1 postSuccess = (Function1)(new Function1<DspEntity, Unit>() {
            public final Unit invoke(DspEntity dspEntity) {
                DspRequestResultTracker.INSTANCE.reportSuccess(dspEntity.bidListOrEmpty(), scene, location, trackParams.getExposureSourceList(), com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(trackParams.getKv()));
                return Unit.INSTANCE;
            }
        });
        // Success is reported with the full bid list before the region filter in the mapper runs,
        // so blocked games still appear in the report.
        fetchWithReportResult = fetchWithReportResult.doOnSuccess(dspEntity -> postSuccess.invoke(dspEntity));
        final Function1 postError = (Function1)(new Function1<Throwable, Unit>() {
            public final Unit invoke(Throwable error) {
                DspRequestResultTracker tracker = DspRequestResultTracker.INSTANCE;
                Intrinsics.checkNotNull(error);
                tracker.reportFailure(error, scene, location, trackParams.getExposureSourceList(), com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(trackParams.getKv()));
                return Unit.INSTANCE;
            }
        });
        // After the failure is reported the error still propagates to the subscriber.
        fetchWithReportResult = fetchWithReportResult.doOnError(error -> postError.invoke(error));
        final Function1 mapper = (Function1)(new Function1<DspEntity, List<? extends GameEntity>>() {
            @NotNull
            public final List<GameEntity> invoke(@NotNull DspEntity dspEntity) {
                Intrinsics.checkNotNullParameter(dspEntity, "it");
                List<GameEntity> gameList = new ArrayList();
                Iterable bidList = dspEntity.bidListOrEmpty();

                for (Object element : bidList) {
                    DspEntity.BidInfo info = (DspEntity.BidInfo) element;
                    // Bids whose package the region settings block are dropped; the rest keep
                    // their bid order.
                    if (!RegionSettingHelper.isDspGameBlocked(info.getAppInfoOrEmpty().getPackageNameOrEmpty())) {
                        GameEntity gameEntity = info.toGameEntity(adFormat, isInsert, scene);
                        gameEntity.setDspLocation(location);
                        gameList.add(gameEntity);
                    }
                }

                // Update state is refreshed on the filtered list before it is emitted.
                PackageRepository.INSTANCE.refreshGameUpdates(gameList);
                return gameList;
            }
        });
        Single mapped = fetchWithReportResult.map(dspEntity -> (List) mapper.invoke(dspEntity));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    /**
     * Bits 4, 8, 16, 32 and 64 restore defaults for location, excludeGames, keyWorld, adFormat and
     * isInsert; scene, count and trackParams are always taken as passed.
     */
    public static Single getDspGames$default(GameSubjectDSPRemoteDataSource source, String scene, int count, String location, List excludeGames, String keyWorld, String adFormat, boolean isInsert, ExposureBundle trackParams, int mask, Object marker) {
        if ((mask & 4) != 0) {
            location = "";
        }

        if ((mask & 8) != 0) {
            excludeGames = null;
        }

        if ((mask & 16) != 0) {
            keyWorld = "";
        }

        if ((mask & 32) != 0) {
            adFormat = "游戏";
        }

        if ((mask & 64) != 0) {
            isInsert = false;
        }

        return source.getDspGames(scene, count, location, excludeGames, keyWorld, adFormat, isInsert, trackParams);
    }

    /**
     * 专题获取DSP游戏
     */
    @NotNull
    public final Single<Pair<List<GameEntity>, List<GameEntity>>> getDspGamesSplit(
        @NotNull String scene,
        int count,
        @NotNull String location,
        @Nullable List<String> excludeGames,
        @NotNull ExposureBundle trackParams
    ) {
        // size is the allow-list length, with a null list counted as 0.
        int size = excludeGames != null ? excludeGames.size() : 0;
        int remainCount = count - size;
        Single source;
        Single result;
        Function1 zipper;
        if (size == 0) {
            // Mask 120 (8+16+32+64) drops the allow list and defaults keyword, format and insert
            // while keeping the given location.
            source = getDspGames$default(this, scene, count, location, (List)null, (String)null, (String)null, false, trackParams, 120, (Object)null);
            zipper = (Function1)(new Function1<List<GameEntity>, Pair<List<GameEntity>, List<GameEntity>>>() {
                public final Pair<List<GameEntity>, List<GameEntity>> invoke(List<GameEntity> games) {
                    // With no allow list every game is normal, so the pair is (games, empty).
                    return TuplesKt.to(games, CollectionsKt.emptyList());
                }
            });
            // In this branch and the next, a failed request reaches the subscriber instead of
            // becoming an empty list.
            result = source.map(games -> (Pair) zipper.invoke(games));
            Intrinsics.checkNotNull(result);
            return result;
        } else {
            // When the allow list covers the whole count, e.g. count 4 with 6 packages, one
            // allow-list request for count games is made and its results go in the second slot.
            if (remainCount <= 0) {
                // Mask 112 keeps excludeGames and defaults only keyword, format and insert.
                source = getDspGames$default(this, scene, count, location, excludeGames, (String)null, (String)null, false, trackParams, 112, (Object)null);
                zipper = (Function1)(new Function1<List<GameEntity>, Pair<List<GameEntity>, List<GameEntity>>>() {
                    public final Pair<List<GameEntity>, List<GameEntity>> invoke(List<GameEntity> games) {
                        return TuplesKt.to(CollectionsKt.emptyList(), games);
                    }
                });
                result = source.map(games -> (Pair) zipper.invoke(games));
                Intrinsics.checkNotNull(result);
                return result;
            } else {
                // 白名单不足总数时，分别请求普通结果与白名单结果，失败时按空列表合并
                Single normalGames = getDspGames$default(this, scene, count - size, location, (List)null, (String)null, (String)null, false, trackParams, 120, (Object)null).onErrorReturnItem(CollectionsKt.emptyList());
                Single allowedGames = getDspGames$default(this, scene, size, location, excludeGames, (String)null, (String)null, false, trackParams, 112, (Object)null).onErrorReturnItem(CollectionsKt.emptyList());
                final Function2 combiner = (Function2)(new Function2<List<GameEntity>, List<GameEntity>, Pair<List<GameEntity>, List<GameEntity>>>() {
                    @NotNull
                    public final Pair<List<GameEntity>, List<GameEntity>> invoke(@NotNull List<GameEntity> normal, @NotNull List<GameEntity> allowed) {
                        Intrinsics.checkNotNullParameter(normal, "t1");
                        Intrinsics.checkNotNullParameter(allowed, "t2");
                        return TuplesKt.to(normal, allowed);
                    }
                });
                // zipWith emits once both sides have emitted, giving (normal, allowed).
                result = normalGames.zipWith(allowedGames, (normal, allowed) -> (Pair) combiner.invoke(normal, allowed));
                Intrinsics.checkNotNull(result);
                return result;
            }
        }
    }

    /**
     * Only location (bit 4) and excludeGames (bit 8) have defaults here.
     */
    public static Single getDspGamesSplit$default(GameSubjectDSPRemoteDataSource source, String scene, int count, String location, List excludeGames, ExposureBundle trackParams, int mask, Object marker) {
        if ((mask & 4) != 0) {
            location = "";
        }

        if ((mask & 8) != 0) {
            excludeGames = null;
        }

        return source.getDspGamesSplit(scene, count, location, excludeGames, trackParams);
    }

    /**
     * Reads a column from the api service rather than the bid endpoint, with no tracking or
     * filtering; a null Single from the service fails the not-null check.
     */
    @NotNull
    public final Single<BaseEntity<List<GameEntity>>> getDspColumn2(@NotNull String columnId) {
        Intrinsics.checkNotNullParameter(columnId, "columnId");
        Single<BaseEntity<List<GameEntity>>> column = this.api.getDspColumnGames(columnId);
        Intrinsics.checkNotNullExpressionValue(column, "getDspColumnGames(...)");
        return column;
    }
}
