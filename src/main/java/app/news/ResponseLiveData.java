/*
 * Holds a MediatorLiveData list that fetch fills from an Observable. The Observable runs on the io
 * scheduler and delivers on the main thread. A successful response posts the list, and an HTTP
 * failure posts null, so observers must handle null.
 */
package app.news;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.gh.gamecenter.common.retrofit.Response;

import java.util.List;

import io.reactivex.Observable;

public class ResponseLiveData<T> {
  public final MediatorLiveData<List<T>> liveData = new MediatorLiveData<>();

  /**
   * Static accessor used from inside the anonymous Response subclass.
   */
  public static <T> MediatorLiveData<List<T>> getMutableData(ResponseLiveData<T> data) {
    return data.liveData;
  }

  public LiveData<List<T>> getLiveData() {
    return liveData;
  }

  @SuppressWarnings("WeakerAccess")
  public void fetch(Observable<List<T>> observable) {
    observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Response<List<T>>() {
          @Override public void onResponse(List<T> response) {
            getMutableData(ResponseLiveData.this).postValue(response);
          }

          @Override public void onFailure(retrofit2.HttpException httpException) {
            getMutableData(ResponseLiveData.this).postValue(null);
          }
        });
  }
}
