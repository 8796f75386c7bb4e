/*
 * Holds the community and column ids and builds the two requests behind the column page: the
 * header detail, and the answer list paged 20 at a time with the recommend sort. loadCommunity
 * must run before either request, since both read communityEntity. The last column received with a
 * success status is cached for the fragment's toolbar title.
 */
package com.gh.gamecenter.qa.subject;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.baselist.ListHeadViewModel;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.qa.entity.AskSubjectEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.paging.LoadType;

import java.util.List;

import io.reactivex.Observable;

import resource.Resource;
import r9.Status;

public class AskSubjectViewModel extends ListHeadViewModel<AnswerEntity,AnswerEntity,AskSubjectEntity> {

    public CommunityEntity communityEntity;
    public String communityColumnId;
    public AskSubjectEntity subjectEntity;

    /**
     * Declared as MutableLiveData but built as a mediator. It is added as a source of listLiveData
     * only so successful results get cached, and it posts nothing into the list. Its callback runs
     * only while listLiveData has an active observer.
     */
    public MutableLiveData<Resource<AskSubjectEntity>> subjectLiveData = new MediatorLiveData<>();

    public AskSubjectViewModel(@NonNull Application application) {
        super(application);
        listLiveData.addSource(subjectLiveData,data->onSubjectResult(data));
    }

    private void onSubjectResult(Resource<AskSubjectEntity> data){
        if(data!=null&&data.status== Status.SUCCESS){
            this.subjectEntity=data.data;
        }
    }

    @Override
    public void setupSources() {
        // Page results from listLiveData2 are forwarded into listLiveData unchanged.
        listLiveData.addSource(listLiveData2, listLiveData::postValue);
    }


    @NonNull
    @Override
    public Observable<AskSubjectEntity> getHeadObservable() {
        return RetrofitManager.getInstance().getApi().getAskColumnDetail(communityEntity.getId(), communityColumnId);
    }

    public AskSubjectEntity getSubjectEntity() {
        return subjectEntity;
    }

    public CommunityEntity getCommunityEntity(){
        return communityEntity;
    }

    public void loadCommunity(CommunityEntity communityEntity,String communityColumnId) {
        this.communityEntity = communityEntity;
        this.communityColumnId=communityColumnId;
        // Stores the ids before refreshing, because both request builders dereference them.
        loadData(LoadType.REFRESH);
    }

    @Override
    public Observable<List<AnswerEntity>> requestAnswerPage(int page) {
        return RetrofitManager.getInstance().getApi().getAskColumnContent(communityEntity.getId(),communityColumnId, page,"recommend",20);
    }
}
