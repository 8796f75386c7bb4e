// Stand-in for BigImageViewer's Fresco loader (com.github.piasy:FrescoImageLoader, not served): an
// ImageLoader that fetches the image's encoded bytes through Fresco's image pipeline (its disk cache,
// else the network), writes them to a file in the app's cache folder and hands that file on.
package com.github.piasy.biv.loader.fresco;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.metadata.ImageInfoExtractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FrescoImageLoader implements ImageLoader {
    private final File folder;
    private final Map<Integer, DataSource<?>> requests = new ConcurrentHashMap<>();

    public FrescoImageLoader(Context context) {
        folder = new File(context.getCacheDir(), "big_image");
    }

    @Override
    public void loadImage(int requestId, Uri uri, Callback callback) {
        cancel(requestId);
        ImageRequest request = ImageRequest.fromUri(uri);
        // Even when the image is already in Fresco's disk cache, this stub fetches its bytes and
        // copies them into its own file under the cache folder. BigImageViewer's Fresco loader
        // instead hands over the file that Fresco's disk cache already holds.
        boolean cached = Fresco.getImagePipeline().isInDiskCacheSync(request);
        DataSource<CloseableReference<PooledByteBuffer>> source = Fresco.getImagePipeline().fetchEncodedImage(request, this);
        requests.put(requestId, source);
        if (!cached) callback.onStart();
        source.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                if (!dataSource.isFinished()) return;
                requests.remove(requestId, dataSource);
                CloseableReference<PooledByteBuffer> bytes = dataSource.getResult();
                try {
                    if (bytes == null) throw new IOException("No image at " + uri);
                    File file = write(uri, bytes.get());
                    int imageType = ImageInfoExtractor.getImageType(file);
                    if (cached) {
                        callback.onCacheHit(imageType, file);
                    } else {
                        callback.onFinish();
                        callback.onCacheMiss(imageType, file);
                    }
                    callback.onSuccess(file);
                } catch (IOException e) {
                    if (!cached) callback.onFinish();
                    callback.onFail(e);
                } finally {
                    CloseableReference.closeSafely(bytes);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                requests.remove(requestId, dataSource);
                if (!cached) callback.onFinish();
                Throwable cause = dataSource.getFailureCause();
                callback.onFail(cause instanceof Exception ? (Exception) cause : new Exception(cause));
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                if (!cached) callback.onProgress((int) (dataSource.getProgress() * 100));
            }
        }, CallerThreadExecutor.getInstance());
    }

    private File write(Uri uri, PooledByteBuffer buffer) throws IOException {
        folder.mkdirs();
        File file = new File(folder, Integer.toHexString(uri.toString().hashCode()));
        try (InputStream in = new PooledByteBufferInputStream(buffer); OutputStream out = new FileOutputStream(file)) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) != -1; ) out.write(chunk, 0, n);
        }
        return file;
    }

    @Override
    public void prefetch(Uri uri) {
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(uri), this);
    }

    @Override
    public void cancel(int requestId) {
        DataSource<?> source = requests.remove(requestId);
        if (source != null) source.close();
    }

    @Override
    public void cancelAll() {
        for (Integer requestId : requests.keySet()) cancel(requestId);
    }
}
