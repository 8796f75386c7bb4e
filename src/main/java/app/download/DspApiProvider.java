/*
 * Shared zero-argument factory used as AdGameViewModel's lazy initialiser. Each invoke builds a
 * new GameSubjectDSPRemoteDataSource around the DSP service from RetrofitManager and fails fast if
 * that service is null; the lazy wrapper is what keeps one per view model.
 */
package app.download;

import com.gh.gamecenter.retrofit.RetrofitManager;

import app.dsp.GameSubjectDSPRemoteDataSource;

import apiservice.DspApi;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DspApiProvider extends Lambda<GameSubjectDSPRemoteDataSource> implements Function0<GameSubjectDSPRemoteDataSource> {
    public static final DspApiProvider INSTANCE = new DspApiProvider();

    public DspApiProvider() {
        super(0);
    }

    @Override
    @NonNull
    public final GameSubjectDSPRemoteDataSource invoke() {
        RetrofitManager instance = RetrofitManager.getInstance();
        DspApi dspApiService = instance.getDspApiService();

        Intrinsics.checkNotNullExpressionValue(dspApiService, "getDspApiService(...)");
        return new GameSubjectDSPRemoteDataSource(dspApiService, null, 2, null);
    }
}
