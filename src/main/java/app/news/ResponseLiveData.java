package app.news;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o0_2;

import com.gh.gamecenter.common.retrofit.Response;

import java.util.List;

import l90.b0_2;

/**
 * Holds the result of a one-shot list request for observers.
 */
public class ResponseLiveData<T> {
  public final o0_2<List<T>> liveData = new o0_2<>();

  public static <T> o0_2<List<T>> getMutableData(ResponseLiveData<T> data) {
    return data.liveData;
  }

  public LiveData<List<T>> getLiveData() {
    return liveData;
  }

  @SuppressWarnings("WeakerAccess")
  public void fetch(b0_2<List<T>> observable) {
    observable.H5(oa0.b_2.d())
        .Z3(o90.a_2.c())
        .subscribe(new Response<List<T>>() {
          @Override public void onResponse(List<T> response) {
            getMutableData(ResponseLiveData.this).n(response);
          }

          // A failure posts null rather than an error, so observers must read null as "no data".
          @Override public void onFailure(vj0.h_2 httpException) {
            getMutableData(ResponseLiveData.this).n(null);
          }
        });
  }
}
