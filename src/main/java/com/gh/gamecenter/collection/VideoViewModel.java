/*
 * Loads pages of videos for VideoFragment from a source picked by style: the local history
 * database for browsing history, and the remote API for favorites or the user's own videos.
 * fetchFlowable and fetchObservable each return null for styles they do not serve. Loaded lists
 * reach idList through initPaging, which forwards listData. Removals edit idList in place, delete
 * entries from the history store, and fall back to a delayed refresh when the list empties.
 * setStyle must be called before paging starts, because with the default empty style neither fetch
 * method returns a source.
 */
package com.gh.gamecenter.collection;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import com.gh.common.history.HistoryDatabase;
import com.gh.common.history.HistoryHelper;
import app.paging.BasePagedViewModel;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.User;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import core.AppExecutors;

import utils.FilterQueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.paging.LoadType;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import account.UserSession;

public final class VideoViewModel extends BasePagedViewModel<MyVideoEntity, MyVideoEntity> {
    /**
     * Taken once from the shared RetrofitManager at construction.
     */
    public final ApiService2 api;
    @NotNull
    public String style;

    public VideoViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.style = "";
        this.api = RetrofitManager.getInstance().getApi();
    }

    public final void setStyle(@NotNull String style) {
        Intrinsics.checkNotNullParameter(style, "<set-?>");
        this.style = style;
    }

    /**
     * Keeps only entries whose status is "pass", so a page can hold fewer videos than the response
     * did. A missing user, name, icon or id becomes "", while the badge may stay null.
     */
    public final ArrayList<MyVideoEntity> buildVideoList(List<PersonalHistoryEntity> list) {
        ArrayList<MyVideoEntity> videos = new ArrayList<>();
        for (PersonalHistoryEntity personalHistoryEntity : list) {
            if (Intrinsics.areEqual(personalHistoryEntity.getStatus(), "pass")) {
                MyVideoEntity myVideoEntity = new MyVideoEntity(null, null, null, 0, 0L, null, null, 0, null, null, null, 0L, 0, 8191, null);
                myVideoEntity.setId(personalHistoryEntity.getId());
                myVideoEntity.setGameIcon(personalHistoryEntity.getGameIcon());
                myVideoEntity.setTime(personalHistoryEntity.getTime());
                myVideoEntity.setPlayCount(personalHistoryEntity.getPlayCount());
                myVideoEntity.setCommentCount(personalHistoryEntity.getCount().getComment());
                myVideoEntity.setUrl(personalHistoryEntity.getUrl());
                String status = personalHistoryEntity.getStatus();
                // Starts as the empty fallback and is replaced only when both the author and the
                // author's id are present.
                String userId = "";
                if (status == null) {
                    status = "";
                }
                myVideoEntity.setStatus(status);
                myVideoEntity.setTitle(personalHistoryEntity.getTitle());
                myVideoEntity.setDescription(personalHistoryEntity.getDescription());
                User user = new User(null, null, null, null, 15, null);
                UserEntity author = personalHistoryEntity.getUser();
                String userName;
                if (author == null || (userName = author.getName()) == null) {
                    userName = "";
                }
                user.setName(userName);
                UserEntity author2 = personalHistoryEntity.getUser();
                String userIcon;
                if (author2 == null || (userIcon = author2.getIcon()) == null) {
                    userIcon = "";
                }
                user.setIcon(userIcon);
                UserEntity author3 = personalHistoryEntity.getUser();
                String id;
                if (!(author3 == null || (id = author3.getId()) == null)) {
                    userId = id;
                }
                user.setId(userId);
                UserEntity author4 = personalHistoryEntity.getUser();
                user.setBadge(author4 != null ? author4.getBadge() : null);
                myVideoEntity.setUser(user);
                videos.add(myVideoEntity);
            }
        }
        return videos;
    }

    @Override
    public void initPaging() {
        // listData is the source list and idList is what observers read, so each loaded page has
        // to pass through this link.
        MediatorLiveData<List<MyVideoEntity>> mediatorLiveData = this.idList;
        MutableLiveData<List<MyVideoEntity>> liveData = this.listData;
        // Forwards every change of the source list to the mediator
        final class ListForwarder extends Lambda implements Function1 {
            ListForwarder() {
                super(1);
            }

            @Override
            public Unit invoke(Object obj) {
                invoke((List<MyVideoEntity>) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<MyVideoEntity> list) {
                // postValue may be called off the main thread. The value arrives later on the main
                // thread, and if several are posted before then, only the last one is delivered.
                VideoViewModel.this.idList.postValue(list);
            }
        }
        ListForwarder listForwarder = new ListForwarder();
        mediatorLiveData.addSource(liveData, obj -> dispatchChange(listForwarder, obj));
    }

    /**
     * Static bridge through which the source observer calls the forwarder.
     */
    public static final void dispatchChange(Function1 function, Object list) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(list);
    }

    @Override
    @Nullable
    public Single<List<MyVideoEntity>> fetchFlowable(int page) {
        // Only browsing history is read from the database. Other styles get null here and are
        // served by fetchObservable.
        if (Intrinsics.areEqual(this.style, VideoFragment.VideoStyle.BROWSING_HISTORY.getValue())) {
            // Browsing history ends after five pages
            if (page > 5) {
                // Pages beyond five yield an empty list at once instead of querying the database.
                return Single.create(emitter -> emitEmptyList(emitter));
            }
            if (Intrinsics.areEqual(this.style, VideoFragment.VideoStyle.BROWSING_HISTORY.getValue())) {
                // With page counted from 1 and 20 rows per page, page 1 reads from offset 0 and
                // page 3 from offset 40. Together with the five-page cap, at most 100 rows are
                // read.
                return HistoryDatabase.Companion.getInstance().getHistoryGameDetailDao().queryRecordedVideos(20, (page - 1) * 20, 0L);
            }
        }
        return null;
    }

    public static final void emitEmptyList(SingleEmitter it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.onSuccess(new ArrayList<>());
    }

    public final String getFilterQuery2() {
        // Built from the two key/value pairs scene/question_answer and type/video.
        String filterQuery = FilterQueryBuilder.getFilterQuery("scene", "question_answer", "type", "video");
        Intrinsics.checkNotNullExpressionValue(filterQuery, "getFilterQuery(...)");
        return filterQuery;
    }

    @Override
    @Nullable
    public Observable<List<MyVideoEntity>> fetchObservable(int page) {
        if (Intrinsics.areEqual(this.style, VideoFragment.VideoStyle.COLLECT.getValue())) {
            // Favorites are fetched for the logged-in user with the page number as given. The
            // response is used as is, without the pass filter that buildVideoList applies.
            return this.api.getFavoriteVideos(UserSession.getInstance().getUserId(), page, 21);
        }
        if (Intrinsics.areEqual(this.style, VideoFragment.VideoStyle.MINE.getValue())) {
            // The user's history is requested with the app channel and the video filter, and each
            // page then goes through buildVideoList. A page can therefore hold fewer items than
            // the server sent.
            Observable mineVideos = this.api.getUserHistories(UserSession.getInstance().getUserId(), page, HaloApp.getInstance().getChannel(), getFilterQuery2());
            final class MineVideoMapper extends Lambda<List<MyVideoEntity>>
                    implements Function1<List<PersonalHistoryEntity>, List<MyVideoEntity>> {
                MineVideoMapper() {
                    super(1);
                }

                @Override
                public final List<MyVideoEntity> invoke(@NotNull List<PersonalHistoryEntity> it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return VideoViewModel.this.buildVideoList(it);
                }
            }
            Function1 mapper = new MineVideoMapper();
            return mineVideos.map(obj -> mapList(mapper, obj));
        }
        return null;
    }

    /**
     * Static bridge through which the map operator calls the mapper.
     */
    public static final List mapList(Function1 function, Object histories) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(histories, "p0");
        return (List) function.invoke(histories);
    }

    @NotNull
    public final String getStyle() {
        return this.style;
    }

    public final void removeByIds(@NotNull List<String> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        // If no list has been loaded, nothing happens, and the history deletions are skipped as
        // well.
        List<MyVideoEntity> value = this.idList.getValue();
        if (value != null) {
            for (String id : ids) {
                // Each id is deleted from the history store first. Then the first shown item with
                // that id is looked up, and next is null when none matches.
                HistoryHelper.deleteVideoEntity(id);
                Iterator<MyVideoEntity> iterator = value.iterator();
                MyVideoEntity next;
                while (true) {
                    if (iterator.hasNext()) {
                        next = iterator.next();
                        if (Intrinsics.areEqual(next.getId(), id)) {
                            break;
                        }
                    } else {
                        next = null;
                        break;
                    }
                }
                value.remove(next);
            }
            // The list has been edited in place. Example: removing ids a and b from [a, b] empties
            // it, so a refresh is scheduled 100 ms later on the main executor; otherwise the
            // edited list is reposted so observers redraw.
            if (value.size() == 0) {
                VideoViewModel model = this;
                AppExecutors.mainExecutor().postDelayed(() -> reloadAfterRemovingIds(model), 100L);
            } else {
                this.idList.postValue(value);
            }
        }
    }

    /**
     * Runs on the main executor 100 ms after removeByIds empties the list, and reloads with a
     * REFRESH load.
     */
    public static final void reloadAfterRemovingIds(VideoViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loadData(LoadType.REFRESH);
    }

    public final void removeItem(@NotNull MyVideoEntity myVideoEntity) {
        Intrinsics.checkNotNullParameter(myVideoEntity, "myVideoEntity");
        // Unlike removeByIds, this leaves the shown list untouched. The item disappears only when
        // the delayed refresh reloads the data.
        HistoryHelper.deleteVideoEntity(myVideoEntity.getId());
        VideoViewModel model = this;
        AppExecutors.mainExecutor().postDelayed(() -> reloadAfterRemovingItem(model), 100L);
    }

    /**
     * Runs on the main executor 100 ms after removeItem, and reloads with a REFRESH load.
     */
    public static final void reloadAfterRemovingItem(VideoViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loadData(LoadType.REFRESH);
    }
}
