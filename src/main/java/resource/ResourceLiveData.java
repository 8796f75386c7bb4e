package resource;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.gh.gamecenter.common.retrofit.Response;

import io.reactivex.Observable;

import retrofit2.HttpException;

/**
 * Wraps one observable load in LiveData. Observers get LOADING first, then SUCCESS or ERROR from
 * the response callbacks.
 */
public class ResourceLiveData<DataType> {

    public final MediatorLiveData<Resource<DataType>> liveData = new MediatorLiveData<>();

    public ResourceLiveData(Observable<DataType> observable) {
        load(observable);
    }

    public LiveData<Resource<DataType>> getLiveData() {
        return liveData;
    }

    /**
     * Can be called again to reload. Each call emits LOADING and then the new outcome into the
     * same liveData.
     */
    public final void load(Observable<DataType> observable) {
        liveData.n(Resource.loading());

        observable.H5(oa0.b_2.d()).Z3(o90.a_2.c())
                .subscribe(new Response<DataType>() {
                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        liveData.n(Resource.error(exception));
                    }

                    @Override
                    public void onResponse(DataType response) {
                        liveData.n(Resource.success(response));
                    }
                });
    }

}
