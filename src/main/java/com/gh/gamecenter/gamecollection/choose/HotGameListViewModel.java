/*
 * Loads one subject's games page by page and prepares them for display. The Factory builds the
 * model from the application singleton and a subject. fetchFlowable asks the column-games API for
 * a page using the subject's id, sort and filter, and maps the raw entries to games through
 * GameListMapper. initPaging makes idList follow listData: each emission is region filtered, games
 * with an empty id are removed, and the rest are stamped with the subject's ad flag and data.
 * Subjects of tag type update also get a dated update tag. The subject field is read by both paths
 * and may be swapped between pages.
 */
package com.gh.gamecenter.gamecollection.choose;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apiservice.ApiService2;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameSubjectData;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.BasePagedViewModel;

import app.utils.TimeUtils;

/**
 * Paged list of one subject's games. Pages are loaded only through fetchFlowable, and each
 * page is filtered and tagged before it is published to idList.
 */
public final class HotGameListViewModel extends BasePagedViewModel<GameEntity, GameEntity> {

    /**
     * Resolved once in the constructor and reused for every page request.
     */
    public final ApiService2 api;

    /**
     * Supplies the id, sort, filter, ad flag and tag type for both loading and post-processing.
     */
    @NotNull
    public SubjectData subjectData;

    /**
     * create ignores modelClass and always builds a HotGameListViewModel, so this factory is only
     * for that class.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final SubjectData subjectData;

        public Factory(@NotNull SubjectData subjectData) {
            super();
            Intrinsics.checkNotNullParameter(subjectData, "subjectData");
            this.subjectData = subjectData;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // Uses the app singleton as the Application, not one supplied by the provider.
            HaloApp application = HaloApp.getInstance();
            Intrinsics.checkNotNullExpressionValue(application, "getInstance(...)");
            return (T) new HotGameListViewModel(application, subjectData);
        }
    }

    public HotGameListViewModel(@NotNull Application application, @NotNull SubjectData subjectData) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(subjectData, "subjectData");
        this.subjectData = subjectData;
        this.api = RetrofitManager.getInstance().getApi();
    }

    @Override
    public void initPaging() {
        // Every emission of listData is rebuilt into idList. The subject is read again on
        // each emission, so a subject replaced through setSubjectData applies to later emissions.
        MediatorLiveData<List<GameEntity>> result = this.idList;
        MutableLiveData<List<GameEntity>> source = this.listData;
        final Function1<List<GameEntity>, Unit> processor = new Function1<List<GameEntity>, Unit>() {

            @Override
            public Unit invoke(List<GameEntity> list) {
                // Converted once per emission, so every game in a page shares one GameSubjectData.
                GameSubjectData gameSubjectData = HotGameListViewModel.this.getSubjectData().toGameSubjectData();
                boolean isUpdate = Intrinsics.areEqual(HotGameListViewModel.this.getSubjectData().getTagType(), "update");
                ArrayList<GameEntity> baseList = RegionSettingHelper.filterGameEntities(list);
                // An explicit iterator is needed so that games can be removed while walking the
                // list.
                Iterator<GameEntity> iterator = baseList.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(item, "next(...)");
                    GameEntity game = (GameEntity) item;
                    // Games with an empty id are dropped and are not stamped.
                    if (game.getId().length() == 0) {
                        iterator.remove();
                    } else {
                        game.setAdData(HotGameListViewModel.this.getSubjectData().isAdData());
                        game.setSubjectData(gameSubjectData);
                        if (isUpdate) {
                            // Clearing first leaves the generated update-date tag as the only tag,
                            // replacing any tags the game already had.
                            game.getTagStyle().clear();
                            game.getTagStyle().add(new TagStyleEntity("local_generated",
                                    TimeUtils.formatTime(game.getUpdateTime(), "MM-dd") + " 更新", null, "1383EB", "E8F3FF", "1383EB", null, 68, null));
                        }
                    }
                }
                // This is the same MediatorLiveData as result, and the processed list replaces its
                // previous value.
                HotGameListViewModel.this.idList.setValue(baseList);
                return Unit.INSTANCE;
            }
        };
        // MediatorLiveData forwards listData only while idList has an active observer. Adding the
        // same source again with a different observer throws, so this should run once per model.
        result.addSource(source, value -> processor.invoke(value));
    }

    // ========== public accessors ==========

    @NotNull
    public final SubjectData getSubjectData() {
        return this.subjectData;
    }

    public final void setSubjectData(@NotNull SubjectData subjectData) {
        Intrinsics.checkNotNullParameter(subjectData, "<set-?>");
        this.subjectData = subjectData;
    }

    @Override
    @NotNull
    public Single<List<GameEntity>> fetchFlowable(int page) {
        // Stateless shared mapper, applied to each page after the request succeeds.
        Function1<List<SubjectListGameUnionEntity>, List<GameEntity>> mapper = GameListMapper.INSTANCE;
        // An empty subject filter is replaced by the default type filter: filter "" sends
        // "type:全部", while "type:x" is sent unchanged. The page number goes through as given.
        Single<List<GameEntity>> mappedSingle = this.api.getColumnGames(
                        this.subjectData.getSubjectId(),
                        this.subjectData.getSort(),
                        this.subjectData.getFilter().length() == 0 ? "type:全部" : this.subjectData.getFilter(),
                        "",
                        "",
                        page,
                        ""
                )
                .map(data -> mapper.invoke(data));

        Intrinsics.checkNotNullExpressionValue(mappedSingle, "map(...)");
        return mappedSingle;
    }

    @Override
    @Nullable
    public Observable<List<GameEntity>> fetchObservable(int page) {
        // Always null, because this model loads pages only through fetchFlowable.
        return null;
    }
}
