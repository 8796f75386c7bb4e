package search2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gh.gamecenter.feature.entity.SettingsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import search.SearchNavigationProvider;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the current keyword and search type, and a list of search navigations taken from a
 * provider created with the model.
 */
public final class SearchNavigationViewModel extends ViewModel {
    @NotNull
    public final MutableLiveData<Pair<String, String>> mutableKeywordType = new MutableLiveData<>();
    @NotNull
    public final LiveData<Pair<String, String>> keywordType = this.mutableKeywordType;
    @NotNull
    public final MutableLiveData<List<SettingsEntity.Search.Navigation>> mutableNavigations = new MutableLiveData<>();
    @NotNull
    public final LiveData<List<SettingsEntity.Search.Navigation>> navigations = this.mutableNavigations;
    @NotNull
    public final SearchNavigationProvider repository = SearchNavigationProvider.Companion.create();

    @NotNull
    public final LiveData<Pair<String, String>> getKeywordType() {
        return this.keywordType;
    }

    @NotNull
    public final LiveData<List<SettingsEntity.Search.Navigation>> getNavigations() {
        return this.navigations;
    }

    /**
     * Unlike the location model, the keyword here may be null, so the pair's first element can be
     * null.
     */
    public final void setKeywordType(@Nullable String keyword, @NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.mutableKeywordType.setValue(TuplesKt.to(keyword, type));
    }

    public final void loadNavigations() {
        // The list is read from the provider on the calling thread and published. Each call
        // publishes again, even if the list has not changed.
        this.mutableNavigations.setValue(this.repository.getNavigations());
    }
}
