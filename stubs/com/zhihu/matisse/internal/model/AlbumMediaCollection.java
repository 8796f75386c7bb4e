// Stand-in for Matisse's AlbumMediaCollection (com.zhihu.matisse, not served): loads the items of
// an album from the MediaStore off the main thread and hands the cursor to the callbacks.
package com.zhihu.matisse.internal.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.internal.entity.Album;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlbumMediaCollection {
    public interface AlbumMediaCallbacks {
        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ContentResolver resolver;
    private AlbumMediaCallbacks callbacks;
    private Cursor cursor;

    public void onCreate(FragmentActivity context, AlbumMediaCallbacks callbacks) {
        this.resolver = context.getContentResolver();
        this.callbacks = callbacks;
    }

    /**
     * This stub never adds a capture row; Matisse also has a load overload that takes
     * enableCapture, and with it on, its loader puts a capture item first.
     */
    public void load(Album target) {
        if (resolver == null) return;
        executor.execute(() -> {
            Cursor loaded = MediaQuery.items(resolver, target);
            main.post(() -> {
                if (callbacks == null) {
                    if (loaded != null) loaded.close();
                    return;
                }
                Cursor old = cursor;
                cursor = loaded;
                callbacks.onAlbumMediaLoad(loaded);
                if (old != null && old != loaded) old.close();
            });
        });
    }

    public void onDestroy() {
        executor.shutdown();
        if (callbacks != null) callbacks.onAlbumMediaReset();
        callbacks = null;
        if (cursor != null) cursor.close();
        cursor = null;
    }
}
