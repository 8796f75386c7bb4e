/*
 * Feeds a paged list screen from a fixed local set of suggestion categories instead of a server.
 * getBiPageData wraps emitSuggestions in a Single. That Single yields the built-in category items
 * for page 1 and an empty list for any other page. setupSources forwards every list put into
 * listLiveData2 straight into listLiveData.
 */
package com.gh.gamecenter.feedback.view.suggest;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feedback.entity.SuggestionItem;

import kotlin.collections.CollectionsKt;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public final class SuggestionCategoryViewModel extends ListViewModel<SuggestionItem, SuggestionItem> {
    public SuggestionCategoryViewModel(Application application) {
        super(application);
    }

    public final List<SuggestionItem> buildDefaultItems() {
        return CollectionsKt.listOf(new SuggestionItem(SuggestType.APP.getType().toString(), R.drawable.icon_feedback_app, "\u52a9\u624b\u5f02\u5e38\u3001\u52a9\u624b\u529f\u80fd\u5efa\u8bae\uff0c\u70b9\u8fd9\u53cd\u9988\uff01"), new SuggestionItem(SuggestType.GAME.getType().toString(), R.drawable.icon_feedback_game, "\u6e38\u620f\u9ed1\u5c4f\u3001\u95ea\u9000\u3001\u5361\u987f\u2026\u7b49\u5f02\u5e38\u60c5\u51b5\uff0c\u70b9\u8fd9\u53cd\u9988\uff01"), new SuggestionItem(SuggestType.UPDATE.getType().toString(), R.drawable.icon_feedback_update, "\u6e38\u620f\u7248\u672c\u4f4e\u3001\u6ca1\u6709\u60f3\u8981\u7684\u7248\u672c\uff0c\u70b9\u8fd9\u53cd\u9988\uff01"), new SuggestionItem(SuggestType.FUNCTION.getType().toString(), R.drawable.icon_feedback_function, "\u6e38\u620f\u52a0\u901f\u3001\u65e0\u9650\u8d44\u6e90\u2026\u7b49\u6536\u5f55\u9700\u6c42\uff0c\u70b9\u8fd9\u63d0\u4ea4\uff01"), new SuggestionItem(SuggestType.COPYRIGHT.getType().toString(), R.drawable.icon_feedback_copyright, "\u7248\u6743\u65b9\u9762\u7684\u95ee\u9898\uff0c\u70b9\u8fd9\u53cd\u9988\uff01"));
    }

    // Only the first page carries the fixed categories; later pages are empty
    public static final void emitSuggestions(int page, SuggestionCategoryViewModel viewModel, SingleEmitter emitter) {
        // Any page other than 1, including 0 or a negative number, gets an empty list; neither
        // branch signals an error.
        if (page == 1) {
            emitter.onSuccess(viewModel.buildDefaultItems());
        } else {
            emitter.onSuccess(CollectionsKt.emptyList());
        }
    }

    @Override
    public Single<List<SuggestionItem>> getBiPageData(final int page) {
        // Single.create defers the work until subscription, so each subscription rebuilds the
        // items by calling emitSuggestions.
        Single source = Single.create(emitter -> emitSuggestions(page, this, emitter));
        return source;
    }

    @Override
    public Observable<List<SuggestionItem>> provideDataObservable(int page) {
        return null;
    }

    @Override
    public void setupSources() {
        MediatorLiveData<List<SuggestionItem>> mediatorLiveData = this.listLiveData;
        MutableLiveData<List<SuggestionItem>> liveData = this.listLiveData2;
        // Values are passed through unchanged; postValue allows the source to emit from any
        // thread.
        mediatorLiveData.addSource(liveData, list -> this.listLiveData.postValue(list));
    }
}
