// Stand-in for BigImageViewer's DefaultImageLoaderCallback (not in the served BigImageViewer 1.8.1):
// an ImageLoader.Callback whose steps all do nothing, so callers override only the ones they need.
package com.github.piasy.biv.view;

import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;

public class DefaultImageLoaderCallback implements ImageLoader.Callback {
    @Override
    public void onCacheHit(int imageType, File image) {
    }

    @Override
    public void onCacheMiss(int imageType, File image) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(File image) {
    }

    @Override
    public void onFail(Exception error) {
    }
}
