/*
 * Fetches a random set of game-list covers as soon as the view model is created and publishes them
 * through coverList. toMainThreadFlowable moves delivery to the main thread, so both callbacks can
 * set LiveData and show toasts directly. Factory builds the view model from the HaloApp
 * application instance, because NewInstanceFactory.create receives only the model class.
 */
package app.gamecollection;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import apiservice.ApiService2;

import app.tracking.ExtensionsKt;
import app.utils.ToastUtils2;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.GameCollectionCoverEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.List;

import retrofit2.HttpException;

public final class GameCollectionCoverViewModel extends AndroidViewModel {
    public GameCollectionCoverViewModel(@NotNull Application application) {
        super(application);
        loadCovers();
    }

    /**
     * Retrofit API handle that loadCovers uses for its request.
     */
    public final ApiService2 api = RetrofitManager.getInstance().getApi();

    @NotNull
    public final MutableLiveData<List<GameCollectionCoverEntity>> coverList = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<GameCollectionCoverEntity>> getCoverList() {
        return coverList;
    }

    public final void loadCovers() {
        api.getGameListRandomCovers().compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<List<GameCollectionCoverEntity>>() {
            @Override
            public void onResponse(@Nullable List<GameCollectionCoverEntity> response) {
                super.onResponse(response);
                // A null response is published unchanged, so observers may receive null as well as
                // a list.
                coverList.setValue(response);
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                // On failure coverList keeps its previous value, and the user only sees a toast.
                ToastUtils2.showToast("加载失败");
            }
        });
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Application application = HaloApp.getInstance().asApplication();
            // Whatever modelClass is passed, this returns a GameCollectionCoverViewModel, so
            // callers get a matching result only when they request that class.
            return (T) new GameCollectionCoverViewModel(application);
        }
    }
}
