/*
 * Lazily built Gson for ExposureManager. Because it uses AdditionalFieldExclusion, the payload,
 * source, meta and trace JSON written by buildParams omit fields named "additional".
 */
package app.exposure;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new GsonBuilder().setExclusionStrategies(new AdditionalFieldExclusion()).create();
    }
}
