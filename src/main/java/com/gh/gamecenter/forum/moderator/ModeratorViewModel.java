/*
 * Holds the moderator data of one forum, identified by bbsId, as LiveData that views observe. Each
 * load method sends one request through RetrofitManager on the io scheduler, receives the result
 * on the Android main thread and posts it to its own LiveData. The constructor starts
 * loadModerators at once, while loadApplyStatus and loadModeratorInfo run only when called.
 * followUser does not write to any LiveData; it hands its outcome to a FollowCallback. Instances
 * come from ModeratorViewModelFactory, which supplies the Application.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.HttpException;

import java.io.IOException;
import java.util.ArrayList;

public final class ModeratorViewModel extends AndroidViewModel {

    @NotNull
    public final String bbsId;

    @NotNull
    public final MutableLiveData<ArrayList<PersonalEntity>> moderators;

    @NotNull
    public final MutableLiveData<String> moderatorsQqGroup;

    @NotNull
    public final MutableLiveData<String> moderatorsQqGroupKey;

    /**
     * Set only by loadModeratorInfo, together with moderatorsQqGroup and moderatorsQqGroupKey, and
     * stays unset until that call succeeds.
     */
    @NotNull
    public final MutableLiveData<Boolean> isModerator;

    @NotNull
    public final MutableLiveData<ApplyModeratorStatusEntity> applyStatus;

    public ModeratorViewModel(@NotNull Application application, @NotNull String bbsId) {
        super(application);
        this.bbsId = bbsId;
        moderators = new MutableLiveData<>();
        moderatorsQqGroup = new MutableLiveData<>();
        moderatorsQqGroupKey = new MutableLiveData<>();
        isModerator = new MutableLiveData<>();
        applyStatus = new MutableLiveData<>();

        // The moderator list request starts during construction, so observers of moderators get a
        // value once it completes without any further call.
        loadModerators();
    }

    /**
     * Picks followUser or unfollowUser by isFollow; either way the same FollowCallback gets the
     * result, so onSuccess runs only after a successful response.
     */
    public final void followUser(@NotNull String userId, boolean isFollow,
                                 @NotNull Function0<Unit> onSuccess) {
        // follow or unfollow depending on isFollow
        (isFollow ? RetrofitManager.getInstance().getApi().followUser(userId)
                : RetrofitManager.getInstance().getApi().unfollowUser(userId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FollowCallback(onSuccess, isFollow, this, userId));
    }

    @NotNull
    public final String getBbsId() {
        return bbsId;
    }

    @NotNull
    public final MutableLiveData<ArrayList<PersonalEntity>> getModerators() {
        return moderators;
    }

    public final void loadModerators() {
        RetrofitManager.getInstance().getApi().getModerators(bbsId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<ArrayList<PersonalEntity>>() {
                    @Override
                    public void onResponse(@Nullable ArrayList<PersonalEntity> response) {
                        super.onResponse(response);
                        // The response is posted as it arrives, so a null body reaches observers
                        // the same way a failure does.
                        getModerators().postValue(response);
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        super.onFailure(exception);
                        // Failure posts null rather than leaving the old value, so observers must
                        // accept null as "load ended without data".
                        getModerators().postValue(null);
                    }
                });
    }

    public final void loadApplyStatus() {
        RetrofitManager.getInstance().getApi().getModeratorApplyStatus(bbsId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<ApplyModeratorStatusEntity>() {
                    @Override
                    public void onResponse(@Nullable ApplyModeratorStatusEntity response) {
                        super.onResponse(response);
                        getApplyStatus().postValue(response);
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        super.onFailure(exception);
                        // Same convention as loadModerators: a failure becomes a null applyStatus.
                        getApplyStatus().postValue(null);
                    }
                });
    }

    /**
     * Reads is_moderators, moderators_qq_group and moderators_qq_group_key from one JSON object
     * and posts each to its own LiveData, in that order.
     */
    @SuppressLint("CheckResult")
    public final void loadModeratorInfo() {
        RetrofitManager.getInstance().getApi().getModeratorsInfo(bbsId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<JsonObject>() {
                    @Override
                    public void onSuccess(@NotNull JsonObject data) {
                        // Each value is posted separately, so an observer of one LiveData can see
                        // its update before the other two change.
                        getIsModerator().postValue(data.get("is_moderators").getAsBoolean());
                        getModeratorsQqGroup().postValue(data.get("moderators_qq_group").getAsString());
                        getModeratorsQqGroupKey().postValue(data.get("moderators_qq_group_key").getAsString());
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) throws IOException {
                        // Failure only defers to BiResponse; none of the three LiveData change, so
                        // they keep any earlier value.
                        super.onFailure(exception);
                    }
                });
    }

    @NotNull
    public final MutableLiveData<String> getModeratorsQqGroupKey() {
        return moderatorsQqGroupKey;
    }

    @NotNull
    public final MutableLiveData<String> getModeratorsQqGroup() {
        return moderatorsQqGroup;
    }

    @NotNull
    public final MutableLiveData<ApplyModeratorStatusEntity> getApplyStatus() {
        return applyStatus;
    }

    @NotNull
    public final MutableLiveData<Boolean> getIsModerator() {
        return isModerator;
    }

    /**
     * Lets ViewModelProvider build a ModeratorViewModel with a bbsId argument, which a plain
     * no-argument factory cannot pass.
     */
    public static final class ModeratorViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final String bbsId;

        public ModeratorViewModelFactory(@NotNull String bbsId) {
            this.bbsId = bbsId;
        }

        @NotNull
        @Override
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // The Application comes from the app singleton, not the caller, and modelClass is
            // ignored: the result is always a ModeratorViewModel cast to T.
            Application application = HaloApp.getInstance().getApplication();
            return (T) new ModeratorViewModel(application, bbsId);
        }

    }
}
