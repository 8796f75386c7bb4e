/*
 * Loads pages of games for an ad space and marks each game with the subject's toolbar flag before
 * publishing the list. provideDataSingle requests one page of 20 games using the subject's ad id
 * and code id. mergeResultLiveData makes mListLiveData the source of listLiveData through
 * MergeResultObserver, which sets the flag on every game and then posts the list. Factory holds
 * the subject, the page location and the exposure sources so a ViewModelProvider can build this
 * class with constructor arguments.
 */
package com.gh.gamecenter.subject;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PageLocation;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;

import java.util.Iterator;
import java.util.List;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

public final class AdSubjectListViewModel extends SubjectListViewModel {

    /**
     * The same SubjectData given to the superclass, kept here for its ad id, code id and toolbar
     * flag.
     */
    @NotNull
    public final SubjectData subjectData;

    /**
     * create ignores the requested class and always returns an AdSubjectListViewModel cast to T.
     * Callers must therefore request a class this type can be assigned to, such as
     * SubjectListViewModel.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final SubjectData subjectData;

        @NotNull
        public final PageLocation pageLocation;

        @Nullable
        public final List<ExposureSource> exposureSources;

        public Factory(@NotNull SubjectData subjectData, @NotNull PageLocation pageLocation,
                @Nullable List<ExposureSource> exposureSources) {
            // Both checks throw at construction when given null; exposureSources alone may be
            // null.
            Intrinsics.checkNotNullParameter(subjectData, "mSubjectData");
            Intrinsics.checkNotNullParameter(pageLocation, "mPageLocation");
            this.subjectData = subjectData;
            this.pageLocation = pageLocation;
            this.exposureSources = exposureSources;
        }

        /**
         * Bit 4 of the mask means the list argument was omitted. For example, a mask of 4 sets
         * exposureSources to null even if a list is passed.
         */
        public Factory(SubjectData subjectData, PageLocation pageLocation,
                List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(subjectData, pageLocation, (mask & 4) != 0 ? null : list);
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> cls) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            // The view model always gets the global application instance, never one passed into
            // the factory.
            HaloApp application = HaloApp.getInstance();
            Intrinsics.checkNotNullExpressionValue(application, "getInstance(...)");
            return (T) new AdSubjectListViewModel(application, this.subjectData,
                    this.pageLocation, this.exposureSources);
        }
    }

    /**
     * Bit 8 of the mask marks the list as omitted. For example, a mask of 8 passes null instead of
     * the list.
     */
    public AdSubjectListViewModel(Application application, SubjectData subjectData, PageLocation pageLocation, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(application, subjectData, pageLocation, (mask & 8) != 0 ? null : list);
    }

    public static final MediatorLiveData<List<GameEntity>> access$getListLiveData$p(AdSubjectListViewModel model) {
        return model.listLiveData;
    }

    public static final SubjectData access$getSubjectData$p(AdSubjectListViewModel model) {
        return model.subjectData;
    }

    /**
     * Turns a LiveData Observer callback into a Function1 call, passing the emitted value through
     * unchanged.
     */
    public static final void dispatchToObserver(Function1 function, Object list) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(list);
    }

    @Override
    public void mergeResultLiveData() {
        // mListLiveData is the only source added here, so every list that reaches listLiveData
        // first goes through MergeResultObserver.
        MediatorLiveData<List<GameEntity>> liveDataShallowMerge = this.listLiveData;
        MutableLiveData<List<GameEntity>> mutableLiveData = this.mListLiveData;
        final MergeResultObserver mergeResultObserver = new MergeResultObserver();
        liveDataShallowMerge.addSource(mutableLiveData, new Observer() {
            @Override
            public final void onChanged(Object list) {
                AdSubjectListViewModel.dispatchToObserver(mergeResultObserver, list);
            }
        });
    }

    @Override
    @NotNull
    public Single<List<GameEntity>> provideDataSingle(int page) {
        // The page parameter joins the page number with a page size of 20; for example, page 3 is
        // sent as "3,20". code_id comes from the subject.
        Single<List<GameEntity>> adGames = RetrofitManager.getInstance().getNewApi().getAdSpaceGames(this.subjectData.getAdId(), MapsKt.mutableMapOf(TuplesKt.to("page", String.valueOf(page) + ",20"), TuplesKt.to("code_id", this.subjectData.getCodeId())));
        Intrinsics.checkNotNullExpressionValue(adGames, "getAdGames(...)");
        return adGames;
    }

    @SourceDebugExtension("SMAP\nAdSubjectListViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AdSubjectListViewModel.kt\ncom/gh/gamecenter/subject/AdSubjectListViewModel$mergeResultLiveData$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,46:1\n1855#2,2:47\n*S KotlinDebug\n*F\n+ 1 AdSubjectListViewModel.kt\ncom/gh/gamecenter/subject/AdSubjectListViewModel$mergeResultLiveData$1\n*L\n30#1:47,2\n*E\n")
    final class MergeResultObserver extends Lambda implements Function1 {

        MergeResultObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((List) o);
            return Unit.INSTANCE;
        }

        public final void invoke(List<GameEntity> list) {
            // Throws if the source ever emits a null list.
            Intrinsics.checkNotNull(list);
            AdSubjectListViewModel adSubjectListViewModel = AdSubjectListViewModel.this;
            Iterator<GameEntity> iterator = list.iterator();
            while (iterator.hasNext()) {
                // Every game gets the same flag from the subject. The list is changed in place, so
                // the object posted next is the one mListLiveData emitted.
                iterator.next().setSubjectShowToolbar(adSubjectListViewModel.subjectData.isShowToolbar());
            }
            // postValue delivers on the main thread later. If several lists are posted before
            // delivery, observers receive only the last one.
            AdSubjectListViewModel.this.listLiveData.postValue(list);
        }
    }

    public AdSubjectListViewModel(@NotNull Application application, @NotNull SubjectData subjectData,
            @NotNull PageLocation pageLocation, @Nullable List<ExposureSource> list) {
        // Java requires the super call first, so the null checks run only after the superclass has
        // received the arguments.
        super(application, subjectData, pageLocation, list, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(subjectData, "mSubjectData");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        this.subjectData = subjectData;
    }
}
