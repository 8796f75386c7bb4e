/*
 * Holds the number of games a user has played, fetched once when the view model is built and
 * published through totalCount. The count is taken from the "Total" header of the played-games
 * response, not from its body, and is 0 when the header is absent or empty. The Factory supplies
 * the application from HaloApp together with the user id it was given.
 */
package com.gh.gamecenter.personalhome.home.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import toast.ToastUtils;
import com.gh.common.util.Utils;

public final class UserGameViewModel extends AndroidViewModel {
    @NotNull
    public MutableLiveData<Integer> totalCount;
    @NotNull
    public final String userId;

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String userId;

        public Factory(@NotNull String userId) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            this.userId = userId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // The requested class is not consulted; the factory always builds a UserGameViewModel.
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            Application application = HaloApp.getInstance().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            return (T) new UserGameViewModel(application, this.userId);
        }
    }

    public UserGameViewModel(@NotNull Application application, @NotNull String mUserId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mUserId, "mUserId");
        this.userId = mUserId;
        // totalCount must exist before loadTotal starts, so the callback has a LiveData to post
        // to. Each new instance sends exactly one request.
        this.totalCount = new MutableLiveData<>();
        loadTotal();
    }

    @SuppressLint({"CheckResult"})
    public final void loadTotal() {
        // Sends userId with the server time from Utils; the request runs on io and the result is
        // handled on the main thread. The returned Disposable is dropped, hence the CheckResult
        // suppression.
        RetrofitManager.getInstance().getApi().getPlayedGames(this.userId, Utils.getServerTime(getApplication())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<Response<ResponseBody>>() {
            @Override
            public void onSuccess(@NotNull Response<ResponseBody> data) {
                Integer num;
                Intrinsics.checkNotNullParameter(data, "data");
                // The total count comes from the response header
                String total = data.headers().get("Total");
                MutableLiveData<Integer> totalCount = UserGameViewModel.this.getTotalCount();
                // Example: a Total header of "12" posts 12, while a missing or empty header posts
                // 0.
                if (!TextUtils.isEmpty(total) && total != null) {
                    num = Integer.valueOf(Integer.parseInt(total));
                }
                else {
                    num = 0;
                }
                totalCount.postValue(num);
            }
        });
    }

    @NotNull
    public final MutableLiveData<Integer> getTotalCount() {
        return this.totalCount;
    }

    /**
     * The callback in loadTotal looks up totalCount when the response arrives, so a count still in
     * flight goes to the new LiveData, and observers of the old one get no further values.
     */
    public final void setTotalCount(@NotNull MutableLiveData<Integer> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.totalCount = mutableLiveData;
    }
}
