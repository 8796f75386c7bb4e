/*
 * Loads the current user's question drafts for a paged list and deletes drafts on request. Each
 * fetch asks the API for the whole draft list by user id. initPaging forwards every value of
 * listData into idList, so displayed data follows loaded data. deleteDraft calls the API and posts
 * the draft id together with a success flag to deleteResult, which CalbeTorFragment observes to
 * update its list.
 */
package app.calbetor;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.CalbeTorEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import okhttp3.ResponseBody;

import account.UserSession;

import apiservice.ApiService2;

import app.paging.BasePagedViewModel;
import app.tracking.ExtensionsKt;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.HttpException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class CalbeTorViewModel extends BasePagedViewModel<CalbeTorEntity, CalbeTorEntity> {

    // 删除草稿的结果
    @NotNull
    public final MutableLiveData<Pair<String, Boolean>> deleteResult = new MutableLiveData<>();

    /**
     * Taken once from the RetrofitManager singleton in the constructor and reused for fetching and
     * deleting.
     */
    public final ApiService2 api;

    public CalbeTorViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        api = RetrofitManager.getInstance().getApi();
    }

    // 通过 addSource 将列表数据同步到展示数据
    @Override
    public void initPaging() {
        // idList is a MediatorLiveData, so it only receives listData updates while it has an
        // active observer.
        MediatorLiveData data = idList;
        MutableLiveData myData = listData;
        kotlin.jvm.functions.Function1 aDate = new kotlin.jvm.functions.Function1() {

            public void invoke(final List<CalbeTorEntity> list) {
                // postValue hands the value to the main thread. If several lists are posted before
                // it runs, only the last one is delivered.
                CalbeTorViewModel.this.idList.postValue(list);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List<CalbeTorEntity>) o);
                return Unit.INSTANCE;
            }
        };
        data.addSource(myData, (value) -> aDate.invoke(value));
    }

    @Override
    @NotNull
    public Observable<List<CalbeTorEntity>> fetchObservable(int page) {
        Observable<List<CalbeTorEntity>> questionDrafts =  api.getQuestionDrafts(UserSession.getInstance().getUserId());
        Intrinsics.checkNotNullExpressionValue(questionDrafts, "getQuestionDrafts(...)");
        return questionDrafts;
    }

    @SuppressLint("CheckResult")
    public final void deleteDraft(@NotNull final String draftId) {
        Intrinsics.checkNotNullParameter(draftId, "draftId");
        api.deleteCalbeTor(UserSession.getInstance().getUserId(),draftId)
            .compose(ExtensionsKt.toMainThreadFlowable())
            .subscribe(new Response<ResponseBody>() {
                @Override
                public void onFailure(@Nullable HttpException e) {
                    super.onFailure(e);
                    // Reports failure with the same id, so the observer can tell which draft
                    // failed.
                    getDeleteResult().postValue(new Pair<String, Boolean>(draftId, Boolean.FALSE));
                }

                @Override
                public void onResponse(@Nullable ResponseBody response) {
                    super.onResponse(response);
                    // Any successful response counts as deleted; the body is not inspected.
                    getDeleteResult().postValue(new Pair<String, Boolean>(draftId, Boolean.TRUE));
                }

            });
    }

    @NotNull
    public final MutableLiveData<Pair<String, Boolean>> getDeleteResult() {
        return this.deleteResult;
    }

}
