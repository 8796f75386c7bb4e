/*
 * Loads the data behind the help container screen from ApiService and publishes it through two
 * LiveData fields. One holds a list of help categories, either all of them or a single collection;
 * the other holds an active/search pair for a single Q&A. The constructor stores the ids and calls
 * loadInitialData at once, which picks the request from qaId and qaCollectionId. Each request runs
 * on the io scheduler, reports on the main thread, and posts its outcome with postValue. The
 * Factory supplies the ids so the fragment's provider can build the model.
 */
package com.gh.gamecenter.feedback.view.qa;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feedback.entity.HelpCategoryEntity;
import com.gh.gamecenter.feedback.retrofit.ApiService;
import com.gh.gamecenter.feedback.retrofit.RetrofitManager;

import java.io.IOException;
import java.util.List;

import retrofit2.HttpException;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import resource.Resource;

public final class HelpContainerViewModel extends AndroidViewModel {
    /**
     * Taken from the RetrofitManager singleton at construction.
     */
    @NotNull
    public final ApiService api;
    /**
     * Pair of the active and search flags from the config response. It is set to null when that
     * request fails and is never set when qaId leads to the list paths.
     */
    @NotNull
    public final MutableLiveData<Pair<Boolean, Boolean>> qaConfig;
    /**
     * Holds either a success with the list or an error carrying the failure.
     */
    @NotNull
    public final MutableLiveData<Resource<List<HelpCategoryEntity>>> categoryList;
    @Nullable
    public final String qaId;
    @Nullable
    public final String qaCollectionId;

    @NotNull
    public final MutableLiveData<Resource<List<HelpCategoryEntity>>> getCategoryList() {
        return categoryList;
    }

    @NotNull
    public final MutableLiveData<Pair<Boolean, Boolean>> getQaConfig() {
        return qaConfig;
    }

    /**
     * Loads every help category and posts the list to categoryList on success.
     */
    @SuppressLint({"CheckResult"})
    public final void loadHelpCategories() {
       api.getHelpCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<List<HelpCategoryEntity>>() {
           @Override
           public void onSuccess(@NotNull List<HelpCategoryEntity> data) {
               getCategoryList().postValue(Resource.success(data));
           }

           @Override
           public void onFailure(@NotNull Exception exception) throws IOException {
               super.onFailure(exception);
               // Only HTTP failures keep their exception; any other failure, such as a network
               // error, posts an error with a null exception.
               HttpException httpException = exception instanceof HttpException ? (HttpException) exception : null;
               getCategoryList().postValue(Resource.error(httpException));
           }
       });
    }

    /**
     * Same flow as loadHelpCategories, but for the single collection named by qaCollectionId, and
     * it writes to the same categoryList field.
     */
    @SuppressLint({"CheckResult"})
    public final void loadQaCollection() {
       api.getQaCollection(qaCollectionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<List<HelpCategoryEntity>>() {
          @Override
          public void onSuccess(@NotNull List<HelpCategoryEntity> data) {
             getCategoryList().postValue(Resource.success(data));
          }

          @Override
          public void onFailure(@NotNull Exception exception) throws IOException {
             super.onFailure(exception);
             HttpException httpException = exception instanceof HttpException ? (HttpException) exception : null;
             getCategoryList().postValue(Resource.error(httpException));
          }
       });
    }

    @Nullable
    public final String getQaCollectionId() {
       return qaCollectionId;
    }

    @SuppressLint({"CheckResult"})
    public final void loadQaConfig() {
       // Requests the raw config body for qaId and reads its active and search booleans.
       api.getQaConfig(qaId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
          @Override
          public void onSuccess(@NotNull ResponseBody data) throws IOException, JSONException {
             JSONObject body = new JSONObject(data.string());
             // JSONObject.getBoolean throws JSONException when a key is missing or not a boolean,
             // so a body without both keys posts nothing here.
             boolean active = body.getBoolean("active");
             boolean search = body.getBoolean("search");
             getQaConfig().postValue(new Pair<>(active, search));
          }

          @Override
          public void onFailure(@NotNull Exception exception) {
             // Any failure posts null, which the fragment shows as the no-connection view.
             getQaConfig().postValue(null);
          }
       });
    }

    /**
     * An empty or null qaId loads the category list, or the given collection when qaCollectionId
     * is set, and a qaId equal to "与我相关" loads nothing
     * here. Any other qaId loads its config.
     */
    public final void loadInitialData() {
       String id = qaId;
       if ((id == null || id.length() == 0) || Intrinsics.areEqual(qaId, "与我相关")) {
          id = qaId;
          if (id == null || id.length() == 0) {
             // Reached only when qaId is empty, so qaConfig is left unset on this path.
             id = qaCollectionId;
             if (id == null || id.length() == 0) {
                loadHelpCategories();
             } else {
                loadQaCollection();
             }
          }
       } else {
          loadQaConfig();
       }
    }

    @Nullable
    public final String getQaId() {
       return qaId;
    }

    /**
     * Loading starts in the constructor, so creating the model through the Factory already sends
     * the first request.
     */
    public HelpContainerViewModel(@NotNull Application application, @Nullable String qaId, @Nullable String qaCollectionId) {
            super(application);
            this.qaId = qaId;
            this.qaCollectionId = qaCollectionId;
            this.api = RetrofitManager.Companion.getInstance().getApi();
            this.qaConfig = new MutableLiveData<>();
            this.categoryList = new MutableLiveData<>();
            this.loadInitialData();
       }

       /**
        * Carries the application and the two ids into the view model. create ignores modelClass
        * and builds a HelpContainerViewModel, cast to the requested type.
        */
       public static final class Factory extends ViewModelProvider.NewInstanceFactory {
          @NotNull
          public final Application application;
          @Nullable
          public final String qaId;
          @Nullable
          public final String qaCollectionId;

          public Factory(@NotNull Application mApplication, @Nullable String qaId, @Nullable String qaCollectionId) {
                super();
                this.application = mApplication;
                this.qaId = qaId;
                this.qaCollectionId = qaCollectionId;
          }

          @Override
          @NotNull
          public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
                return (T) new HelpContainerViewModel(this.application, this.qaId, this.qaCollectionId);
          }
       }
}
