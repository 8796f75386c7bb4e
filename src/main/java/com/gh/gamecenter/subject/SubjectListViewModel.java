/*
 * Loads one subject's paged game list and decorates each game before the list shows it. A refresh
 * resets paging and, if subjectData asks for it, fetches the subject setting first. That fetch
 * then starts the list load whether it succeeds or fails. Each page comes from provideDataSingle,
 * which calls the column-games endpoint and unwraps the union rows to their linked games.
 * mergeResultLiveData relays every list posted to mListLiveData into listLiveData after adding
 * exposure order, subject data, source and subject id, and for update sorts it replaces the tags.
 * The Factory hands the host's arguments to the constructor, which the provider's default factory
 * cannot do.
 */
package com.gh.gamecenter.subject;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameSubjectData;
import com.gh.gamecenter.feature.entity.PageLocation;
import com.gh.gamecenter.feature.entity.TagStyleEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;

import app.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.subject.SubjectApi;
import app.subject.SubjectRepositoryFactory;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import kotlin.text.StringsKt;

import com.gh.common.exposure.ExposureUtils;

/**
 * Holds filter state (tagList, size, params) next to the subject; in this class only subjectData
 * and sortType feed the request.
 */
public class SubjectListViewModel extends ListViewModel<GameEntity, GameEntity> {
    /**
     * Chosen once in the constructor from the subject type; replacing subjectData later does not
     * switch it.
     */
    public final SubjectApi repository;

    public ArrayList<String> tagList;

    public String sortType;
    public List<ExposureSource> exposureSources;

    public HashMap<String, String> params;

    public PageLocation pageLocation;

    public SubjectSettingEntity.Size size;

    public SubjectData subjectData;

    /**
     * create ignores modelClass and always builds a SubjectListViewModel, so this factory only
     * suits that class.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;
        public final SubjectData subjectData;
        public final PageLocation pageLocation;
        public final List<ExposureSource> exposureSources;
        public final String sortType;

        public Factory(@NotNull Application application, @NotNull SubjectData subjectData, @NotNull PageLocation pageLocation, List<ExposureSource> exposureSources) {
            // The four-argument form leaves sortType null, so requests send no collection id until
            // setSortType is called.
            this(application, subjectData, pageLocation, exposureSources, null);
        }

        public Factory(@NotNull Application application, @NotNull SubjectData subjectData, @NotNull PageLocation pageLocation, List<ExposureSource> exposureSources, String sortType) {
            this.application = application;
            this.subjectData = subjectData;
            this.pageLocation = pageLocation;
            this.exposureSources = exposureSources;
            this.sortType = sortType;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // Unchecked cast; it holds only when modelClass is SubjectListViewModel or a supertype
            // of it.
            return (T) new SubjectListViewModel(application, subjectData, pageLocation, exposureSources, sortType);
        }
    }

    public SubjectListViewModel(@NotNull Application application, @NotNull SubjectData subjectData, @NotNull PageLocation pageLocation, List<ExposureSource> exposureSources, String sortType) {
        super(application);
        tagList = new ArrayList<>();
        size = new SubjectSettingEntity.Size(null, null, "全部大小");
        this.subjectData = subjectData;
        this.pageLocation = pageLocation;
        this.exposureSources = exposureSources;
        this.sortType = sortType;
        // The repository is picked by subject type and is used only for the setting request; pages
        // come from RetrofitManager instead.
        repository = SubjectRepositoryFactory.INSTANCE.getSettingRepository(subjectData.getSubjectType());
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through here.
     */
    public final void setTagList(@NotNull ArrayList<String> arrayList) {
        tagList = arrayList;
    }

    /**
     * Later loads and merges read the new object, but the repository chosen from the old subject
     * type stays.
     */
    public final void setSubjectData(@NotNull SubjectData subjectData) {
        this.subjectData = subjectData;
    }

    /**
     * The request runs on the io scheduler and its callbacks run on the main thread.
     * requireUpdateSetting is cleared only on success, so after a failure the next refresh asks
     * for the setting again. Both callbacks then call the no-argument loadData, so the list loads
     * in either case.
     */
    public final void loadSubjectSetting() {
        repository.getSubjectSetting(subjectData.getSubjectId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<SubjectSettingEntity>() {
                    @Override
                    public void onResponse(SubjectSettingEntity subjectSettingEntity) {
                        super.onResponse(subjectSettingEntity);
                        subjectData.setRequireUpdateSetting(false);
                        // The setting itself (type layout, filter switch, sizes) reaches the
                        // adapter through the host's SubjectViewModel; here it only gates the load.
                        loadData();
                    }

                    @Override
                    public void onFailure(HttpException httpException) {
                        super.onFailure(httpException);
                        // Loading after a failure keeps the list from staying empty just because
                        // the setting could not be fetched.
                        loadData();
                    }
                });
    }

    /**
     * REFRESH resets paging, and RETRY sets the status back to LIST_LOADED before loading. Only a
     * REFRESH with requireUpdateSetting set goes through loadSubjectSetting; every other case
     * loads at once. Example: REFRESH with the flag true runs initLoadParams, then
     * loadSubjectSetting, and its callback calls loadData().
     */
    @Override
    public void loadData(LoadType loadType) {
        if (loadType == LoadType.REFRESH) {
            initLoadParams();
        } else if (loadType == LoadType.RETRY) {
            stateLiveData.setValue(LoadStatus.LIST_LOADED);
        }
        if (subjectData.getRequireUpdateSetting() && loadType == LoadType.REFRESH) {
            loadSubjectSetting();
        } else {
            loadData();
        }
    }

    @Override
    public void mergeResultLiveData() {
        MediatorLiveData<List<GameEntity>> mediatorLiveData = listLiveData;
        MutableLiveData<List<GameEntity>> mutableLiveData = mListLiveData;
        // Each emission of mListLiveData runs this block, and the games are changed in place
        // before they are posted on.
        mediatorLiveData.addSource(mutableLiveData, list -> {
            // Sequence numbers are assigned in list order before any other change to the games.
            ExposureUtils.assignSequence(list);

            // One GameSubjectData is built per emission and shared by every game in it.
            GameSubjectData gameSubjectData = subjectData.toGameSubjectData();
            // This is a case-sensitive substring test, so any sort value containing "update" turns
            // on the update-time tag.
            boolean isThread = StringsKt.contains(subjectData.getSort(), "update", false);
            for (GameEntity gameEntity : list) {
                // The subject's brief style reaches the game inside its subject data.
                gameEntity.setSubjectData(gameSubjectData);
                if (isThread) {
                    // The game's existing tags are dropped and replaced by one generated tag: its
                    // update time as MM-dd, then " 更新".
                    gameEntity.getTagStyle().clear();
                    gameEntity.getTagStyle().add(new TagStyleEntity("local_generated", TimeUtils.formatTime(gameEntity.getUpdateTime(), "MM-dd") + " 更新", null, "1383EB", "E8F3FF", "1383EB", false, 68, null));
                }
                // Source and subject id are set on every game, whatever the sort.
                gameEntity.setSource("Subject");
                gameEntity.setSubjectId(subjectData.getSubjectId());
            }
            // postValue lets the mediator's value be set from any thread; it is delivered on the
            // main thread.
            listLiveData.postValue(list);
        });
    }

    @Override
    @NotNull
    public Single<List<GameEntity>> provideDataSingle(int loadingPage) {
        // An empty filter is sent as "type:全部", so the request always carries a type filter.
        // The union rows are unwrapped to their games; ads are not rebuilt, so no ad type is sent.
        // sortType holds what the host passes last: the column collection id, or null.
        return RetrofitManager.getInstance().getApi().getColumnGames(subjectData.getSubjectId(), subjectData.getSort(),
                (subjectData.getFilter().length() == 0) ? "type:全部" : subjectData.getFilter(),
                null, sortType, loadingPage, null).map(unionList -> {
                    // Rows with no linked game are dropped, so a page of 20 rows with 3 empty ones
                    // yields 17 games.
                    List<GameEntity> games = new ArrayList<>();
                    for (SubjectListGameUnionEntity union : unionList) {
                        if (union.getLinkGameValue() != null) {
                            games.add(union.getLinkGameValue());
                        }
                    }
                    return games;
                });
    }

    /**
     * Returns null; this class supplies its pages through provideDataSingle.
     */
    @Nullable
    @Override
    public Observable<List<GameEntity>> provideDataObservable(int page) {
        return null;
    }

    public final String getSortType() {
        return sortType;
    }

    public final List<ExposureSource> getExposureSources() {
        return exposureSources;
    }

    public final HashMap<String, String> getParams() {
        return params;
    }

    public final PageLocation getPageLocation() {
        return pageLocation;
    }

    public final SubjectSettingEntity.Size getSize() {
        return size;
    }

    public final ArrayList<String> getTagList() {
        return tagList;
    }

    public final SubjectData getSubjectData() {
        return subjectData;
    }

    /**
     * The next page request sends the new value; pages already loaded are not fetched again.
     */
    public final void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public final void setExposureSources(List<ExposureSource> list) {
        exposureSources = list;
    }

    public final void setParams(HashMap<String, String> hashMap) {
        params = hashMap;
    }

    public final void setPageLocation(@NotNull PageLocation pageLocation) {
        this.pageLocation = pageLocation;
    }

    public final void setSize(@NotNull SubjectSettingEntity.Size size) {
        this.size = size;
    }
}
