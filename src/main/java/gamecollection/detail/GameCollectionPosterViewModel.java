/*
 * Performs follow and unfollow requests for a user id and keeps the latest successful result.
 * changeFollow sends the request, and on success updates followState, which
 * GameCollectionPosterFragment observes, and broadcasts the change on the default EventBus.
 */
package gamecollection.detail;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.utils.ToastUtils2;

public final class GameCollectionPosterViewModel extends AndroidViewModel {
    @NotNull
    public MutableLiveData<Boolean> followState = new MutableLiveData<>();

    public GameCollectionPosterViewModel(@NotNull Application application) {
        super(application);
    }

    @NotNull
    public final MutableLiveData<Boolean> getFollowState() {
        return this.followState;
    }

    /**
     * Observers registered on the old object keep watching that instance, so they no longer
     * receive values posted to q0Var.
     */
    public final void setFollowState(@NotNull MutableLiveData<Boolean> q0Var) {
        this.followState = q0Var;
    }

    /**
     * follow true calls followUser and false calls unfollowUser; the request runs on the io
     * scheduler and its result is delivered on the main thread.
     */
    public final void changeFollow(@NotNull String userId, boolean follow) {
        (follow ? RetrofitManager.getInstance().getApi().followUser(userId) : RetrofitManager.getInstance().getApi().unfollowUser(userId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<okhttp3.ResponseBody>() {
                    @Override
                    public void onFailure(@Nullable retrofit2.HttpException exception) {
                        super.onFailure(exception);
                        ToastUtils2.showToast(GameCollectionPosterViewModel.this.getApplication(), R.string.loading_failed_hint);
                    }

                    @Override
                    public void onResponse(@Nullable okhttp3.ResponseBody response) {
                        super.onResponse(response);
                        if (follow) {
                            ToastUtils2.showToast(GameCollectionPosterViewModel.this.getApplication(), R.string.concern_success);
                        } else {
                            ToastUtils2.showToast(GameCollectionPosterViewModel.this.getApplication(), R.string.concern_cancel);
                        }
                        // postValue sets the new state, then an EBUserFollow with the same id and
                        // flag is posted for other listeners.
                        getFollowState().postValue(follow);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EBUserFollow(userId, follow));
                    }
                });
    }
}
