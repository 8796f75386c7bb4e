/*
 * Retrofit interface with one GET request that returns a certificate entity as an Observable.
 */
package app.oaid;

import com.gh.gamecenter.oaid.network.CertEntity;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CertApi {
    @GET("oaid/cert")
    @NonNull
    Observable<CertEntity> fetchCert();
}
