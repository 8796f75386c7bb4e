package com.gh.gamecenter.core.utils;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the app's bundled files (assets) through the AssetManager it is given.
 */
public final class PluginRedirectHelper {

    private PluginRedirectHelper() {
    }

    public static InputStream openAsset(AssetManager assets, String fileName) throws IOException {
        return assets.open(fileName);
    }
}
