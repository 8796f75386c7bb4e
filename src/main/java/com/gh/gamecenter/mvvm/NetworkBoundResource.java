/*
 * Wraps an Rx Observable as LiveData of Resource states, starting the request as soon as the
 * object is constructed. It posts loading first, then either success with the emitted value or
 * error with the HttpException. Work is subscribed on the IO scheduler and delivered on the main
 * thread. Callers read the result only through asLiveData.
 */
package com.gh.gamecenter.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.annotation.Nullable;

import com.gh.gamecenter.retrofit.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class NetworkBoundResource<DataType> {

    private final MediatorLiveData<Resource<DataType>> resultLiveData = new MediatorLiveData<>();

    public NetworkBoundResource(Observable<DataType> observable) {
        fetchData(observable);
    }

    private void fetchData(Observable<DataType> observable) {
        // postValue hands off to the main thread and keeps only the latest pending value, so an
        // observer may see success without having seen loading.
        resultLiveData.postValue(Resource.loading());

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<DataType>() {
            @Override
            public void onResponse(DataType response) {
                resultLiveData.postValue(Resource.success(response));
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                resultLiveData.postValue(Resource.error(exception));
            }
        });
    }

    public LiveData<Resource<DataType>> asLiveData() {
        return resultLiveData;
    }
}
