/*
 * Loads pages of answers and edits them in place. Favorites come from the server. Every other type
 * reads the local history database in pages of 20, up to 5 pages. initPaging forwards each
 * listData value into idList. The removal methods delete from history, change idList's current
 * list directly, and then either post it again or schedule a refresh. markAnswerRead reports a
 * read to the server and ignores the reply.
 */
package com.gh.gamecenter.collection;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.common.history.HistoryDatabase;
import com.gh.common.history.HistoryHelper;
import app.paging.BasePagedViewModel;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import core.AppExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.paging.LoadType;

import io.reactivex.Observable;
import io.reactivex.Single;

import apiservice.ApiService2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import account.UserSession;

public final class AnswerViewModel extends BasePagedViewModel<AnswerEntity, AnswerEntity> {

    public String type;

    public ApiService2 api;

    public AnswerViewModel(Application application) {
        super(application);
        api = RetrofitManager.getInstance().getApi();
        type = AnswerFragment.TYPE_COLLECTION;
    }

    @SuppressLint("CheckResult")
    public final void markAnswerRead(String answerId) {
        // The call runs on the IO scheduler. Its result goes to RemoveResponse, which does nothing
        // with the body.
        api.readFavoriteAnswer(UserSession.getInstance().getUserId(), answerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveResponse());
    }

    public final void removeAnswers(List<String> ids) {
        // The list held by idList is changed in place, and then the same instance is posted again.
        List<AnswerEntity> list = idList.getValue();
        if (list != null) {
            for (String id : ids) {
                HistoryHelper.deleteAnswerEntity(id);
                for (AnswerEntity answerEntity : list) {
                    if (Objects.equals(answerEntity.getId(), id)) {
                        list.remove(answerEntity);
                        // The break ends the inner loop right after the removal, so the iteration
                        // never continues over a changed list. Only the first entry with a
                        // matching ID is removed.
                        break;
                    }
                }
            }

            // If the list is now empty, a refresh runs 100 ms later on the main executor instead
            // of posting an empty list.
            if (list.size() == 0) {
                AppExecutors.mainExecutor().postDelayed(() -> loadData(LoadType.REFRESH), 100L);
            } else {
                idList.postValue(list);
            }
        }
    }

    public final void removeAnswer(final AnswerEntity answerEntity) {
        List<AnswerEntity> list = idList.getValue();
        if (list != null) {
            HistoryHelper.deleteAnswerEntity(answerEntity.getId());
            // This removes by equals on the entity instance passed from the adapter.
            list.remove(answerEntity);
            if (list.size() == 0) {
                AppExecutors.mainExecutor().postDelayed(() -> loadData(LoadType.REFRESH), 100L);
            } else {
                idList.postValue(list);
            }
        }
    }

    @Override
    public Observable<List<AnswerEntity>> fetchObservable(int page) {
        return null;
    }

    @Override
    public Single<List<AnswerEntity>> fetchFlowable(int page) {
        Single source;
        if (Objects.equals(type, AnswerFragment.TYPE_COLLECTION)) {
            source = Single.fromObservable(api.getFavoriteAnswers(UserSession.getInstance().getUserId(), page));
        } else {
            // Pages are 1-based, so page 1 reads offset 0 and page 3 reads offset 40, limit 20.
            // Page 6 and later return an empty list, which caps history at 100 answers.
            if (page > 5) {
                source = Single.create(it -> it.onSuccess(new ArrayList<>()));
            } else {
                source = HistoryDatabase.Companion.getInstance().getAnswerDao().queryPage(20, (page - 1) * 20);
            }
        }
        return source;
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<AnswerEntity>> listMediatorLiveData = this.idList;
        MutableLiveData<List<AnswerEntity>> listData2 = this.listData;

        // Every listData emission is posted again to idList, which the removal methods edit.
        listMediatorLiveData.addSource(listData2, list -> idList.postValue(list));
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
