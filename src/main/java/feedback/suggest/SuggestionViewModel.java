/*
 * Supplies the feedback page with a fixed list of five suggestion entries through the paged view
 * model base. initPaging connects the inherited idList mediator to listData, so each list set
 * there is posted on to idList. fetchFlowable wraps emitItems in a Single, which emits the
 * built-in entries for load type 1 and an empty list for any other type. fetchObservable returns
 * null.
 */
package feedback.suggest;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.config3.ResourceIds;
import app.paging.BasePagedViewModel;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.feedback.entity.SuggestionItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 意见反馈列表页 ViewModel
 */
public final class SuggestionViewModel extends BasePagedViewModel<SuggestionItem, SuggestionItem> {
    public SuggestionViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void initPaging() {
        // Both inherited LiveData objects are captured before the observer is built: idList
        // receives what listData emits.
        final MediatorLiveData<List<SuggestionItem>> resultData = idList;
        final MutableLiveData<List<SuggestionItem>> listData = this.listData;
        // A hand-written Kotlin Function1. Its typed invoke posts the list to idList through
        // getResultData; the untyped invoke casts its argument to List and returns Unit.INSTANCE,
        // as Kotlin callers expect.
        final class ResultObserver extends Lambda implements Function1 {
            public ResultObserver() {
                super(1);
            }

            public final void invoke(List<SuggestionItem> list) {
                getResultData(SuggestionViewModel.this).postValue(list);
            }

            @Override
            public Object invoke(Object list) {
                invoke((List) list);
                return Unit.INSTANCE;
            }
        }
        Function1 observer = new ResultObserver();

        // Every listData change goes through accept to the observer, so idList follows listData by
        // way of postValue.
        resultData.addSource(listData, o -> accept(observer, o));
    }

    public static final MediatorLiveData getResultData(SuggestionViewModel viewModel) {
        return viewModel.idList;
    }

    public static final void accept(Function1 function, Object o) {
        function.invoke(o);
    }

    @NotNull
    @Override
    public Single<List<SuggestionItem>> fetchFlowable(final int loadType) {
        final SuggestionViewModel viewModel = this;
        // The emitter body runs when the Single is subscribed to, not when fetchFlowable is
        // called, so buildDefaultSuggestions runs once per subscription.
        Single<List<SuggestionItem>> observable = Single.create(emitter -> emitItems(loadType, viewModel, emitter));
        return observable;
    }

    /**
     * Only loadType 1 emits the built-in suggestions; any other load type emits CollectionsKt.emptyList() instead,
     * so paging past the first load adds nothing from buildDefaultSuggestions.
     */
    public static final void emitItems(int loadType, SuggestionViewModel viewModel, SingleEmitter emitter) {
        if (loadType == 1) {
            emitter.onSuccess(viewModel.buildDefaultSuggestions());
        } else {
            emitter.onSuccess(CollectionsKt.emptyList());
        }
    }

    @Nullable
    @Override
    public Observable<List<SuggestionItem>> fetchObservable(int loadType) {
        return null;
    }

    /**
     * A new list is built on every call. Each entry pairs a SuggestType with an icon id from
     * ResourceIds.Icons and its prompt text.
     */
    public final List<SuggestionItem> buildDefaultSuggestions() {
        return CollectionsKt.listOf(new SuggestionItem[]{
                new SuggestionItem(SuggestType.APP, ResourceIds.Icons.suggestApp, "助手异常、助手功能建议，点这反馈！"),
                new SuggestionItem(SuggestType.GAME, ResourceIds.Icons.suggestGame, "游戏黑屏、闪退、卡顿、谩骂引战…等，点这反馈！"),
                new SuggestionItem(SuggestType.UPDATE, ResourceIds.Icons.suggestUpdate, "游戏版本低、没有想要的版本，点这反馈！"),
                new SuggestionItem(SuggestType.FUNCTION, ResourceIds.Icons.suggestFunction, "游戏加速、无限资源…等收录需求，点这提交！"),
                new SuggestionItem(SuggestType.COPYRIGHT, ResourceIds.Icons.suggestCopyright, "版权方面的问题，点这反馈！")
        });
    }
}
