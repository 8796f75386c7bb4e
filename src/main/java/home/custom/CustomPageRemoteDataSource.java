/*
 * Builds the RxJava requests behind a custom home page: page config, collection contents, PK
 * votes, pull-down pushes, floating windows, and game lists for discover and subject cards. Most
 * calls go to newApi. The older api serves discover games and old-style subject games, and the
 * extractor singletons map those raw payloads to game lists. Page 1 of the page currently linked
 * in MainWrapperRepository comes from its cached tab config unless a refresh is forced. Nothing
 * here subscribes, so callers own scheduling and subscription.
 */
package home.custom;

import android.annotation.SuppressLint;

import app.analytics.GameTrackUtils;
import app.tracking.ExtensionsKt;
import app.utils.SharedPrefsHelper;
import app.wrapper.MainWrapperRepository;

import apiservice.ApiService2;

import kotlin.collections.MapsKt;

import com.gh.gamecenter.common.entity.PKEntity;
import com.gh.gamecenter.entity.PullDownPush;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.FloatingWindowEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.fenrovio.assistant.HaloApp;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

public final class CustomPageRemoteDataSource {

    /**
     * Shared holder of the current custom page link and the cached tab config. loadPage reads both
     * to choose between the cache and the network.
     */
    @NotNull
    public final MainWrapperRepository mainWrapperRepository;

    /**
     * Both services are kept: api for the column-games and discovery-games endpoints, newApi for
     * every other request.
     */
    public CustomPageRemoteDataSource(
        @NotNull final ApiService2 api,
        @NotNull final ApiService2 newApi,
        @NotNull final MainWrapperRepository mainWrapperRepository
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(newApi, "newApi");
        Intrinsics.checkNotNullParameter(mainWrapperRepository, "mainWrapperRepository");

        this.api = api;
        this.newApi = newApi;
        this.mainWrapperRepository = mainWrapperRepository;
    }

    @NotNull
    public final ApiService2 api;

    @NotNull
    public final ApiService2 newApi;

    /**
     * Adapter used by the map in loadChangeSubjectGame. It applies the extractor to one emitted
     * value and casts the result to List. A null function or value throws before invoke runs.
     */
    public static final List extractSubjectGames(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) function.invoke(value);
    }

    /**
     * Default-argument bridge: bit 4 of mask marks forceRefresh as omitted and replaces it with
     * false. For example, mask 4 with forceRefresh true still calls loadPage(pageId, page, false).
     * Other bits and marker are ignored.
     */
    public static Single loadPage$default(
        final CustomPageRemoteDataSource dataSource,
        final String pageId,
        final int page,
        final boolean forceRefresh,
        final int mask,
        final Object marker
    ) {
        return dataSource.loadPage(pageId, page, (mask & 4) != 0 ? false : forceRefresh);
    }

    // 首页直接使用已缓存的页面配置
    public static final void emitTabConfig(final CustomPageRemoteDataSource dataSource, final SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(dataSource, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");
        // The cached config is read when the Single is subscribed, not when it is created. If the
        // config is null by then, checkNotNull throws inside Single.create and the Single ends
        // with an error instead of emitting null.
        final Object tabConfig = dataSource.mainWrapperRepository.getTabConfig().getValue();
        Intrinsics.checkNotNull(tabConfig);
        emitter.onSuccess(tabConfig);
    }

    /**
     * Same adapter as extractSubjectGames, used by the map in loadDiscoverGames.
     */
    public static final List extractDiscoverGames(final Function1 function, final Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) function.invoke(value);
    }

    /**
     * Picks the source by subject style. New and special styles both fetch from newApi by id. Any
     * other style fetches column games from api and flattens them with SubjectGamesExtractor,
     * which drops entries with no linked game.
     */
    @NotNull
    public final Observable<List<GameEntity>> loadChangeSubjectGame(@NotNull final SubjectEntity subjectEntity) {
        Intrinsics.checkNotNullParameter(subjectEntity, "subjectEntity");

        final Observable<List<GameEntity>> observable;
        // 1. 新样式专题换换
        if (subjectEntity.isNewStyle()) {
            observable = this.newApi.getSubjectGames(subjectEntity.getId());
            Intrinsics.checkNotNull(observable);
        }
        // 2. 联合专题
        else if (subjectEntity.isSpecialStyle()) {
            observable = this.newApi.getSubjectGames(subjectEntity.getId());
            Intrinsics.checkNotNull(observable);
        }
        // 3. 老样式专题换换
        else {
            final Observable subjectGames = this.api.getColumnGamesPage(subjectEntity.getId());
            final Function1 extractor = SubjectGamesExtractor.INSTANCE;
            // The extractor expects each emitted value to be a list of SubjectListGameUnionEntity.
            observable = subjectGames.map(value -> extractSubjectGames(extractor, value));
            Intrinsics.checkNotNull(observable);
        }

        return observable;
    }

    /**
     * Fetches one page of a game column's contents. The "component" string and the trailing 1 are
     * passed to the endpoint as they are.
     */
    @NotNull
    public final Single<List<CustomPageModel.CollectionModel.CollectionContent>> loadColumnsCollectionContents(
        @NotNull final String collectionId,
        final int page
    ) {
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");

        final Single<List<CustomPageModel.CollectionModel.CollectionContent>> observable = this.newApi.getGameColumnContents(
            collectionId,
            "component",
            page,
            1
        );
        Intrinsics.checkNotNullExpressionValue(observable, "getGameColumnContents(...)");
        return observable;
    }

    /**
     * Uses the cache only when all four conditions hold: page is 1, pageId equals the repository's
     * current custom page link, a tab config value is present, and forceRefresh is false. For
     * example, page 2 of the linked page always goes to the network. The idfa is sent only for
     * pages other than the linked one; the linked page sends an empty string.
     */
    @SuppressLint("CheckResult")
    @NotNull
    public final Single<CustomPageModel> loadPage(
        @NotNull final String pageId,
        final int page,
        final boolean forceRefresh
    ) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        final boolean isSamePage = Intrinsics.areEqual(pageId, this.mainWrapperRepository.getCustomPageLink());

        final Single observable;
        if (page == 1 && isSamePage && this.mainWrapperRepository.getTabConfig().getValue() != null && !forceRefresh) {
            final CustomPageRemoteDataSource dataSource = this;
            // Single.create defers the read, so the cached value is taken at subscription time.
            observable = Single.create(emitter -> emitTabConfig(dataSource, emitter));
            Intrinsics.checkNotNull(observable);
        } else {

            observable = this.newApi.getCustomPage(pageId, page, !isSamePage ? GameTrackUtils.INSTANCE.getIdfa() : "");
            Intrinsics.checkNotNull(observable);
        }

        return observable;
    }

    /**
     * Same shape as loadColumnsCollectionContents, but against the collection contents endpoint.
     */
    @NotNull
    public final Single<List<CustomPageModel.CollectionModel.CollectionContent>> loadGameCollectionContents(
        @NotNull final String collectionId,
        final int page
    ) {
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");

        final Single<List<CustomPageModel.CollectionModel.CollectionContent>> observable = this.newApi.getCollectionContents(
            collectionId,
            "component",
            page,
            1
        );
        Intrinsics.checkNotNullExpressionValue(observable, "getCollectionContents(...)");
        return observable;
    }

    /**
     * Posts a request body built from a single-entry map whose pk_ids key holds the whole list. An
     * empty list is sent unchanged.
     */
    @NotNull
    public final Single<List<PKEntity>> loadPkList(@NotNull final List<String> pkIdList) {
        Intrinsics.checkNotNullParameter(pkIdList, "pkIdList");

        final Map data = MapsKt.mapOf(TuplesKt.to("pk_ids", pkIdList));
        final Single<List<PKEntity>> response = this.newApi.postPkList(ExtensionsKt.toRequestBody(data));
        Intrinsics.checkNotNullExpressionValue(response, "getPKList(...)");

        return response;
    }

    /**
     * Sends a fixed version string and the app channel along with the page id, the same pair that
     * loadSuspendedWindows sends.
     */
    @NotNull
    public final Single<PullDownPush> loadPullDownPush(@NotNull final String pageId) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");

        final Single<PullDownPush> result = newApi.getCustomPagePullDownPush(pageId, "5.47.1", HaloApp.getInstance().getChannel());
        Intrinsics.checkNotNullExpressionValue(result, "loadPullDownPush(...)");

        return result;
    }

    /**
     * Reads the discover_force_refresh flag on each call, and this method does not reset it. The
     * query is always page_size 3 and view sub_slide, and it gains refresh=true only when the flag
     * is set. It always requests page 1 from api and maps each response to its games list through
     * DiscoveryGamesExtractor.
     */
    @NotNull
    public final Observable<List<GameEntity>> loadDiscoverGames() {
        // 1. 获取强制刷新标记
        final boolean forceRefresh = SharedPrefsHelper.getBoolean("discover_force_refresh");

        // 2. 查询参数
        final Integer pageSize = 3;
        final Map params;
        if (forceRefresh) {
            params = MapsKt.hashMapOf(
                TuplesKt.to("page_size", pageSize),
                TuplesKt.to("view", "sub_slide"),
                TuplesKt.to("refresh", "true")
            );
        } else {
            params = MapsKt.hashMapOf(
                TuplesKt.to("page_size", pageSize),
                TuplesKt.to("view", "sub_slide")
            );
        }

        // 3. 请求数据
        final Observable discoverGames = api.getDiscoveryGames(1, params);
        final Function1 extractor = DiscoveryGamesExtractor.INSTANCE;
        final Observable observable = discoverGames.map(value -> extractDiscoverGames(extractor, value));
        Intrinsics.checkNotNullExpressionValue(observable, "map(...)");

        return observable;
    }

    /**
     * Fetches the floating windows for pageId, sending the same fixed version string and app
     * channel as loadPullDownPush.
     */
    @NotNull
    public final Single<List<FloatingWindowEntity>> loadSuspendedWindows(@NotNull final String pageId) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");

        final Single<List<FloatingWindowEntity>> response = this.newApi.getSuspendedWindows(
            pageId,
            "5.47.1",
            HaloApp.getInstance().getChannel()
        );
        Intrinsics.checkNotNullExpressionValue(response, "loadSuspendedWindow(...)");

        return response;
    }

    /**
     * Encodes the vote as result=option1 when isOption1 is true, otherwise option2, and posts it
     * for pkId. The caller receives the raw response body.
     */
    @NotNull
    public final Single<ResponseBody> postPkResult(@NotNull final String pkId, final boolean isOption1) {
        Intrinsics.checkNotNullParameter(pkId, "pkId");

        final Map data = MapsKt.mapOf(TuplesKt.to("result", isOption1 ? "option1" : "option2"));
        final Single<ResponseBody> observable = this.newApi.postPk(pkId, ExtensionsKt.toRequestBody(data));
        Intrinsics.checkNotNullExpressionValue(observable, "postPK(...)");

        return observable;
    }
}
