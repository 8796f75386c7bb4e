/*
 * Coordinates file uploads keyed by local path, acting as the UploadListener of every UploadThread
 * and passing events on to the caller's listener registered in startUpload. startUpload checks the
 * upload database first: when a file is already marked successful with the same MD5, its stored
 * URL is reported at once. Otherwise it fetches storage config, reuses or records the path's
 * domain and key, and starts a thread. Success and error both drop the path from the two
 * synchronized maps, while cancelUpload drops it with no callback.
 */
package app.upload2;

import android.annotation.SuppressLint;

import com.gh.gamecenter.common.entity.OssEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;
import com.gh.gamecenter.video.upload.UploadEntity;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.room.dao.UploadDao;

import app.utils.Md5Utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nUploadManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UploadManager.kt\ncom/gh/gamecenter/video/upload/UploadManager\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,112:1\n590#2,7:113\n*S KotlinDebug\n*F\n+ 1 UploadManager.kt\ncom/gh/gamecenter/video/upload/UploadManager\n*L\n31#1:113,7\n*E\n")
public final class UploadManager implements UploadListener {
    @NotNull
    public static final UploadManager INSTANCE = new UploadManager();
    /**
     * Path to its running upload thread. Entries are added on the main thread and removed from
     * upload threads, hence the synchronized wrapper.
     */
    public static final Map<String, UploadThread> uploadThreadMap =
            Collections.synchronizedMap(new HashMap());
    /**
     * Path to the caller's listener. A later startUpload for the same path replaces the earlier
     * listener.
     */
    public static final Map<String, UploadListener> uploadListenerMap =
            Collections.synchronizedMap(new HashMap());
    /**
     * DAO taken from the database when the class is initialized and shared by all methods.
     */
    public static final UploadDao uploadDao = AppDatabase.getDatabase().getUploadDao();

    public static final UploadDao getUploadDao() {
        return INSTANCE.uploadDao;
    }

    /**
     * Raw-typed accessor for the thread map, used by the config subscriber inside startUpload.
     */
    public static final Map getUploadThreadMap() {
        return INSTANCE.uploadThreadMap;
    }

    @Override
    public void onError(@NotNull String uploadFilePath, @NotNull String errorMsg) {
        Intrinsics.checkNotNullParameter(uploadFilePath, "uploadFilePath");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");

        // The listener is fetched before removal so it still receives the error. Removing both
        // entries afterward means later progress from the same path finds no listener and is
        // dropped.
        UploadListener uploadListener = uploadListenerMap.get(uploadFilePath);
        if (uploadListener != null) {
            uploadListener.onError(uploadFilePath, errorMsg);
        }
        uploadListenerMap.remove(uploadFilePath);
        uploadThreadMap.remove(uploadFilePath);
    }

    @Override
    public void onSuccess(@NotNull String uploadFilePath, @NotNull String url) {
        Intrinsics.checkNotNullParameter(uploadFilePath, "uploadFilePath");
        Intrinsics.checkNotNullParameter(url, "url");
        // Marks the stored record as successful so a later startUpload of the unchanged file can
        // skip the upload. An exception from the write is swallowed, so the listener is still
        // notified.
        UploadEntity uploadEntity = uploadDao.getByFilePath(uploadFilePath);
        if (uploadEntity != null) {
            uploadEntity.setSuccess(true);
            try {
                uploadDao.insert(uploadEntity);
            } catch (Throwable th) {
            }
        }

        UploadListener uploadListener = uploadListenerMap.get(uploadFilePath);
        if (uploadListener != null) {
            uploadListener.onSuccess(uploadFilePath, url);
        }
        uploadListenerMap.remove(uploadFilePath);
        uploadThreadMap.remove(uploadFilePath);
    }

    @Override
    public void onProgress(@NotNull String uploadFilePath, long uploadedSize, long totalSize, long speed) {
        Intrinsics.checkNotNullParameter(uploadFilePath, "uploadFilePath");
        UploadListener uploadListener = uploadListenerMap.get(uploadFilePath);
        if (uploadListener != null) {
            uploadListener.onProgress(uploadFilePath, uploadedSize, totalSize, speed);
        }
    }

    /**
     * The listener is removed before the thread is cancelled. The error the cancelled thread then
     * reports through onError finds no listener and is not delivered.
     */
    public final void cancelUpload(@NotNull String uploadFilePath) {
        Intrinsics.checkNotNullParameter(uploadFilePath, "uploadFilePath");
        uploadListenerMap.remove(uploadFilePath);
        UploadThread uploadThread = uploadThreadMap.get(uploadFilePath);
        if (uploadThread != null) {
            uploadThread.cancel();
        }
        uploadThreadMap.remove(uploadFilePath);
    }

    @SuppressLint({"CheckResult"})
    public final void startUpload(@NotNull String uploadFilePath, @NotNull UploadListener uploadListener) {
        Intrinsics.checkNotNullParameter(uploadFilePath, "uploadFilePath");
        Intrinsics.checkNotNullParameter(uploadListener, "uploadListener");
        Map<String, UploadListener> mUploadListenerMap = uploadListenerMap;
        Intrinsics.checkNotNullExpressionValue(mUploadListenerMap, "mUploadListenerMap");
        mUploadListenerMap.put(uploadFilePath, uploadListener);

        // The MD5 is computed on the calling thread. A file changed since its last successful
        // upload fails the comparison and is uploaded again.
        String fileMd5 = Md5Utils.fileMd5(new File(uploadFilePath));
        UploadEntity uploadEntity = uploadDao.getByFilePath(uploadFilePath);
        if (uploadEntity != null && uploadEntity.getSuccess()) {
            if (Intrinsics.areEqual(fileMd5, uploadEntity.getFileMD5())) {
                // The URL is domain plus key, the same form UploadThread reports on success.
                onSuccess(uploadFilePath, uploadEntity.getDomain() + uploadEntity.getKey());
                return;
            }
        }

        UploadThread uploadThread = uploadThreadMap.get(uploadFilePath);
        // When a live thread already exists for this path, no new request is made; the listener
        // just registered receives that thread's remaining events.
        boolean isAlive = uploadThread != null && uploadThread.isAlive();
        if (isAlive) {
            return;
        }

        // The config is requested on the io scheduler and delivered on the main thread, where the
        // thread is created and stored.
        RetrofitManager.getInstance().getNewApi().getOssUpdateConfig().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<OssEntity>() {

            @Override
            public void onSuccess(@NotNull OssEntity data) {
                Intrinsics.checkNotNullParameter(data, "data");
                data.setUploadFilePath(uploadFilePath);
                // An existing record, either unsuccessful or successful with a different MD5,
                // keeps its stored domain and key, so the retried upload targets the same object
                // key.
                UploadEntity uploadEntity2 = uploadEntity;
                if (uploadEntity2 != null) {
                    data.setDomain(uploadEntity2.getDomain());
                    data.setKey(uploadEntity2.getKey());
                } else {
                    try {
                        UploadDao uploadDao2 = uploadDao;
                        String domain = data.getDomain();
                        String key = data.getKey();
                        // The first attempt for a path records its MD5, domain and key with
                        // success false; a failed insert is ignored and the upload still starts.
                        uploadDao2.insert(new UploadEntity(uploadFilePath, fileMd5, domain, key, false));
                    } catch (Throwable th) {
                    }
                }
                // The manager itself is passed as the listener, so its cleanup in onSuccess and
                // onError runs before the caller is told.
                UploadThread uploadThread2 = new UploadThread(data, INSTANCE);
                uploadThread2.start();
                Map mUploadThreadMap = getUploadThreadMap();
                Intrinsics.checkNotNullExpressionValue(mUploadThreadMap, "access$getMUploadThreadMap$p(...)");
                mUploadThreadMap.put(uploadFilePath, uploadThread2);
            }

            @Override
            public void onFailure(@NotNull Exception exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                // A config failure goes through onError, which notifies the caller and clears both
                // maps for the path.
                INSTANCE.onError(uploadFilePath, "get oss config failure : " + exception.getMessage());
            }
        });
    }

    /**
     * Deleting the record removes both the cached-success shortcut and the stored key, so the next
     * start records fresh values from the config. A null path is ignored.
     */
    public final void deleteUploadEntity(@Nullable String uploadFilePath) {
        if (uploadFilePath != null) {
            UploadDao uploadDao2 = uploadDao;
            uploadDao2.deleteByFilePath(uploadFilePath);
        }
    }

    /**
     * True only while a thread is registered for the path and still alive; a finished thread
     * counts as not uploading.
     */
    public final boolean isUploading(@NotNull String uploadFilePath) {
        Intrinsics.checkNotNullParameter(uploadFilePath, "uploadFilePath");
        UploadThread uploadThread = uploadThreadMap.get(uploadFilePath);
        return uploadThread != null && uploadThread.isAlive();
    }
}
