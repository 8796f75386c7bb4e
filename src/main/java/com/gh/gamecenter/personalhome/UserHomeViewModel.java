/*
 * Holds the data shown on a user's home page: the profile, badges, the badge count, a total count
 * read from a response header, and the follow state. Each load method sends one request on the IO
 * scheduler, handles the reply on the main thread and pushes the result into its MutableLiveData,
 * which the screen observes. Nothing is loaded until the screen calls those methods. Follow and
 * unfollow go through FollowResponse, which edits personalLiveData in place. Every request uses
 * the userId field, so setUserId only changes the target of later calls.
 */
package com.gh.gamecenter.personalhome;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.BadgeEntity;
import com.gh.gamecenter.feature.entity.PersonalEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import toast.ToastUtils;

public final class UserHomeViewModel extends AndroidViewModel {

    @NotNull
    public MutableLiveData<PersonalEntity> personalLiveData;

    @NotNull
    public String userId;

    @NotNull
    public MutableLiveData<BadgeEntity> badgeLiveData;

    @NotNull
    public MutableLiveData<List<BadgeEntity>> badgeListLiveData;

    /**
     * Set only to true, and only when loading the profile fails; nothing in this class sets it to
     * false.
     */
    @NotNull
    public MutableLiveData<Boolean> followStateLiveData;

    /**
     * Filled from the Total response header by loadTotalCount, with 0 when the header is missing
     * or empty.
     */
    @NotNull
    public MutableLiveData<Integer> totalCountLiveData;

    @NotNull
    public MutableLiveData<Integer> badgeCountLiveData;

    public UserHomeViewModel(@NotNull Application application, @NotNull String userId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(userId, "userId");

        this.personalLiveData = new MutableLiveData<>();
        this.userId = userId;
        this.badgeLiveData = new MutableLiveData<>();
        this.badgeListLiveData = new MutableLiveData<>();
        this.followStateLiveData = new MutableLiveData<>();
        this.badgeCountLiveData = new MutableLiveData<>();
        this.totalCountLiveData = new MutableLiveData<>();
    }

    /**
     * Keeps only the first badge of the returned list and posts the list size separately; e.g.
     * three badges post the first badge and 3.
     */
    public final void loadBadgeInfo() {
        RetrofitManager.getInstance()
                .getApi()
                .getBadgeInfo(this.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<BadgeEntity>>() {
                    public void onResponse(@Nullable List<BadgeEntity> response) {
                        super.onResponse(response);
                        // A null or empty list posts null, so observers treat null as having no
                        // badge.
                        getBadgeLiveData().postValue(response != null && !response.isEmpty() ? response.get(0) : null);
                        // A null list counts as 0 badges.
                        getBadgeCountLiveData().postValue(response != null ? response.size(): 0);
                    }
                });
    }

    public final void followUser() {
        this.followOrUnfollow(true);
    }

    /**
     * follow picks followUser or unfollowUser for this page's userId; the reply goes to a new
     * FollowResponse, which updates the profile's relation and fan count.
     */
    public final void followOrUnfollow(boolean follow) {
        (follow ? RetrofitManager.getInstance().getApi().followUser(userId)
                : RetrofitManager.getInstance().getApi().unfollowUser(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowResponse(follow, this));
    }

    @NotNull
    public final MutableLiveData<BadgeEntity> getBadgeLiveData() {
        return this.badgeLiveData;
    }

    @NotNull
    public final MutableLiveData<Integer> getBadgeCountLiveData() {
        return this.badgeCountLiveData;
    }

    /**
     * Posts the full list as returned, including a null reply.
     */
    public final void loadBadgeList() {
        RetrofitManager.getInstance()
                .getApi()
                .getBadgeList(this.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<BadgeEntity>>() {
                    public void onResponse(@Nullable List<BadgeEntity> response) {
                        super.onResponse(response);
                        getBadgeListLiveData().postValue(response);
                    }
                });
    }

    @NotNull
    public final MutableLiveData<List<BadgeEntity>> getBadgeListLiveData() {
        return this.badgeListLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFollowStateLiveData() {
        return this.followStateLiveData;
    }

    @NotNull
    public final MutableLiveData<Integer> getTotalCountLiveData() {
        return this.totalCountLiveData;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    @NotNull
    public final MutableLiveData<PersonalEntity> getPersonalLiveData() {
        return this.personalLiveData;
    }

    /**
     * Sends the user id together with the app client id and the device id. On success the profile
     * is set with setValue, which is allowed because the callback runs on the main thread; a null
     * reply is passed through unchanged.
     */
    public final void loadPersonalInfo() {
        RetrofitManager.getInstance()
                .getApi()
                .getPersonalInfo(
                        this.userId,
                        HaloApp.getInstance().getClientId(),
                        ToastUtils.getDeviceId(getApplication())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<PersonalEntity>() {
                    @Override
                    public void onResponse(@Nullable PersonalEntity response) {
                        personalLiveData.setValue(response);
                    }

                    // A failed load sets followStateLiveData to true and leaves personalLiveData
                    // as it was.
                    @Override
                    public void onFailure(@Nullable HttpException e) {
                        followStateLiveData.setValue(true);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public final void loadTotalCount() {
        RetrofitManager.getInstance().getApi()
                .getTotalCount(this.userId, ToastUtils.getDeviceId(getApplication()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<retrofit2.Response<ResponseBody>>() {
                    @Override
                    public void onSuccess(@NotNull retrofit2.Response<ResponseBody> data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        String headerValue = data.headers().get("Total");
                        // An empty or missing header posts 0, while e.g. a header value of 42 is
                        // parsed as a decimal integer and posts 42.
                        getTotalCountLiveData().postValue(
                                TextUtils.isEmpty(headerValue) || headerValue == null ? 0
                                        : Integer.parseInt(headerValue)
                        );
                    }
                });
    }

    @SuppressLint("CheckResult")
    public final void reportUser(@NotNull String reason, @NotNull String desc) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Map<String, String> map = new HashMap();
        map.put("reason", reason);
        if (Intrinsics.areEqual(reason, "其他原因")) {
            map.put("description", desc);
        }
        RetrofitManager.getInstance().getApi().reportUser(
                this.userId,
                ExtensionsKt.toJsonRequestBody(map)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportResponse());
    }

    /**
     * Replacing a LiveData instance with this or the other setters does not move observers already
     * attached to the old instance.
     */
    public final void setBadgeLiveData(@NotNull MutableLiveData<BadgeEntity> badgeLiveData) {
        Intrinsics.checkNotNullParameter(badgeLiveData, "<set-?>");
        this.badgeLiveData = badgeLiveData;
    }

    public final void setBadgeCountLiveData(@NotNull MutableLiveData<Integer> badgeCountLiveData) {
        Intrinsics.checkNotNullParameter(badgeCountLiveData, "<set-?>");
        this.badgeCountLiveData = badgeCountLiveData;
    }

    public final void setBadgeListLiveData(@NotNull MutableLiveData<List<BadgeEntity>> badgeListLiveData) {
        Intrinsics.checkNotNullParameter(badgeListLiveData, "<set-?>");
        this.badgeListLiveData = badgeListLiveData;
    }

    public final void setFollowStateLiveData(@NotNull MutableLiveData<Boolean> followStateLiveData) {
        Intrinsics.checkNotNullParameter(followStateLiveData, "<set-?>");
        this.followStateLiveData = followStateLiveData;
    }

    public final void setTotalCountLiveData(@NotNull MutableLiveData<Integer> totalCountLiveData) {
        Intrinsics.checkNotNullParameter(totalCountLiveData, "<set-?>");
        this.totalCountLiveData = totalCountLiveData;
    }

    /**
     * Only requests made after this call use the new id; data already loaded for the previous id
     * stays in the LiveData fields.
     */
    public final void setUserId(@NotNull String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    public final void setPersonalLiveData(@NotNull MutableLiveData<PersonalEntity> personalLiveData) {
        Intrinsics.checkNotNullParameter(personalLiveData, "<set-?>");
        this.personalLiveData = personalLiveData;
    }

    public final void unfollowUser() {
        this.followOrUnfollow(false);
    }

    /**
     * Supplies the application and user id to the constructor, which the plain no-argument factory
     * cannot do.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;

        @NotNull
        public final String userId;

        public Factory(@NotNull Application mApplication, @NotNull String mUserId) {
            super();
            Intrinsics.checkNotNullParameter(mApplication, "mApplication");
            Intrinsics.checkNotNullParameter(mUserId, "mUserId");
            this.application = mApplication;
            this.userId = mUserId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // Ignores modelClass and always builds a UserHomeViewModel, cast unchecked to T.
            return (T) new UserHomeViewModel(this.application, this.userId);
        }
    }
}
