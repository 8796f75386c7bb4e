/*
 * Loads the games shown in an ad slot and publishes them through LiveData. loadAdGames fetches the
 * slot's own games from the main API, filters them by region, shuffles them and tags each with ad
 * fields before posting the list to gameListLiveData. loadDspGames fetches third-party games,
 * joins the two returned lists with DspGamesMerger, stamps them with AdConfigGameApplier and lets
 * DspGamesCallback post a SubjectEntity to subjectLiveData. Every subscription goes into one
 * CompositeDisposable that is cleared with the model. The nested factory builds the model from an
 * AdConfig.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.AdConfig;
import com.gh.gamecenter.entity.OwnerAdEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.dsp.GameSubjectDSPRemoteDataSource;
import app.tracking.ExtensionsKt;
import app.utils.RandomUtils;
import apiservice.ApiService2;
import brataza.ExposureBundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

public final class AdGameViewModel extends AndroidViewModel {
    @NonNull
    public final AdConfig adConfig;

    public final ApiService2 api;

    @NonNull
    public final CompositeDisposable disposables;

    @NonNull
    public final MutableLiveData<List<GameEntity>> gameListLiveData;

    @NonNull
    public final MutableLiveData<SubjectEntity> subjectLiveData;

    /**
     * Holds the DSP data source, built through DspApiProvider on the first getDspApi() call;
     * Kotlin's default lazy is synchronized, so one instance serves the model's whole life.
     */
    @NonNull
    public final Lazy dspApiLazy;

    public AdGameViewModel(@NonNull Application application, @NonNull AdConfig adConfig) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(adConfig, "adConfig");
        this.adConfig = adConfig;

        ApiService2 apiService2 = RetrofitManager.getInstance().getNewApi();

        CompositeDisposable compositeDisposable = new CompositeDisposable();

        MutableLiveData gameListLiveData = new MutableLiveData();

        MutableLiveData subjectLiveData = new MutableLiveData();

        Function0<GameSubjectDSPRemoteDataSource> dspApiProvider = DspApiProvider.INSTANCE;

        this.api = apiService2;
        this.disposables = compositeDisposable;
        this.gameListLiveData = gameListLiveData;
        this.subjectLiveData = subjectLiveData;
        this.dspApiLazy = LazyKt.lazy(dspApiProvider);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposes every request still in flight, so no callback posts into a cleared model's
        // LiveData.
        disposables.clear();
    }

    /**
     * Each call starts a new request and adds it to disposables; earlier calls are not cancelled,
     * so results post in arrival order.
     */
    @SuppressLint("CheckResult")
    public final void loadAdGames() {
        int size;
        String codeId;
        OwnerAdEntity ownerAd = adConfig.getOwnerAd();
        OwnerAdEntity.AdSource adSource = ownerAd != null ? ownerAd.getAdSource() : null;
        // Page size is the number of configured ids, or 20 when there is no owner ad, no source or
        // no id list; e.g. 5 ids give the page value "1,5".
        if (adSource != null && adSource.getIds() != null) {
            size = adSource.getIds().size();
        } else {
            size = 20;
        }

        OwnerAdEntity ownerAd1 = adConfig.getOwnerAd();
        if (ownerAd1 != null) {
            codeId = ownerAd1.getCodeId();
        } else {
            codeId = null;
        }

        // code_id may be null when the slot has no owner ad.
        Map params = MapsKt.mutableMapOf(
            TuplesKt.to("page", "1," + size),
            TuplesKt.to("code_id", codeId)
        );

        CompositeDisposable compositeDisposable = disposables;

        Disposable disposable = api.getAdSpaceGames(adConfig.getId(), params).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<List<GameEntity>>() {
            @Override
            public void onSuccess(@NonNull List<GameEntity> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // Region filtering runs before shuffling, so the indices range over the filtered
                // list only; an empty filtered list posts an empty result.
                ArrayList<GameEntity> filtered = RegionSettingHelper.filterGameEntities(data);
                ArrayList result = new ArrayList();
                if (!filtered.isEmpty()) {
                    // visit the filtered games in random order
                    int[] indices = RandomUtils.uniqueRandomInts(filtered.size(), filtered.size());
                    Intrinsics.checkNotNull(indices);
                    for (int i : indices) {
                        GameEntity gameEntity = (GameEntity) filtered.get(i);
                        // Flags are re-read from adConfig for every game; downloadAd falls back to
                        // false and adCode to an empty string when the owner ad, source or code id
                        // is missing.
                        boolean downloadAd = false;

                        OwnerAdEntity ownerAd2 = adConfig.getOwnerAd();
                        if (ownerAd2 != null) {
                            OwnerAdEntity.AdSource adSource = ownerAd2.getAdSource();
                            if (adSource != null) {
                                downloadAd = adSource.isDownload();
                            }
                        }

                        gameEntity.setDownloadAd(downloadAd);
                        gameEntity.setAdSpaceId(adConfig.getId());

                        String adCode = "";

                        OwnerAdEntity ownerAd3 = adConfig.getOwnerAd();
                        if (ownerAd3 != null) {
                            adCode = (ownerAd3.getCodeId() != null ? ownerAd3.getCodeId() : "");
                        }

                        gameEntity.setAdCode(adCode);
                        result.add(gameEntity);
                    }
                }

                // An empty list is still posted, so observers are notified either way.
                AdGameViewModel.this.getGameListLiveData().postValue(result);
            }

            @Override
            public void onFailure(@NonNull Exception exception) throws IOException {
                Intrinsics.checkNotNullParameter(exception, "exception");
                // Lets the base handler deal with the error first, then posts an empty list that
                // replaces any earlier one.
                super.onFailure(exception);

                AdGameViewModel.this.getGameListLiveData().postValue(CollectionsKt.emptyList());
            }
        });

        compositeDisposable.add(disposable);
    }

    /**
     * Triggers the lazy initialiser on first use.
     */
    public final GameSubjectDSPRemoteDataSource getDspApi() {
        Object value = dspApiLazy.getValue();
        return (GameSubjectDSPRemoteDataSource) value;
    }

    /**
     * Does nothing and posts nothing when the config carries no third-party ad, so subjectLiveData
     * keeps its previous value.
     */
    @SuppressLint({"CheckResult"})
    public final void loadDspGames(@NonNull AdConfig ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");

        AdConfig.ThirdPartyAd thirdPartyAd = ad.getThirdPartyAd();
        if (thirdPartyAd == null) {
            return;
        }

        // Exposure events from these games are attributed to a single fixed source label.
        ExposureSource exposureSource = new ExposureSource("下载管理", null);

        List quicklyCreateExposureSources = CollectionsKt.listOf(exposureSource);
        ExposureBundle create = ExposureBundle.Companion.create$default(ExposureBundle.Companion, false, quicklyCreateExposureSources, null, 4, null);

        // Asks the slot for 10 games, passing its allow list; the result arrives as two lists that
        // the next step joins.
        Single dspGames = getDspApi().getDspGamesSplit(thirdPartyAd.getSlotId(), 10, "", thirdPartyAd.getAllowList(), create);

        Function1 merger = DspGamesMerger.INSTANCE;

        // Order matters: the lists are joined first, then every game in the joined list is stamped
        // with the ad's id, name and type label.
        Single merged = dspGames.map(splitGames -> invokeFirstMapper(merger, splitGames));

        Function1 applier = new AdConfigGameApplier(ad);

        Single applied = merged.map(games -> invokeSecondMapper(applier, games));

        // The callback turns the stamped list into a subject, or posts null when nothing is left
        // to show or the request fails.
        Disposable disposable = applied.compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new DspGamesCallback(thirdPartyAd, this, ad));

        disposables.add(disposable);
    }

    @NonNull
    public final MutableLiveData<SubjectEntity> getSubjectLiveData() {
        return subjectLiveData;
    }

    @NonNull
    public final MutableLiveData<List<GameEntity>> getGameListLiveData() {
        return gameListLiveData;
    }

    /**
     * Builds an AdGameViewModel bound to the given config, using the app's singleton Application
     * instead of one passed in.
     */
    public static final class AdGameViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        public final AdConfig adConfig;

        public AdGameViewModelFactory(@NonNull AdConfig adConfig) {
            super();
            Intrinsics.checkNotNullParameter(adConfig, "adConfig");
            this.adConfig = adConfig;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is only null-checked; the factory always builds an AdGameViewModel, so it
            // must only be asked for that class.
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            HaloApp application = HaloApp.getInstance();
            Intrinsics.checkNotNullExpressionValue(application, "getInstance(...)");

            AdConfig adConfig = this.adConfig;
            return (T)new AdGameViewModel(application, adConfig);
        }
    }

    /**
     * Adapts a Function1 to an RxJava map lambda and casts its result to List; both arguments are
     * null-checked first.
     */
    public static final List invokeFirstMapper(Function1 mapper, Object splitGames) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(splitGames, "p0");

        return (List)mapper.invoke(splitGames);
    }

    /**
     * Behaves like invokeFirstMapper; it is used for the stamping step.
     */
    public static final List invokeSecondMapper(Function1 mapper, Object games) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(games, "p0");

        return (List)mapper.invoke(games);
    }
}
