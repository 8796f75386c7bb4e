/*
 * Loads help content and publishes it as a Resource in the categories LiveData: with a non-empty
 * QA id it fetches that QA collection, otherwise the full help category list. The constructor
 * starts the first load, so observers of getCategories see either a success carrying the list or
 * an error. Both loaders run their request on the IO scheduler, receive callbacks on the main
 * thread and post into the same LiveData, so whichever response arrives last sets the value.
 * Factory passes the QA id in when the view model is created through a ViewModelProvider.
 */
package com.gh.gamecenter.feedback.view.qa;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import core.ApplicationDelegate;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feedback.entity.HelpCategoryEntity;
import com.gh.gamecenter.feedback.retrofit.ApiService;
import com.gh.gamecenter.feedback.retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import resource.Resource;

import retrofit2.HttpException;

public final class HelpQaCategoryViewModel extends AndroidViewModel {
    @Nullable
    public final String qaId;
    @NotNull
    public final ApiService api;
    @NotNull
    public final MutableLiveData<Resource<List<HelpCategoryEntity>>> categories;

    /**
     * When bit 2 of mask is set, the qaId argument is ignored and an empty string is used, so
     * loadData loads categories; with mask 0 the given qaId is kept.
     */
    public HelpQaCategoryViewModel(Application application, String qaId, int mask, DefaultConstructorMarker marker) {
        this(application, (mask & 2) != 0 ? "" : qaId);
    }

    @NotNull
    public final MutableLiveData<Resource<List<HelpCategoryEntity>>> getCategories() {
        return this.categories;
    }

    @SuppressLint("CheckResult")
    public final void loadCategories() {
        this.api.getHelpCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse() {
            public void onSuccess(@NotNull List<HelpCategoryEntity> data) {
                HelpQaCategoryViewModel.this.getCategories().postValue(Resource.success(data));
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                // Only HTTP failures keep their exception in the error Resource; any other
                // exception produces an error carrying null.
                HttpException httpException = exception instanceof HttpException ? (HttpException) exception : null;
                HelpQaCategoryViewModel.this.getCategories().postValue(Resource.error(httpException));
            }

            // Raw-type entry point that forwards to the typed onSuccess
            @Override
            public void onSuccess(Object o) {
                onSuccess((List) o);
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void loadQaCollection() {
        this.api.getQaCollection(this.qaId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse() {
            public void onSuccess(@NotNull List<HelpCategoryEntity> data) {
                HelpQaCategoryViewModel.this.getCategories().postValue(Resource.success(data));
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                HttpException httpException = exception instanceof HttpException ? (HttpException) exception : null;
                HelpQaCategoryViewModel.this.getCategories().postValue(Resource.error(httpException));
            }

            // Raw-type entry point that forwards to the typed onSuccess
            @Override
            public void onSuccess(Object o) {
                onSuccess((List) o);
            }
        });
    }

    @Nullable
    public final String getQaId() {
        return this.qaId;
    }

    // A non-empty QA id loads that QA collection, otherwise all help categories are loaded
    public final void loadData() {
        CharSequence qaId = this.qaId;
        // Yields 0 only when qaId is non-null and has at least one character; both null and ""
        // yield 1.
        if ((qaId != null && qaId.length() != 0 ? 0 : 1) == 0) {
            loadQaCollection();
        } else {
            loadCategories();
        }
    }

    /**
     * The fields must be set before loadData runs here, because the load reads qaId and api and
     * posts into categories; every new instance therefore starts a request at once.
     */
    public HelpQaCategoryViewModel(@NotNull Application application, @Nullable String qaId) {
        super(application);
        this.qaId = qaId;
        this.api = RetrofitManager.Companion.getInstance().getApi();
        this.categories = new MutableLiveData<>();
        loadData();
    }

    /**
     * A custom factory is needed because NewInstanceFactory on its own can only call a no-argument
     * constructor.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @Nullable
        public final String qaId;

        public Factory(@Nullable String qaId) {
            this.qaId = qaId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> cls) {
            // cls is not checked: any requested class gets a HelpQaCategoryViewModel built from
            // the ApplicationDelegate application and the stored qaId.
            return (T) new HelpQaCategoryViewModel(ApplicationDelegate.getApplication(), this.qaId);
        }
    }
}
