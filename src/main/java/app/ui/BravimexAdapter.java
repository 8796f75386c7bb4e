package app.ui;

import com.google.gson.Gson;

/**
 * Holds the one Gson instance that stored JSON (such as login tokens) is read with.
 */
public final class BravimexAdapter {

    private static final Gson GSON = new Gson();

    private BravimexAdapter() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
