/*
 * Supplies the help list to the shared paging base class, with the whole list arriving as one
 * page. Each page fetch is a lazily created single. For page 1 it requests the list from the API,
 * and for any later page it completes at once with an empty list. initPaging relays each value of
 * the base's list data into the mediated result list. Request failures reach observers only
 * through the load state that HelpListCallback posts.
 */
package feedback.qa;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.paging.BasePagedViewModel;

import app.tracking.ExtensionsKt;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.feedback.entity.HelpEntity;
import com.gh.gamecenter.feedback.retrofit.ApiService;
import com.gh.gamecenter.feedback.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 帮助列表 ViewModel，只有第一页会请求数据
 */
public final class HelpListViewModel extends BasePagedViewModel<HelpEntity, HelpEntity> {

    /**
     * Retrieved once from the shared RetrofitManager in the constructor and reused for every
     * page-1 request.
     */
    @NotNull
    public final ApiService apiService;

    public HelpListViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.apiService = RetrofitManager.Companion.getInstance().getNewApi();
    }

    /**
     * Static accessors let HelpListCallback and the nested observer reach the base class's load
     * state and result list.
     */
    public static final MutableLiveData stateLiveDataOf(HelpListViewModel helpListViewModel) {
        return helpListViewModel.loadState;
    }

    public static final MediatorLiveData resultListDataOf(HelpListViewModel helpListViewModel) {
        return helpListViewModel.idList;
    }

    /**
     * Hands a LiveData value to the wrapped Kotlin function. It throws if the handler is null.
     */
    public static final void forwardChange(Function1 handler, Object value) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        handler.invoke(value);
    }

    @Override
    public void initPaging() {
        // Registers listData as a source of idList, so every list the paging base puts into
        // listData is re-posted to the result list. Because postValue is used, several changes
        // made before the main thread runs can collapse into the last one.
        MediatorLiveData<List<HelpEntity>> resultListData = this.idList;
        MutableLiveData<List<HelpEntity>> listData = this.listData;
        final class ListObserver extends Lambda implements Function1 {
            ListObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object list) {
                invoke((List<HelpEntity>) list);
                return Unit.INSTANCE;
            }

            public final void invoke(List<HelpEntity> list) {
                HelpListViewModel.resultListDataOf(HelpListViewModel.this).postValue(list);
            }
        }
        final Function1 observer = new ListObserver();
        resultListData.addSource(listData, list -> forwardChange(observer, list));
    }

    public static final void emitHelpList(int page, final HelpListViewModel helpListViewModel, SingleEmitter<List<HelpEntity>> emitter) {
        Intrinsics.checkNotNullParameter(helpListViewModel, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");
        // 只有第一页请求数据，其余页直接返回空列表
        if (page == 1) {
            // The response is moved to the main thread before HelpListCallback runs. Each
            // subscription to the single issues its own request.
            helpListViewModel.apiService.getOthersSearch().compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new HelpListCallback(emitter, helpListViewModel));
        } else {
            emitter.onSuccess(CollectionsKt.emptyList());
        }
    }

    @Override
    @SuppressLint("CheckResult")
    @NotNull
    public Single<List<HelpEntity>> fetchFlowable(final int page) {
        final HelpListViewModel helpListViewModel = this;
        // Single.create defers the work until subscription, so building the single starts no
        // request. Re-subscribing for page 1 calls the API again, while any other page yields an
        // empty list without a network call.
        Single<List<HelpEntity>> single = Single.create(emitter -> emitHelpList(page, helpListViewModel, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    @Override
    @Nullable
    public Observable<List<HelpEntity>> fetchObservable(int page) {
        return null;
    }
}
