/*
 * Loads the data for the forum home screen: a list of links, and one forum list that combines
 * forums the user follows with forums for games installed on the device. Both loads post their
 * result to a MediatorLiveData, and both post null when the request fails. loadForumHome zips the
 * two source observables, so the combined list is emitted only once each source has produced a
 * list. The followed part is an empty list when no user is logged in. The game part always asks
 * the server using the ids of installed games.
 */
package app.community;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import account.UserSession;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ForumEntity;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.data.GameInstallCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import app.tracking.ExtensionsKt;

import retrofit2.HttpException;

public final class ForumHomeViewModel extends AndroidViewModel {
    public final MediatorLiveData<List<LinkEntity>> linkLiveData;
    public final MediatorLiveData<List<ForumEntity>> forumLiveData;

    public ForumHomeViewModel(Application application) {
        super(application);
        this.linkLiveData = new MediatorLiveData<>();
        this.forumLiveData = new MediatorLiveData<>();
    }

    public final MediatorLiveData<List<LinkEntity>> getLinkLiveData() {
        return this.linkLiveData;
    }

    public final MediatorLiveData<List<ForumEntity>> getForumLiveData() {
        return this.forumLiveData;
    }

    public final void loadLinks() {
        // Runs the request on the IO scheduler and delivers the result on the main thread.
        RetrofitManager.getInstance().getApi().getLinks().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<List<LinkEntity>>() {

            @Override
            public void onResponse(List<LinkEntity> list) {
                super.onResponse(list);
                linkLiveData.postValue(list);
            }

            @Override
            public void onFailure(HttpException exception) {
                super.onFailure(exception);
                // Failure posts null, so observers get null instead of a stale list.
                linkLiveData.postValue(null);
            }
        });
    }

    public final void loadForumHome() {
        Observable<List<ForumEntity>> source1 = loadFollowedForums();
        Observable<List<ForumEntity>> source2 = loadGameForums();
        // zip pairs the first list from each source and merges them into a single list.
        Observable.zip(source1, source2, (followed, games) -> mergeForumLists(followed, games)).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<List<ForumEntity>>() {

            @Override
            public void onResponse(List<ForumEntity> list) {
                super.onResponse(list);
                getForumLiveData().postValue(list);
            }

            @Override
            public void onFailure(HttpException httpException) {
                super.onFailure(httpException);
                getForumLiveData().postValue(null);
            }
        });
    }

    public final Observable<List<ForumEntity>> loadFollowedForums() {
        // When logged out, the followed part is a single empty list. It still satisfies zip, so
        // the game forums alone make up the result.
        return (Observable<List<ForumEntity>>) (UserSession.getInstance().isLoggedIn() ? RetrofitManager.getInstance().getApi().getFollowedBbses(UserSession.getInstance().getUserId()) : Observable.create(it -> emitDefaultList(it)));
    }

    public static final void emitDefaultList(ObservableEmitter it) {
        // Emits one item and does not complete; zip needs only this first item to pair with the
        // game list.
        it.onNext(CollectionsKt.emptyList());
    }

    /**
     * Filters and deduplicates the installed games, then sends their ids as "game_ids" in a JSON
     * body. When logged in, the request goes to the user-specific endpoint.
     */
    public final Observable<List<ForumEntity>> loadGameForums() {
        List devices = GameInstallCache.getInstalls();
        devices = GameInstallCache.filterInstalled(devices);
        devices = GameInstallCache.deduplicate(devices);
        // Initial capacity comes from the install count, with 10 used when the size is unknown.
        List games = new ArrayList(CollectionsKt.collectionSizeOrDefault(devices, 10));
        for (Object item : devices) {
            GameInstall device = (GameInstall) item;
            games.add(device.getId());
        }
        List gameIdList = CollectionsKt.toList(games);
        Map params = new HashMap();
        params.put("game_ids", gameIdList);
        return (Observable<List<ForumEntity>>) (UserSession.getInstance().isLoggedIn() ? RetrofitManager.getInstance().getApi().getUserGameForums(UserSession.getInstance().getUserId(), ExtensionsKt.toJsonBody(params)) : RetrofitManager.getInstance().getApi().getGameForums(ExtensionsKt.toJsonBody(params)));
    }

    /**
     * Followed forums come first in their order, then game forums with gameForum set true. The
     * game ForumEntity objects themselves are changed. Example: [A, B] and [C] give [A, B, C] with
     * C marked.
     */
    public static final ArrayList mergeForumLists(List t1, List t2) {
        ArrayList mergedForums = new ArrayList();
        mergedForums.addAll(t1);
        for (Object element : t2) {
            ForumEntity forum = (ForumEntity) element;
            forum.setGameForum(true);
            mergedForums.add(forum);
        }
        return mergedForums;
    }
}
