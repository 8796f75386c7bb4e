/*
 * Supplies the paged list of default help entries by fitting a single server request into the
 * ListViewModel paging flow. For each page number, getBiPageData returns a Single that performs
 * the search request only for page 1 and completes every later page with an empty list. Failures
 * reach the load status through SearchCallback. setupSources forwards raw list updates unchanged
 * to the displayed list, and no cache observable is provided.
 */
package com.gh.gamecenter.feedback.view.qa;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feedback.entity.HelpEntity;
import com.gh.gamecenter.feedback.retrofit.ApiService;
import com.gh.gamecenter.feedback.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HelpQaDefaultViewModel extends ListViewModel<HelpEntity, HelpEntity> {
    @NotNull
    public final ApiService api = RetrofitManager.Companion.getInstance().getNewApi();

    public HelpQaDefaultViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * These static accessors let SearchCallback, a separate class, reach the inherited
     * loadStatusLiveData and listLiveData fields.
     */
    public static final MutableLiveData getSourceLiveData(HelpQaDefaultViewModel helpQaDefaultViewModel) {
        return helpQaDefaultViewModel.loadStatusLiveData;
    }

    public static final MediatorLiveData getMediatorLiveData(HelpQaDefaultViewModel helpQaDefaultViewModel) {
        return helpQaDefaultViewModel.listLiveData;
    }

    public static final void dispatchToObserver(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    // Only the first page is requested from the server; later pages are empty
    public static final void requestPage$lambda$1(int i, HelpQaDefaultViewModel helpQaDefaultViewModel, SingleEmitter singleEmitter) {
        if (i == 1) {
            // The callback gets both the emitter and this model, so a success completes the Single
            // while a failure updates this model's load status.
            helpQaDefaultViewModel.api.getOthersSearch().l(ExtensionsKt.ioToMainSingleTransformer()).Y0(new HelpQaDefaultViewModel$SearchCallback(singleEmitter, helpQaDefaultViewModel));
        } else {
            singleEmitter.onSuccess(CollectionsKt.emptyList());
        }
    }

    @Override
    public void setupSources() {
        MediatorLiveData<List<HelpEntity>> listLiveData = this.listLiveData;
        MutableLiveData<List<HelpEntity>> rawListLiveData = this.rawListLiveData;
        final Function1<List<HelpEntity>, Unit> function1 = new Function1<List<HelpEntity>, Unit>() {
            @Override
            public Unit invoke(List<HelpEntity> list) {
                // postValue is used, so the list reaches listLiveData on a later main-thread pass
                // rather than synchronously inside onChanged.
                HelpQaDefaultViewModel.getMediatorLiveData(HelpQaDefaultViewModel.this).postValue(list);
                return Unit.INSTANCE;
            }
        };
        listLiveData.addSource(rawListLiveData, new Observer() {
            @Override
            public void onChanged(Object obj) {
                HelpQaDefaultViewModel.dispatchToObserver(function1, obj);
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    @NotNull
    public Single<List<HelpEntity>> getBiPageData(final int i) {
        // Single.create defers the request until subscription, and each subscription runs
        // requestPage$lambda$1 again, so subscribing again repeats the request for page 1.
        Single<List<HelpEntity>> single = Single.create(new SingleOnSubscribe<List<HelpEntity>>() {
            @Override
            public void subscribe(SingleEmitter<List<HelpEntity>> singleEmitter) {
                HelpQaDefaultViewModel.requestPage$lambda$1(i, HelpQaDefaultViewModel.this, singleEmitter);
            }
        });
        return single;
    }

    @Override
    @Nullable
    public Observable<List<HelpEntity>> createCacheObservable(int i) {
        // Returning null means no cached data is offered for any page.
        return null;
    }
}
