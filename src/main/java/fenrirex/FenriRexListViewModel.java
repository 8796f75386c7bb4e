/*
 * Supplies paged archive entries for one game on top of ArchiveConfigLoader, which receives the
 * game id and config URL. fetchFlowable asks the getNewApi service for a page, with a "sort"
 * parameter from the current sortType and a "keyword" parameter when the keyword is not blank.
 * Within this class, applyFilters is what changes sortType or keyWord, and each change posts true
 * to needRefresh so the observing fragment reloads. mergeResultLiveData forwards each list from
 * listLiveData into resultLiveData after stamping every entry with this model's gameId.
 */
package fenrirex;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import archive2.ArchiveConfigLoader;

import kotlin.collections.MapsKt;

import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import functions.Function1;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

public final class FenriRexListViewModel extends ArchiveConfigLoader {

    @NotNull
    public final String gameId;

    /**
     * Current search keyword, starting from the constructor value; applyFilters replaces it only
     * with a non-blank, different value.
     */
    @NotNull
    public String keyWord;

    /**
     * Refresh signal: applyFilters posts TRUE on every effective filter change; nothing in this
     * class posts false.
     */
    @NotNull
    public final MutableLiveData<Boolean> needRefresh;

    /**
     * Current sort, HOTTEST after construction; read by buildSortParam and getSortValue.
     */
    @NotNull
    public SortType sortType;

    /**
     * Builds the view model with the application from HaloApp rather than the caller's context. It
     * ignores which class is requested and always returns a FenriRexListViewModel cast to T.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final String gameId;

        @NotNull
        public final String keyWord;

        @NotNull
        public final String configUrl;

        /**
         * The names given to checkNotNullParameter differ from the parameter names and appear only
         * in the exception message when a null is passed.
         */
        public ViewModelFactory(@NotNull String gameId, @NotNull String keyWord, @NotNull String configUrl) {
            Intrinsics.checkNotNullParameter(gameId, "mGameId");
            Intrinsics.checkNotNullParameter(keyWord, "mKeyWord");
            Intrinsics.checkNotNullParameter(configUrl, "mConfigUrl");
            this.gameId = gameId;
            this.keyWord = keyWord;
            this.configUrl = configUrl;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T a(@NotNull Class<T> cls) {
            FenriRexListViewModel fenriRexListViewModel;
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            Application application = HaloApp.getInstance().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            fenriRexListViewModel = new FenriRexListViewModel(application, this.gameId, this.keyWord, this.configUrl);
            return (T) fenriRexListViewModel;
        }
    }

    /**
     * Sort choices; each constant carries a display string returned by getValue and exposed
     * through getSortValue.
     */
    public enum SortType {
        NEWEST("\u6700\u65b0"),
        HOTTEST("\u6700\u70ed");
        /**
         * Entry list built once from values() when the enum initialises, and returned by
         * getEntries.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        @NotNull
        private final String value;

        SortType(String str) {
            this.value = str;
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

    public FenriRexListViewModel(@NotNull Application application, @NotNull String gameId, @NotNull String keyWord, @NotNull String configUrl) {
        // Game id and config URL go to the loader base; the keyword is kept only in this class.
        super(application, gameId, configUrl);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gameId, "mGameId");
        Intrinsics.checkNotNullParameter(keyWord, "mKeyWord");
        Intrinsics.checkNotNullParameter(configUrl, "configUrl");
        this.gameId = gameId;
        this.keyWord = keyWord;
        this.needRefresh = new MutableLiveData<>();
        this.sortType = SortType.HOTTEST;
    }

    public static final String access$getGameId$p(FenriRexListViewModel fenriRexListViewModel) {
        return fenriRexListViewModel.gameId;
    }

    public static final MediatorLiveData access$getResultLiveData$p(FenriRexListViewModel fenriRexListViewModel) {
        return fenriRexListViewModel.resultLiveData;
    }

    /**
     * Adapts the Function1 observer to the Observer callback that addSource takes, passing each
     * value through unchanged.
     */
    public static final void mergeResultLiveData$lambda$1(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Bit 1 of the mask discards sortType and bit 2 discards keyWord before applyFilters is
     * called. For example, mask 1 with keyword "abc" becomes applyFilters(null, "abc"), and mask 3
     * would pass two nulls, which changes nothing.
     */
    public static void applyFilters$default(FenriRexListViewModel fenriRexListViewModel, SortType sortType, String keyWord, int i, Object obj) {
        if ((i & 1) != 0) {
            sortType = null;
        }
        if ((i & 2) != 0) {
            keyWord = null;
        }
        fenriRexListViewModel.applyFilters(sortType, keyWord);
    }

    /**
     * Registers listLiveData as a source of resultLiveData, so each list set on listLiveData
     * reaches resultLiveData only after being stamped with this model's gameId.
     */
    @Override
    public void mergeResultLiveData() {
        MediatorLiveData<List<ArchiveEntity>> resultLiveData = this.resultLiveData;
        MutableLiveData<List<ArchiveEntity>> listLiveData = this.listLiveData;
        @SourceDebugExtension("SMAP\nFenriRexListViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FenriRexListViewModel.kt\ncom/gh/gamecenter/gamedetail/fenrirex/FenriRexListViewModel$mergeResultLiveData$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,76:1\n1855#2,2:77\n*S KotlinDebug\n*F\n+ 1 FenriRexListViewModel.kt\ncom/gh/gamecenter/gamedetail/fenrirex/FenriRexListViewModel$mergeResultLiveData$1\n*L\n25#1:77,2\n*E\n")
        final class MergeResultObserver extends Lambda implements Function1 {
            MergeResultObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((List<ArchiveEntity>) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<ArchiveEntity> list) {
                // A null list arriving from listLiveData throws here.
                Intrinsics.checkNotNull(list);
                FenriRexListViewModel fenriRexListViewModel = FenriRexListViewModel.this;
                Iterator<ArchiveEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    // Overwrites whatever game id each entry already had, changing the entries in
                    // place.
                    iterator.next().setGameId(access$getGameId$p(fenriRexListViewModel));
                }
                // postValue hands the list to the main thread; if several lists are posted before
                // delivery, observers receive only the last.
                access$getResultLiveData$p(FenriRexListViewModel.this).postValue(list);
            }
        }
        Function1 mergeResultObserver = new MergeResultObserver();
        resultLiveData.addSource(listLiveData, obj -> mergeResultLiveData$lambda$1(mergeResultObserver, obj));
    }

    @NotNull
    public final String getGameId() {
        return this.gameId;
    }

    @NotNull
    public final MutableLiveData<Boolean> getNeedRefresh() {
        return this.needRefresh;
    }

    /**
     * Maps sortType to the API sort string: NEWEST gives a single share-time key, while HOTTEST,
     * and any other value through the default branch, gives usage count followed by share time.
     */
    public final String buildSortParam() {
        String str;
        switch (this.sortType) {
            case NEWEST:
                str = "time.share:-1";
                break;
            default:
                str = "count.usage:-1,time.share:-1";
                break;
        }
        return str;
    }

    @NotNull
    public final String getSortValue() {
        return this.sortType.getValue();
    }

    /**
     * A real sort change wins: it updates sortType, posts the refresh and ignores keyWord in that
     * call. Otherwise the keyword is applied only if it is non-null, not blank and different from
     * the current one. For example, with HOTTEST current, applyFilters(HOTTEST, "abc") skips the
     * sort branch and sets keyWord to "abc" if it differed; applyFilters(null, " ") does nothing.
     */
    public final void applyFilters(@Nullable SortType sortType, @Nullable String keyWord) {
        boolean sortChanged = sortType != null && sortType != this.sortType;
        if (sortChanged) {
            this.sortType = sortType;
            this.needRefresh.postValue(Boolean.TRUE);
        } else if (keyWord != null && !StringsKt.isBlank(keyWord) && !Intrinsics.areEqual(keyWord, this.keyWord)) {
            this.keyWord = keyWord;
            this.needRefresh.postValue(Boolean.TRUE);
        }
    }

    @Override
    @Nullable
    public Void fetchObservable(int i) {
        return null;
    }

    @Override
    @NotNull
    public Single<List<ArchiveEntity>> fetchFlowable(int i) {
        // The map is mutable so the keyword can be added; "sort" is always present. For example,
        // NEWEST with keyWord "abc" gives {sort=time.share:-1, keyword=abc}.
        Map map = MapsKt.mutableMapOf(TuplesKt.to("sort", buildSortParam()));
        if (!StringsKt.isBlank(this.keyWord)) {
            map.put("keyword", this.keyWord);
        }
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        // Page number i is passed straight through with the game id and the query map.
        Single<List<ArchiveEntity>> archives = retrofitManager.getNewApi().getGameArchives(this.gameId, i, map);
        Intrinsics.checkNotNullExpressionValue(archives, "getGameArchives(...)");
        return archives;
    }
}
