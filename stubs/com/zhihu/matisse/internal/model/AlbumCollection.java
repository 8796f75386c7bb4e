// Stand-in for Matisse's AlbumCollection (com.zhihu.matisse, not served): loads the album list
// (all media first, then each bucket) from the MediaStore off the main thread and keeps the
// selected position. Obfuscated names the callers use: c() onCreate, b() loadAlbums,
// a() getCurrentSelection, h() setStateCurrentSelection.
package com.zhihu.matisse.internal.model;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The current selection lives only in this object in this stub; Matisse's AlbumCollection also
 * saves it in onSaveInstanceState and restores it in onRestoreInstanceState.
 */
public class AlbumCollection {
    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ContentResolver resolver;
    private AlbumCallbacks callbacks;
    private Cursor cursor;
    private int currentSelection;

    public void onCreate(FragmentActivity activity, AlbumCallbacks callbacks) {
        this.resolver = activity.getContentResolver();
        this.callbacks = callbacks;
    }

    public void c(FragmentActivity activity, AlbumCallbacks callbacks) {
        onCreate(activity, callbacks);
    }

    public void loadAlbums() {
        if (resolver == null) return;
        executor.execute(() -> {
            Cursor loaded = MediaQuery.albums(resolver);
            main.post(() -> {
                if (callbacks == null) {
                    loaded.close();
                    return;
                }
                Cursor old = cursor;
                cursor = loaded;
                callbacks.onAlbumLoad(loaded);
                if (old != null) old.close();
            });
        });
    }

    public void b() {
        loadAlbums();
    }

    public int getCurrentSelection() {
        return currentSelection;
    }

    public int a() {
        return getCurrentSelection();
    }

    public void setStateCurrentSelection(int currentSelection) {
        this.currentSelection = currentSelection;
    }

    public void h(int currentSelection) {
        setStateCurrentSelection(currentSelection);
    }

    public void onDestroy() {
        executor.shutdown();
        if (callbacks != null) callbacks.onAlbumReset();
        callbacks = null;
        if (cursor != null) cursor.close();
        cursor = null;
    }
}
