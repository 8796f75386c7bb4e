/*
 * Splits Retrofit results by isSuccessful. A 2xx response goes to onSuccess. Any other status
 * reaches onFailure as a Throwable holding the HTTP status message, the same hook that receives
 * transport errors. onProgress must be implemented but is not called here.
 */
package com.gh.gamecenter.common.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            onFailure(call, new Throwable(response.message()));
        }
    }

    public abstract void onProgress(long now, long total);

    public void onSuccess(Call<T> call, Response<T> response) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }

}
