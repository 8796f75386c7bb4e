/*
 * Paged view model for a list of answers, read either from the server's favorites for the
 * signed-in user or from the local history database, as chosen by `type`. fetchFlowable supplies
 * each page. initPaging forwards every list posted to listData into idList, and the removal
 * methods edit idList in place and post it again. When a removal empties the list, a refresh is
 * posted after 100 ms instead. deleteAnswerById sends the server call on its own and leaves the
 * local list untouched.
 */
package collection;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import account.UserSession;

import com.gh.common.history.HistoryDatabase;
import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import core.AppExecutors;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.BasePagedViewModel;
import app.paging.LoadType;

import apiservice.ApiService2;

public final class AnswerViewModel extends BasePagedViewModel<AnswerEntity, AnswerEntity> {
    public ApiService2 api = RetrofitManager.getInstance().getApi();
    /**
     * Set to the collection type in the constructor; any other value makes fetchFlowable read
     * local history instead of the server.
     */
    @NotNull
    public String type;

    public AnswerViewModel(@NotNull Application application) {
        super(application);
        type = CollectionAnswerFragment.TYPE_COLLECTION;
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<AnswerEntity>> resultLiveData = idList;
        MutableLiveData<List<AnswerEntity>> listLiveData = listData;
        // idList mirrors listData, so it is the list that removeAnswer and removeAnswersByIds read
        // and change.
        resultLiveData.addSource(listLiveData, list -> idList.postValue(list));
    }

    @NotNull
    public final String getType() {
        return type;
    }

    @SuppressLint("CheckResult")
    public final void deleteAnswerById(@NotNull String answerId) {
        // Subscribed with a callback that ignores the body, on an io thread with results on the
        // main thread; idList is not changed here.
        api.unfavoriteAnswer(UserSession.getInstance().getUserId(), answerId).singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnswerResponse());
    }

    public final void removeAnswersByIds(@NotNull List<String> ids) {
        // The current list is edited in place; nothing happens when idList holds no value yet.
        List<AnswerEntity> list = idList.getValue();
        if (list != null) {
            for (String id : ids) {
                // The history row is deleted for every id, even one that matches nothing in the
                // list.
                HistoryHelper.deleteAnswerEntity(id);
                AnswerEntity matched = null;
                for (AnswerEntity entity : list) {
                    if (Objects.equals(entity.getId(), id)) {
                        matched = entity;
                        break;
                    }
                }
                // With no match, matched stays null and remove(null) drops nothing unless the list
                // holds a null element.
                list.remove(matched);
            }
            if (list.size() == 0) {
                // An emptied list is not posted; a refresh runs 100 ms later on the main executor.
                AppExecutors.mainExecutor().postDelayed(() -> loadData(LoadType.REFRESH), 100L);
            } else {
                idList.postValue(list);
            }
        }
    }

    public final void removeAnswer(@NotNull AnswerEntity answerEntity) {
        List<AnswerEntity> list = idList.getValue();
        if (list != null) {
            String id = answerEntity.getId();
            // A null id throws before any history row or list entry is removed.
            Objects.requireNonNull(id);
            HistoryHelper.deleteAnswerEntity(id);
            // Removal uses the entity's equals, not its id, so the passed object must equal one
            // held in the list.
            list.remove(answerEntity);
            if (list.size() == 0) {
                AppExecutors.mainExecutor().postDelayed(() -> loadData(LoadType.REFRESH), 100L);
            } else {
                idList.postValue(list);
            }
        }
    }

    public final void setType(@NotNull String type) {
        this.type = type;
    }

    @Override
    @NotNull
    public Single<List<AnswerEntity>> fetchFlowable(int page) {
        Single single;
        if (Objects.equals(type, CollectionAnswerFragment.TYPE_COLLECTION)) {
            // The server is asked for the given page of the current user's favorites.
            single = Single.fromObservable(api.getFavoriteAnswers(UserSession.getInstance().getUserId(), page));
        } else if (page > 5) {
            // history is read 20 answers per page, and nothing is loaded past page 5
            single = Single.create(emitter -> emitter.onSuccess(new ArrayList<>()));
        } else {
            // Offset is (page - 1) * 20, so page 3 reads 20 rows starting at offset 40, which are
            // answers 41 to 60.
            single = HistoryDatabase.Companion.getInstance().getAnswerDao().queryPage(20, (page - 1) * 20);
        }
        return single;
    }

    @Override
    @Nullable
    public Observable<List<AnswerEntity>> fetchObservable(int page) {
        // Returns null; pages for this model come from fetchFlowable.
        return null;
    }
}
