/*
 * Pages one user's fans or followings from the API and runs follow and unfollow requests for rows
 * in that list. fetchObservable picks the endpoint from pageSource, and initPaging forwards every
 * list the base class places in listData into idList. followUser sends its request on an IO
 * thread. On the main thread it then updates the row's following flag in idList, posts the row
 * position to followCountLiveData for the fragment to redraw, and posts an EBUserFollow event.
 */
package app.community.answer;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.FollowersOrFansEntity;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.personalhome.fans.FansActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Objects;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import app.paging.BasePagedViewModel;

import app.utils.ToastUtils2;

import retrofit2.HttpException;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class FollowersViewModel extends BasePagedViewModel<FollowersOrFansEntity, FollowersOrFansEntity> {

    private final String userId;
    /**
     * Despite its name, carries a row position, posted after a successful follow change.
     */
    private final MutableLiveData<Integer> followCountLiveData;
    private String pageSource;


    public FollowersViewModel(Application application, String mPageSource, String userId) {
        super(application);
        this.pageSource = mPageSource;
        this.userId = userId;
        this.followCountLiveData = new MutableLiveData<>();
    }


    @Override
    public void initPaging() {
        MediatorLiveData<List<FollowersOrFansEntity>> mediatorListData = this.idList;
        MutableLiveData<List<FollowersOrFansEntity>> source = this.listData;
        final class ListObserver extends Lambda implements kotlin.jvm.functions.Function1 {

            @Override
            public Object invoke(Object list) {
                invoke((List<FollowersOrFansEntity>) list);
                return Unit.INSTANCE;
            }

            ListObserver() {
                super(1);
            }

            public final void invoke(List<FollowersOrFansEntity> followersOrFansEntities) {
                // postValue hands the list to the main thread, so idList updates there even when
                // listData is set from another thread; several posts before the main thread runs
                // leave only the last list.
                mediatorListData.postValue(followersOrFansEntities);
            }

        }
        ListObserver listener = (new ListObserver());
        mediatorListData.addSource(source, value -> {
            listener.invoke(value);
        });
    }


    /**
     * Chooses followUser or unfollowUser by isFollow. targetUserId is set on the callback after
     * construction so the event can name the user. position is kept and used when the response
     * arrives.
     */
    public final void followUser(boolean isFollow, String targetUserId, int position) {
        FollowCallback callback = new FollowCallback(isFollow, this, position);
        callback.targetUserId = targetUserId;
        (isFollow ? RetrofitManager.getInstance().getApi().followUser(targetUserId)
                : RetrofitManager.getInstance().getApi().unfollowUser(targetUserId)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public final MutableLiveData<Integer> getFollowCountLiveData() {
        return followCountLiveData;
    }

    public final String getPageSource() {
        return pageSource;
    }

    public final String getUserId() {
        return userId;
    }


    public final void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    @Override
    public Observable<List<FollowersOrFansEntity>> fetchObservable(int page) {
        // Any pageSource other than FansActivity's class name, including null, loads followings;
        // page goes to the API unchanged.
        if (Objects.equals(pageSource, FansActivity.class.getName())) {
            Observable<List<FollowersOrFansEntity>> fansObservable = RetrofitManager.getInstance().getApi().getFans(userId, HaloApp.getInstance().getChannel(), page);
            Objects.requireNonNull(fansObservable);
            return fansObservable;
        } else {
            Observable<List<FollowersOrFansEntity>> followingObservable = RetrofitManager.getInstance().getApi().getFollowers(userId, HaloApp.getInstance().getChannel(), page);
            Objects.requireNonNull(followingObservable);
            return followingObservable;
        }

    }

    private static final class FollowCallback extends Response<ResponseBody> {
        private final boolean isFollow;
        private final FollowersViewModel viewModel;
        private final int position;
        private String targetUserId;

        public FollowCallback(boolean isFollow, FollowersViewModel viewModel, int position) {
            this.isFollow = isFollow;
            this.viewModel = viewModel;
            this.position = position;
        }

        @Override
        public void onFailure(HttpException exception) {
            // This HTTP-error callback only shows a generic failure toast; the row flag and the
            // event are left untouched.
            ToastUtils2.showToast(viewModel.getApplication(), R.string.post_failure_hint);
        }

        @Override
        public void onResponse(ResponseBody response) {
            // Only a follow shows a success toast; an unfollow updates the row without one.
            if (isFollow) {
                ToastUtils2.showToast(viewModel.getApplication(), R.string.concern_success);
            }
            List<FollowersOrFansEntity> list = viewModel.idList.getValue();
            // With three rows, position 3 is skipped here, but the position is still posted below
            // and FollowersFragment repeats its own range check.
            if (list != null && list.size() > position) {
                list.get(position).getMeValue().setFollowing(isFollow);
            }
            viewModel.getFollowCountLiveData().postValue(position);
            // The event carries targetUserId and the new state.
            EventBus.getDefault().post(new EBUserFollow(targetUserId, isFollow));
        }

    }

    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final Application mApplication;
        private final String pageSource;
        private final String userId;

        public ViewModelFactory(Application mApplication, String mPageSource, String userId) {
            this.mApplication = mApplication;
            this.pageSource = mPageSource;
            this.userId = userId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Returns a new FollowersViewModel with the stored arguments whatever class is asked
            // for, so it suits FollowersViewModel.class requests as FollowersFragment makes them.
            return (T) (new FollowersViewModel(mApplication, pageSource, userId));
        }

    }


}
