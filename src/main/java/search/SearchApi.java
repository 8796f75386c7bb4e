/*
 * Declares the two search calls the screens use: loading the search rank list as an RxJava
 * Observable, and submitting a chosen search subject together with its keyword, entrance and
 * optional flag.
 */
package search;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.entity.SearchSubjectEntity;

import java.util.List;

import io.reactivex.Observable;

public interface SearchApi {
    @NonNull
    Observable<List<SearchItemData>> getSearchRankList(
            @Nullable String mode, @NonNull String subscriberName, int beforeRequestTime
    );

    void submitSearchSubject(
            @NonNull String keyword,
            @NonNull String entrance,
            @Nullable String dspFlag,
            @NonNull SearchSubjectEntity searchSubjectEntity
    );
}
