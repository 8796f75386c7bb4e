/*
 * Holds the current search keyword and type as one pair, and reports search-page tab clicks
 * together with that pair and the top page's name and id.
 */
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

public final class SearchLocationViewModel extends ViewModel {
    @NotNull
    public final MutableLiveData<Pair<String, String>> mutableKeywordType = new MutableLiveData<>();
    @NotNull
    public final LiveData<Pair<String, String>> keywordType = this.mutableKeywordType;

    @NotNull
    public final LiveData<Pair<String, String>> getKeywordType() {
        return this.keywordType;
    }

    public final void setKeywordType(@NotNull String key, @NotNull String type) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        // Replaces the whole pair at once, so key and type always change together.
        this.mutableKeywordType.setValue(TuplesKt.to(key, type));
    }

    /**
     * Before setKeywordType runs, keyword and type label fall back to "". A null tab name or a
     * null label also becomes "", and the position passes through unchanged.
     */
    public final void reportSearchClick(@NotNull String location, @Nullable String tabName, int position) {
        Intrinsics.checkNotNullParameter(location, "location");
        SensorsBridge sensorsBridge = SensorsBridge.INSTANCE;
        String pageName = GlobalActivityState.getTopPage().getPageName();
        String pageId = GlobalActivityState.getTopPage().getPageId();
        // The pair is read separately for the keyword and for the type label, and either read may
        // find it null.
        Pair<String, String> keywordType = this.keywordType.getValue();
        String keyword;
        if (keywordType == null || (keyword = keywordType.getFirst()) == null) {
            keyword = "";
        }
        Pair<String, String> labelKeywordType = this.keywordType.getValue();
        String typeLabel;
        if (labelKeywordType == null || (typeLabel = SearchActivity.getSearchTypeLabel(labelKeywordType.getSecond())) == null) {
            typeLabel = "";
        }
        sensorsBridge.reportGameSearchPageTabClick(pageName, pageId, location, keyword, typeLabel, tabName == null ? "" : tabName, position);
    }
}
