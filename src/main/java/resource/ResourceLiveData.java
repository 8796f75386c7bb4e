/*
 * Wraps an RxJava Observable as LiveData of Resource values. Building one starts a load that posts
 * LOADING and then, on the main thread, SUCCESS for each emitted value or ERROR with the HTTP
 * exception. The source is subscribed on the IO scheduler. Calling load again reuses the same
 * LiveData, so existing observers see the new sequence.
 */
package resource;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.gh.gamecenter.common.retrofit.Response;

import io.reactivex.Observable;

import retrofit2.HttpException;

public class ResourceLiveData<DataType> {

    public final MediatorLiveData<Resource<DataType>> liveData = new MediatorLiveData<>();

    public ResourceLiveData(Observable<DataType> observable) {
        load(observable);
    }

    public LiveData<Resource<DataType>> getLiveData() {
        return liveData;
    }

    public final void load(Observable<DataType> observable) {
        // Every update uses postValue, so if several are posted before the main thread runs,
        // observers receive only the last one.
        liveData.postValue(Resource.loading());

        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<DataType>() {
                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        liveData.postValue(Resource.error(exception));
                    }

                    @Override
                    public void onResponse(DataType response) {
                        liveData.postValue(Resource.success(response));
                    }
                });
    }

}
