package app.calbetor;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.q0_2;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.CalbeTorEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import ih0.g0_2;

import account.UserSession;

import apiservice.ApiService2;

import app.paging.BasePagedViewModel;
import app.tracking.ExtensionsKt;

import java.util.List;

import l90.b0_2;

import vj0.h_2;

import annotations3.l_2;
import annotations3.m_2;

import za0.m2_2;
import za0.u0_2;

import zb0.l0_2;

/**
 * Loads every question draft for the signed-in user and reports each delete as a pair of (draftId,
 * success).
 */
public final class CalbeTorViewModel extends BasePagedViewModel<CalbeTorEntity, CalbeTorEntity> {

    // 删除草稿的结果
    @l_2
    public final q0_2<u0_2<String, Boolean>> deleteResult = new q0_2<>();

    public final ApiService2 api;

    public CalbeTorViewModel(@l_2 Application application) {
        super(application);
        l0_2.p(application, "application");
        api = RetrofitManager.getInstance().getApi();
    }

    // 通过 addSource 将列表数据同步到展示数据
    @Override
    public void initPaging() {
        o0_2 data = resultData;
        q0_2 myData = listData;
        yb0.l_2 aDate = new yb0.l_2() {

            public void invoke(final List<CalbeTorEntity> list) {
                CalbeTorViewModel.this.resultData.n(list);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List<CalbeTorEntity>) o);
                return m2_2.a;
            }
        };
        // Every change to listData is written straight into resultData as the same list.
        data.r(myData, (value) -> aDate.invoke(value));
    }

    @Override
    @l_2
    public b0_2<List<CalbeTorEntity>> fetchObservable(int page) {
        // page is ignored. Each call fetches the full draft list for the current user ID.
        b0_2<List<CalbeTorEntity>> questionDrafts =  api.getQuestionDrafts(UserSession.getInstance().getUserId());
        l0_2.o(questionDrafts, "getQuestionDrafts(...)");
        return questionDrafts;
    }

    /**
     * The result is posted on the main thread. Both outcomes carry draftId, so observers can find
     * the matching row. A failure posts FALSE after the base handling runs.
     */
    @SuppressLint("CheckResult")
    public final void deleteDraft(@l_2 final String draftId) {
        l0_2.p(draftId, "draftId");
        api.deleteCalbeTor(UserSession.getInstance().getUserId(),draftId)
            .q0(ExtensionsKt.toMainThreadFlowable())
            .subscribe(new Response<g0_2>() {
                @Override
                public void onFailure(@m_2 h_2 e) {
                    super.onFailure(e);
                    getDeleteResult().n(new u0_2<String, Boolean>(draftId, Boolean.FALSE));
                }

                @Override
                public void onResponse(@m_2 g0_2 response) {
                    super.onResponse(response);
                    getDeleteResult().n(new u0_2<String, Boolean>(draftId, Boolean.TRUE));
                }

            });
    }

    @l_2
    public final q0_2<u0_2<String, Boolean>> getDeleteResult() {
        return this.deleteResult;
    }

}
