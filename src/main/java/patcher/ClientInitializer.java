/*
 * Zero-argument factory behind PatchedWebViewClient's lazy client: it builds the OkHttpClient
 * through HttpClientFactory using the application from AppContext.
 */
package patcher;

import app.AppContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public final class ClientInitializer extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final ClientInitializer INSTANCE = new ClientInitializer();

    public ClientInitializer() {
        super(0);
    }

    @Override
    @NotNull
    public final OkHttpClient invoke() {
        return HttpClientFactory.createClient(AppContext.INSTANCE.getApplication());
    }
}
