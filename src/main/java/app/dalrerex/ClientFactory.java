package app.dalrerex;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import logclient.LogProducer;

import logproducer.ClientConfiguration;

import org.jetbrains.annotations.NotNull;

/**
 * Lazy initializer for DalrerexHelper.clientLazy. If construction or start throws, kotlin lazy
 * stores no value, so the next access tries again.
 */
public final class ClientFactory extends Lambda<LogProducer> implements Function0<LogProducer> {
    public static final ClientFactory INSTANCE = new ClientFactory();

    public ClientFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final LogProducer invoke() {
        try {
            ClientConfiguration cfg = new ClientConfiguration("https://tls-cn-guangzhou.volces.com", "cn-guangzhou", "YOUR_ACCESS_KEY_ID",
                    "YOUR_SECRET_ACCESS_KEY", "");
            cfg.getHotSpotPort(5);

            LogProducer client = new LogProducer(cfg);
            // Started before it is returned, so the first sendLog reaches a running producer.
            client.start();
            return client;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
