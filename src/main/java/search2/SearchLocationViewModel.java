package search2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gh.gamecenter.SearchActivity;

import app.crash.GlobalActivityState;
import app.tracking.SensorsBridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the keyword and type pair that search-tab click reports are tagged with.
 */
public final class SearchLocationViewModel extends ViewModel {
    @NotNull
    public final MutableLiveData<Pair<String, String>> mutableKeywordType = new MutableLiveData<>();
    @NotNull
    public final LiveData<Pair<String, String>> keywordType = this.mutableKeywordType;

    @NotNull
    public final LiveData<Pair<String, String>> getKeywordType() {
        return this.keywordType;
    }

    public final void setKeywordType(@NotNull String str, @NotNull String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "type");
        this.mutableKeywordType.setValue(TuplesKt.to(str, str2));
    }

    /**
     * Before setKeywordType runs, keyword and type label fall back to "". A null tab name or a
     * null label also becomes "", and position i passes through unchanged.
     */
    public final void reportSearchClick(@NotNull String str, @Nullable String str2, int i) {
        Intrinsics.checkNotNullParameter(str, "location");
        SensorsBridge sensorsBridge = SensorsBridge.INSTANCE;
        String pageName = GlobalActivityState.getTopPage().getPageName();
        String pageId = GlobalActivityState.getTopPage().getPageId();
        Pair<String, String> value = this.keywordType.getValue();
        String first;
        if (value == null || (first = value.getFirst()) == null) {
            first = "";
        }
        Pair<String, String> value2 = this.keywordType.getValue();
        String str3;
        if (value2 == null || (str3 = SearchActivity.getSearchTypeLabel(value2.getSecond())) == null) {
            str3 = "";
        }
        sensorsBridge.reportGameSearchPageTabClick(pageName, pageId, str, first, str3, str2 == null ? "" : str2, i);
    }
}
