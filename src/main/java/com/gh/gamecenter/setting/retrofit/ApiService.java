/*
 * Declares two Retrofit POST calls, one for binding and one for rebinding a phone number. Each
 * sends a JSON body and a step query parameter and returns the raw response as an RxJava Single.
 */
package com.gh.gamecenter.setting.retrofit;

public interface ApiService {
    
    @retrofit2.http.Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @retrofit2.http.POST(value = "./mobile:bind")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Single<okhttp3.ResponseBody> bindPhone(@retrofit2.http.Query(value = "step")
    int step, @retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    okhttp3.RequestBody data);
    
    @retrofit2.http.Headers(value = {"Content-Type: application/json", "Accept: application/json"})
    @retrofit2.http.POST(value = "./mobile:rebind")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Single<okhttp3.ResponseBody> reBindPhone(@retrofit2.http.Query(value = "step")
    int step, @retrofit2.http.Body
    @org.jetbrains.annotations.NotNull
    okhttp3.RequestBody data);
}
