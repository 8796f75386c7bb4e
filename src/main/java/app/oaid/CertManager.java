/*
 * Creates a Retrofit service for the certificate request and keeps it. The companion
 * SingletonHolder hands CertManagerFactory to SynchronizedLazy as the way to build the instance.
 * The constructor builds the HTTP client configuration from the application context and creates
 * CertApi against the app API base URL.
 */
package app.oaid;

import com.gh.gamecenter.common.retrofit.BaseRetrofitManager;

import androidx.annotation.NonNull;

import app.tracking.EnvHelper;

import app.utils.SynchronizedLazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.core.AppApplication;

public final class CertManager extends BaseRetrofitManager {

    @NonNull
    public final CertApi certApi;

    public CertManager() {
        // AppApplication must already hold the application before the first instance is built, or
        // building the HTTP config fails.
        Object service = BaseRetrofitManager.provideService(
                getOkHttpConfig(AppApplication.getApplication().getApplicationContext(), 0, 2),
                EnvHelper.getAppApiBaseUrl(), CertApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "provideService(...)");
        this.certApi = (CertApi) service;
    }

    @NonNull
    public final CertApi getCertApi() {
        return certApi;
    }

    public CertManager(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    @NonNull
    public static final SingletonHolder Companion = new SingletonHolder(null);
    public static final class SingletonHolder extends SynchronizedLazy<CertManager> {
        /**
         * Function object whose invoke calls the constructor. Its reference metadata names
         * CertManager's no-argument constructor.
         */
        public static final class CertManagerFactory extends FunctionReferenceImpl implements Function0 {
            @NonNull
            public static final CertManagerFactory INSTANCE = new CertManagerFactory();

            public CertManagerFactory() {
                super(0, CertManager.class, "<init>", "<init>()V", 0);
            }

            @Override
            @NonNull
            public final CertManager invoke() {
                return new CertManager(null);
            }
        }

        public SingletonHolder() {
            super(CertManagerFactory.INSTANCE);
        }

        public SingletonHolder(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
