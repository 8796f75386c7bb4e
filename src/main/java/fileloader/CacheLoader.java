/*
 * Declares a loader that fetches a Uri into a cached File per task id, reporting cache hits,
 * misses, progress and outcome through a UI-thread callback.
 */
package fileloader;

import android.net.Uri;

import androidx.annotation.UiThread;

import java.io.File;

public interface CacheLoader {
   void download(int taskId, Uri uri, LoadCallback callback);

   void cancel(int taskId);

   void cancelAll();

   void remove(Uri uri);

   @UiThread
   public interface LoadCallback {
      void onCacheHit(int taskId, File file);

      void onCacheMiss(int taskId, File file);

      void onStart();

      void onProgress(int progress);

      void onSuccess(File file);

      void onFail(Exception e);

      void onFinish();
   }
}
