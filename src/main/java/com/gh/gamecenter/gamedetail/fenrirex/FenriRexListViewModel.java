/*
 * Loads a game's cloud archives one page at a time and tracks the sort order and search keyword
 * that shape each request. provideDataSingle turns the current sort type and keyword into query
 * parameters for getGameArchivesPaged. setSortAndKeyword changes that state and posts to
 * refreshLiveData so the owning list reloads. mergeResultLiveData sends each page posted to
 * mListLiveData on to listLiveData, after stamping each archive with gameId. Factory passes the
 * game id, initial keyword and config URL into the constructor, taking the application from
 * HaloApp.
 */
package com.gh.gamecenter.gamedetail.fenrirex;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import archive2.ArchiveConfigLoader;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.text.StringsKt;

public final class FenriRexListViewModel extends ArchiveConfigLoader {

    /**
     * Fixed at construction; sent as the game id of each page request and copied onto every loaded
     * archive.
     */
    @NotNull
    public final String gameId;

    /**
     * Starts with the factory's value; replaced only by a different, non-blank keyword in
     * setSortAndKeyword.
     */
    @NotNull
    public String keyWord;

    /**
     * Set to true whenever the sort or keyword changes; observers reload on any posted value.
     */
    @NotNull
    public final MutableLiveData<Boolean> refreshLiveData;

    /**
     * Starts as HOTTEST and selects the query string built in getSortParam.
     */
    @NotNull
    public SortType sortType;

    public enum SortType {
        /**
         * Each constant carries the display label that getSortTitle returns.
         */
        NEWEST("最新"),
        HOTTEST("最热");

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        private final String value;

        private SortType(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }

        @NotNull
        public static EnumEntries<SortType> getEntries() {
            return $ENTRIES;
        }
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final String gameId;

        @NotNull
        public final String keyWord;

        @NotNull
        public final String configUrl;

        public Factory(@NotNull String mGameId, @NotNull String mKeyWord, @NotNull String mConfigUrl) {
            super();
            Intrinsics.checkNotNullParameter(mGameId, "mGameId");
            Intrinsics.checkNotNullParameter(mKeyWord, "mKeyWord");
            Intrinsics.checkNotNullParameter(mConfigUrl, "mConfigUrl");
            this.gameId = mGameId;
            this.keyWord = mKeyWord;
            this.configUrl = mConfigUrl;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> cls) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            // The model is built on the application instance from HaloApp whatever class is
            // requested; cls is only null-checked, and the result is cast to T.
            Application application = HaloApp.getInstance().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            return (T) new FenriRexListViewModel(application, this.gameId, this.keyWord, this.configUrl);
        }
    }

    public FenriRexListViewModel(@NotNull Application application, @NotNull String mGameId, @NotNull String mKeyWord, @NotNull String configUrl) {
        // The base loader receives the game id and config URL; the keyword is kept only in this
        // class.
        super(application, mGameId, configUrl);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mGameId, "mGameId");
        Intrinsics.checkNotNullParameter(mKeyWord, "mKeyWord");
        Intrinsics.checkNotNullParameter(configUrl, "configUrl");
        this.gameId = mGameId;
        this.keyWord = mKeyWord;
        this.refreshLiveData = new MutableLiveData<>();
        this.sortType = SortType.HOTTEST;
    }

    public final String getSortParam() {
        // NEWEST sends a single share-time key; every other value, HOTTEST included, sends the
        // usage-count key followed by the share-time key.
        switch (this.sortType) {
            case NEWEST:
                return "time.share:-1";
            default:
                return "count.usage:-1,time.share:-1";
        }
    }

    public static void update$default(FenriRexListViewModel viewModel, SortType sortType, String keyWord, int mask, Object marker) {
        // Bit 1 discards sortType and bit 2 discards keyWord before forwarding. For example,
        // search passes mask 1, which gives setSortAndKeyword(null, keyWord), and setSortType
        // passes mask 2, which gives setSortAndKeyword(sortType, null); the last argument is
        // ignored.
        if ((mask & 1) != 0) {
            sortType = null;
        }
        if ((mask & 2) != 0) {
            keyWord = null;
        }
        viewModel.setSortAndKeyword(sortType, keyWord);
    }

    @NotNull
    public final String getGameId() {
        return this.gameId;
    }

    @NotNull
    public final MutableLiveData<Boolean> getRefreshLiveData() {
        return this.refreshLiveData;
    }

    @NotNull
    public final String getSortTitle() {
        return this.sortType.getValue();
    }

    @Override
    @NotNull
    public Single<List<ArchiveEntity>> provideDataSingle(int page) {
        // The sort key is always sent, while a blank keyword is left out, so keyWord "" yields
        // only {sort=...}.
        Map mutableMapOf = MapsKt.mutableMapOf(TuplesKt.to("sort", getSortParam()));
        if (!StringsKt.isBlank(this.keyWord)) {
            mutableMapOf.put("keyword", this.keyWord);
        }
        // page is passed through unchanged; the Single from getNewApi is returned without being
        // subscribed.
        Single<List<ArchiveEntity>> gameArchives = RetrofitManager.getInstance().getNewApi().getGameArchivesPaged(this.gameId, page, mutableMapOf);
        Intrinsics.checkNotNullExpressionValue(gameArchives, "getGameArchives(...)");
        return gameArchives;
    }

    @Override
    @Nullable
    public io.reactivex.Observable<List<ArchiveEntity>> provideDataObservable(int page) {
        // Returns null; this loader builds its request only through provideDataSingle.
        return null;
    }

    // A changed sort type wins; otherwise a new, non-blank keyword triggers the refresh
    public final void setSortAndKeyword(@Nullable SortType sortType, @Nullable String keyWord) {
        // Because of the else, a keyword passed together with a changed sort is discarded, not
        // stored. A blank keyword posts nothing and keeps the stored keyword in use. postValue
        // lets this run off the main thread.
        if (sortType != null && sortType != this.sortType) {
            this.sortType = sortType;
            this.refreshLiveData.postValue(Boolean.TRUE);
        } else if (keyWord != null && !StringsKt.isBlank(keyWord) && !Intrinsics.areEqual(keyWord, this.keyWord)) {
            this.keyWord = keyWord;
            this.refreshLiveData.postValue(Boolean.TRUE);
        }
    }

    @Override
    public void mergeResultLiveData() {
        // listLiveData is the mediator that the list observes; mListLiveData receives each raw
        // page.
        MediatorLiveData<List<ArchiveEntity>> resultLiveData = this.listLiveData;
        MutableLiveData<List<ArchiveEntity>> listLiveData = this.mListLiveData;

        @SourceDebugExtension("SMAP\nFenriRexListViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FenriRexListViewModel.kt\ncom/gh/gamecenter/gamedetail/fenrirex/FenriRexListViewModel$mergeResultLiveData$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,76:1\n1855#2,2:77\n*S KotlinDebug\n*F\n+ 1 FenriRexListViewModel.kt\ncom/gh/gamecenter/gamedetail/fenrirex/FenriRexListViewModel$mergeResultLiveData$1\n*L\n25#1:77,2\n*E\n")
        final class MergeObserver extends Lambda implements Function1 {

            MergeObserver() {
                super(1);
            }

            // Tags every archive with this game's id before publishing the list
            public final void invoke(List<ArchiveEntity> list) {
                // A null page throws here instead of being published.
                Intrinsics.checkNotNull(list);
                for (ArchiveEntity archiveEntity : list) {
                    // The loaded entities are changed in place, so each item the list receives
                    // already carries this game's id.
                    archiveEntity.setGameId(FenriRexListViewModel.this.gameId);
                }
                FenriRexListViewModel.this.listLiveData.postValue(list);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((List<ArchiveEntity>) obj);
                return Unit.INSTANCE;
            }
        }
        MergeObserver mergeObserver = new MergeObserver();
        // The mediator forwards pages from mListLiveData only while listLiveData has an active
        // observer.
        resultLiveData.addSource(listLiveData, o -> mergeObserver.invoke(o));
    }
}
