/*
 * Holds the moderator screen's data for one forum id and fetches it through the shared API client.
 * Each loader subscribes on the io scheduler, observes on the main thread and posts its result
 * into a LiveData the screen watches. Members load from the constructor, while apply status and
 * moderator info load only when called. A failed member or apply-status load posts null, so
 * observers must treat null as failure. setFollow sends the follow change and hands the outcome to
 * FollowResponse.
 */
package com.gh.gamecenter.forum.moderator;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ApplyModeratorStatusEntity;
import com.gh.gamecenter.feature.entity.PersonalEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.gson.JsonObject;
import com.fenrovio.assistant.HaloApp;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.HttpException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class ModeratorListViewModel extends AndroidViewModel {
    public final String bbsId;
    public final MutableLiveData<ArrayList<PersonalEntity>> members;
    public final MutableLiveData<String> qqGroup;
    public final MutableLiveData<String> qqGroupKey;
    public final MutableLiveData<Boolean> isModerator;
    public final MutableLiveData<ApplyModeratorStatusEntity> applyStatus;

    /**
     * Needed because the default factory can call only a no-argument constructor, and this view
     * model needs a forum id. The requested class is ignored, so this factory yields only
     * ModeratorListViewModel.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final String bbsId;

        public Factory(String bbsId) {
            this.bbsId = bbsId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> cls) {
            // Uses the process-wide Application rather than an activity, so the view model
            // outlives screen recreation without holding a view context.
            Application application = HaloApp.getInstance().getApplication();
            return (T) new ModeratorListViewModel(application, this.bbsId);
        }
    }

    public ModeratorListViewModel(Application application, String bbsId) {
        super(application);
        this.bbsId = bbsId;
        this.members = new MutableLiveData<>();
        this.qqGroup = new MutableLiveData<>();
        this.qqGroupKey = new MutableLiveData<>();
        this.isModerator = new MutableLiveData<>();
        this.applyStatus = new MutableLiveData<>();
        // Called last, after every LiveData field is assigned, because its callbacks post into
        // members.
        loadMembers();
    }

    /**
     * Chooses the follow or unfollow endpoint by isFollow. onSuccess is invoked only when the
     * request succeeds.
     */
    public final void setFollow(String userId, boolean isFollow, Function0<Unit> onSuccess) {
        (isFollow ? RetrofitManager.getInstance().getApi().followUser(userId) : RetrofitManager.getInstance().getApi().unfollowUser(userId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowResponse(onSuccess, isFollow, this, userId));
    }

    public final String getBbsId() {
        return this.bbsId;
    }

    public final MutableLiveData<ArrayList<PersonalEntity>> getMembers() {
        return this.members;
    }

    public final void loadMembers() {
        RetrofitManager.getInstance().getApi().getModerators(this.bbsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ArrayList<PersonalEntity>>() {
            @Override
            public void onResponse(ArrayList<PersonalEntity> list) {
                super.onResponse(list);
                // The whole list replaces the previous value. It is not merged.
                ModeratorListViewModel.this.getMembers().postValue(list);
            }

            @Override
            public void onFailure(HttpException exception) {
                super.onFailure(exception);
                // Null marks a failed load, so observers can tell it apart from an empty list.
                ModeratorListViewModel.this.getMembers().postValue(null);
            }
        });
    }

    public final void loadApplyStatus() {
        RetrofitManager.getInstance().getApi().getModeratorApplyStatus(this.bbsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ApplyModeratorStatusEntity>() {
            @Override
            public void onResponse(ApplyModeratorStatusEntity entity) {
                super.onResponse(entity);
                ModeratorListViewModel.this.getApplyStatus().postValue(entity);
            }

            @Override
            public void onFailure(HttpException exception) {
                super.onFailure(exception);
                // As with members, null means the status request failed.
                ModeratorListViewModel.this.getApplyStatus().postValue(null);
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void loadModeratorInfo() {
        // The raw JSON object is split across three LiveData fields, each posted separately, so
        // observers may see them change one at a time.
        RetrofitManager.getInstance().getApi().getModeratorsInfo(this.bbsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                ModeratorListViewModel.this.isModerator().postValue(data.get("is_moderators").getAsBoolean());
                ModeratorListViewModel.this.getQqGroup().postValue(data.get("moderators_qq_group").getAsString());
                ModeratorListViewModel.this.getQqGroupKey().postValue(data.get("moderators_qq_group_key").getAsString());
            }

            @Override
            public void onFailure(Exception exception) throws IOException {
                super.onFailure(exception);
            }
        });
    }

    public final MutableLiveData<String> getQqGroupKey() {
        return this.qqGroupKey;
    }

    public final MutableLiveData<String> getQqGroup() {
        return this.qqGroup;
    }

    public final MutableLiveData<ApplyModeratorStatusEntity> getApplyStatus() {
        return this.applyStatus;
    }

    public final MutableLiveData<Boolean> isModerator() {
        return this.isModerator;
    }
}
