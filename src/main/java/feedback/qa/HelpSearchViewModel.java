/*
 * Loads the help search configuration for a QA id and exposes it as LiveData of two flags, active
 * and search. The Factory passes the ids to the constructor, which immediately calls
 * fetchConfigIfNeeded; that method sends a request only when qaId is non-empty. The fragment calls
 * fetchConfigIfNeeded again on retry and on reconnection. A successful response posts the two
 * parsed booleans, and a failure posts null.
 */
package feedback.qa;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feedback.retrofit.ApiService;
import com.gh.gamecenter.feedback.retrofit.RetrofitManager;

import java.io.IOException;

import kotlin.Pair;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class HelpSearchViewModel extends AndroidViewModel {
    public final ApiService apiService;
    /**
     * It holds no value until the first response, null after a failed request, and a pair of flags
     * after a successful one.
     */
    public final MutableLiveData<Pair<Boolean, Boolean>> searchState;
    public final String qaCollectionId;
    public final String qaId;

    /**
     * A factory is needed because the constructor takes the two ids. create ignores modelClass and
     * always builds a HelpSearchViewModel.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final Application application;
        public final String qaId;
        public final String qaCollectionId;

        public Factory(Application mApplication, String qaId, String qaCollectionId) {
            super();
            this.application = mApplication;
            this.qaId = qaId;
            this.qaCollectionId = qaCollectionId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new HelpSearchViewModel(this.application, this.qaId, this.qaCollectionId);
        }
    }

    public HelpSearchViewModel(Application application, String qaId, String qaCollectionId) {
        super(application);
        this.qaId = qaId;
        this.qaCollectionId = qaCollectionId;
        this.apiService = RetrofitManager.Companion.getInstance().getApi();
        this.searchState = new MutableLiveData<>();
        fetchConfigIfNeeded();
    }

    @SuppressLint("CheckResult")
    public final void requestQaConfig() {
        // The request runs on the io scheduler and its result is observed on the main thread.
        // postValue still defers delivery to a later main-thread pass.
        this.apiService.getQaConfig(this.qaId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onFailure(Exception exception) {
                HelpSearchViewModel.this.getSearchState().postValue(null);
            }

            @Override
            public void onSuccess(ResponseBody data) throws IOException, JSONException {
                // The whole body is read as one string, and getBoolean succeeds only when both
                // "active" and "search" are present as booleans.
                JSONObject jsonObject = new JSONObject(data.string());
                HelpSearchViewModel.this.getSearchState().postValue(new Pair<>(Boolean.valueOf(jsonObject.getBoolean("active")), Boolean.valueOf(jsonObject.getBoolean("search"))));
            }
        });
    }

    public final MutableLiveData<Pair<Boolean, Boolean>> getSearchState() {
        return this.searchState;
    }

    public final String getQaCollectionId() {
        return this.qaCollectionId;
    }

    public final String getQaId() {
        return this.qaId;
    }

    public final void fetchConfigIfNeeded() {
        String id = this.qaId;
        // With a null or empty qaId no request is made, so searchState stays without a value and
        // the fragment's observer is never called.
        if ((id == null || id.length() == 0 ? 1 : 0) == 0) {
            requestQaConfig();
        }
    }
}
