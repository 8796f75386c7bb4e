/*
 * Backs a profile screen for one user id. The load methods start a Retrofit call on the IO
 * scheduler, observe it on the main thread and publish the result into one of the LiveData fields
 * that the screen observes. Factory builds the model from the application and the user id, because
 * the constructor needs both. follow and unfollow both go through updateFollow, whose
 * FollowResponse changes the cached PersonalEntity, so loadPersonal must have filled personal
 * first for the follow flag and fan count to change locally. report shows its result as a toast
 * instead of publishing it.
 */
package app.community.answer;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ErrorHelper;
import app.utils.ToastUtils2;
import com.gh.common.util.Utils;
import app.tracking.ExtensionsKt;
import toast.ToastUtils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.entity.BadgeEntity;
import com.gh.gamecenter.feature.entity.PersonalEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserProfileViewModel extends AndroidViewModel {
    /**
     * Available badges from loadBadges, posted as the raw response list, which may be null.
     */
    @NotNull
    public MutableLiveData<List<BadgeEntity>> badges;
    /**
     * First owned badge, or null when the user owns none; set by loadBadge.
     */
    @NotNull
    public MutableLiveData<BadgeEntity> badge;
    /**
     * Number of owned badges from loadBadge, 0 when the response list is null.
     */
    @NotNull
    public MutableLiveData<Integer> badgeCount;
    @NotNull
    public MutableLiveData<Boolean> followed;
    /**
     * Target of every request; each API call reads it when the call starts, so setUserId changes
     * where later calls go.
     */
    @NotNull
    public String userId;
    /**
     * Profile snapshot from loadPersonal; FollowResponse changes this same object in place and
     * posts it again.
     */
    @NotNull
    public MutableLiveData<PersonalEntity> personal;
    /**
     * Parsed Total header from loadUnreadCount, 0 when the header is missing or empty.
     */
    @NotNull
    public MutableLiveData<Integer> unreadCount;

    /**
     * Needed because the model has no no-argument constructor; create ignores modelClass and
     * always builds a UserProfileViewModel, so it must only be used to request that class or the
     * unchecked cast fails at the caller.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @NotNull
        public final String userId;

        public Factory(@NotNull Application mApplication, @NotNull String mUserId) {
            Intrinsics.checkNotNullParameter(mApplication, "mApplication");
            Intrinsics.checkNotNullParameter(mUserId, "mUserId");
            this.application = mApplication;
            this.userId = mUserId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new UserProfileViewModel(this.application, this.userId);
        }
    }

    /**
     * Result handler for report: success shows a fixed toast; failure runs the base handling
     * first, then, for HTTP errors only, passes the error body text, or null when there is none,
     * to ErrorHelper.
     */
    public static final class ReportResponse extends BiResponse<ResponseBody> {
        @Override
        public void onSuccess(@NotNull ResponseBody data) {
            Intrinsics.checkNotNullParameter(data, "data");
            ToastUtils.showToast("举报成功");
        }

        @Override
        public void onFailure(@NotNull Exception exception) throws IOException {
            Intrinsics.checkNotNullParameter(exception, "exception");
            super.onFailure(exception);
            if (exception instanceof HttpException) {
                Application application = HaloApp.getInstance().asApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                // string() reads the body, which is why onFailure declares IOException.
                ResponseBody errorBody = ((HttpException) exception).response().errorBody();
                ErrorHelper.handleErrorJson(application, errorBody != null ? errorBody.string() : null);
            }
        }
    }

    /**
     * Carries the direction of the request so one class serves both follow and unfollow; it holds
     * the view model to reach its application context and its personal LiveData.
     */
    public static final class FollowResponse extends Response<ResponseBody> {
        public final boolean follow;
        public final UserProfileViewModel viewModel;

        public FollowResponse(boolean follow, UserProfileViewModel viewModel) {
            this.follow = follow;
            this.viewModel = viewModel;
        }

        @Override
        public void onFailure(@Nullable HttpException exception) {
            super.onFailure(exception);
            // The same failure toast is shown for both directions.
            ToastUtils2.showToast(this.viewModel.getApplication(), R.string.loading_failed_hint);
        }

        @Override
        public void onResponse(@Nullable ResponseBody body) {
            super.onResponse(body);
            // Only following shows a confirmation toast; unfollowing is silent.
            if (this.follow) {
                ToastUtils2.showToast(this.viewModel.getApplication(), R.string.concern_success);
            }
            // If the profile was never loaded, the local state is left alone, but the event below
            // is still posted.
            PersonalEntity entity = this.viewModel.getPersonal().getValue();
            if (entity != null) {
                UserProfileViewModel model = this.viewModel;
                boolean isFollow = this.follow;
                entity.getMe().setFollowing(isFollow);
                // The fan count moves by one in the direction of the request: 10 fans becomes 11
                // after follow and 9 after unfollow.
                entity.getCount().setFans(isFollow ? 1 + entity.getCount().getFans() : entity.getCount().getFans() - 1);
                // The same changed entity is posted again so observers see the new state.
                model.getPersonal().postValue(entity);
            }
            // Broadcasts the user id and the new follow state to any EventBus subscribers.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EBUserFollow(this.viewModel.getUserId(), this.follow));
        }
    }

    /**
     * Every LiveData starts with no value, so observers get nothing until the matching load method
     * posts.
     */
    public UserProfileViewModel(@NotNull Application application, @NotNull String userId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.personal = new MutableLiveData<>();
        this.followed = new MutableLiveData<>();
        this.badges = new MutableLiveData<>();
        this.badge = new MutableLiveData<>();
        this.badgeCount = new MutableLiveData<>();
        this.unreadCount = new MutableLiveData<>();
    }

    @NotNull
    public final MutableLiveData<BadgeEntity> getBadge() {
        return this.badge;
    }

    @NotNull
    public final MutableLiveData<Integer> getBadgeCount() {
        return this.badgeCount;
    }

    @NotNull
    public final MutableLiveData<List<BadgeEntity>> getBadges() {
        return this.badges;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFollowed() {
        return this.followed;
    }

    @NotNull
    public final MutableLiveData<Integer> getUnreadCount() {
        return this.unreadCount;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    @NotNull
    public final MutableLiveData<PersonalEntity> getPersonal() {
        return this.personal;
    }

    public final void setBadge(@NotNull MutableLiveData<BadgeEntity> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<set-?>");
        this.badge = liveData;
    }

    public final void setBadgeCount(@NotNull MutableLiveData<Integer> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<set-?>");
        this.badgeCount = liveData;
    }

    public final void setBadges(@NotNull MutableLiveData<List<BadgeEntity>> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<set-?>");
        this.badges = liveData;
    }

    public final void setFollowed(@NotNull MutableLiveData<Boolean> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<set-?>");
        this.followed = liveData;
    }

    public final void setUnreadCount(@NotNull MutableLiveData<Integer> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<set-?>");
        this.unreadCount = liveData;
    }

    public final void setUserId(@NotNull String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    public final void setPersonal(@NotNull MutableLiveData<PersonalEntity> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<set-?>");
        this.personal = liveData;
    }

    /**
     * Always sends the reason, and sends description only when the reason equals the fixed literal
     * compared below; with any other reason desc is dropped.
     */
    @SuppressLint("CheckResult")
    public final void report(@NotNull String reason, @NotNull String desc) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Map<String, String> params = new HashMap<>();
        params.put("reason", reason);
        if (reason.equals("其他原因")) {
            params.put("description", desc);
        }
        // The returned subscription is not kept, hence the CheckResult suppression; the result
        // arrives on the main thread in ReportResponse.
        RetrofitManager.getInstance().getApi().reportUser(this.userId, ExtensionsKt.toRequestBody(params)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ReportResponse());
    }

    public final void unfollow() {
        updateFollow(false);
    }

    public final void follow() {
        updateFollow(true);
    }

    /**
     * Example: an owned list of 3 badges posts its first badge and a count of 3; an empty list
     * posts null and 0, and a null list also posts null and 0.
     */
    public final void loadBadge() {
        RetrofitManager.getInstance().getApi().getUserBadgeOwned(this.userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<List<BadgeEntity>>() {
            @Override
            public void onResponse(@Nullable List<BadgeEntity> response) {
                super.onResponse(response);
                UserProfileViewModel.this.getBadge().postValue((response == null || response.isEmpty()) ? null : response.get(0));
                UserProfileViewModel.this.getBadgeCount().postValue(response != null ? response.size() : 0);
            }
        });
    }

    /**
     * Picks followUser or unfollowUser by the flag and hands the same flag to FollowResponse, so
     * the local fan count change matches the endpoint that was called.
     */
    public final void updateFollow(boolean follow) {
        (follow ? RetrofitManager.getInstance().getApi().followUser(this.userId) : RetrofitManager.getInstance().getApi().unfollowUser(this.userId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new FollowResponse(follow, this));
    }

    /**
     * Posts the response unchanged, so observers of badges must accept null.
     */
    public final void loadBadges() {
        RetrofitManager.getInstance().getApi().getUserBadgeAvailable(this.userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<List<BadgeEntity>>() {
            @Override
            public void onResponse(@Nullable List<BadgeEntity> response) {
                super.onResponse(response);
                UserProfileViewModel.this.getBadges().postValue(response);
            }
        });
    }

    /**
     * Sends the app channel and the server time along with the user id; setValue works here
     * because the result is observed on the main thread.
     */
    public final void loadPersonal() {
        RetrofitManager.getInstance().getApi().getPersonalInfo(this.userId, HaloApp.getInstance().getChannel(), Utils.getServerTime(getApplication())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<PersonalEntity>() {
            @Override
            public void onResponse(@Nullable PersonalEntity response) {
                UserProfileViewModel.this.getPersonal().setValue(response);
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                UserProfileViewModel.this.getFollowed().setValue(true);
            }
        });
    }

    /**
     * Uses only the Total response header, not the body: a header of 12 posts 12, and a missing or
     * empty header posts 0.
     */
    @SuppressLint("CheckResult")
    public final void loadUnreadCount() {
        RetrofitManager.getInstance().getApi().getPlayedGames(this.userId, Utils.getServerTime(getApplication())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<retrofit2.Response<ResponseBody>>() {
            @Override
            public void onSuccess(@NotNull retrofit2.Response<ResponseBody> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                String total = data.headers().get("Total");
                UserProfileViewModel.this.getUnreadCount().postValue(TextUtils.isEmpty(total) ? 0 : Integer.parseInt(total));
            }
        });
    }
}
