/*
 * Uploads a local file to object storage in two steps. First it asks the app API for an upload
 * config for the given type, then it builds a storage client from that config, puts the file, and
 * emits a URL made of the config's domain and the object key. Work runs on the IO scheduler, and
 * results reach an optional UploadListener on the main thread, with progress throttled through one
 * static timestamp.
 */
package app.tracking;

import com.gh.gamecenter.common.entity.OssEntity;
import com.gh.gamecenter.common.retrofit.RetrofitManager;

import java.io.File;

import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

import com.volcengine.tos.model.object.PutObjectFromFileInput;
import com.volcengine.tos.model.object.ObjectMetaRequestOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.disposables.Disposable;

import com.volcengine.tos.TOSV2ClientBuilder;
import com.volcengine.tos.TOSV2;

import com.volcengine.tos.auth.StaticCredentials;

public final class GameArchiveUploader {
    /**
     * Shared by every upload in the process, so concurrent uploads throttle each other's progress
     * calls.
     */
    public static long lastProgressTime;
    @NotNull
    public static final GameArchiveUploader INSTANCE = new GameArchiveUploader();
    
    /**
     * 获取上传配置并上传文件
     *
     * @param path 上传文件路径
     * @param uploadType 类型
     * @param listener 上传回调监听
     * @param gameId 游戏ID
     * @param archiveMD5 存档MD5
     * @return 上传任务的Disposable
     */
    @JvmStatic
    @NotNull
    public static final Disposable uploadArchive(@NotNull String path, @NotNull UploadType uploadType,
            @Nullable UploadListener listener, @NotNull String gameId, @NotNull String archiveMD5) {
        // A failed config request errors the chain and reaches handleUploadResult as an error,
        // without any upload attempt.
        Single<OssEntity> configSingle = INSTANCE.fetchOssConfig(uploadType).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Single<String> uploadSingle = configSingle
                .flatMap(ossEntity -> createUploadTask(ossEntity, path, uploadType, gameId, archiveMD5, listener))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Disposable disposable = uploadSingle.subscribe((url, error) -> handleUploadResult(listener, url, error));
        return disposable;
    }
    
    public static Disposable uploadArchive$default(String path, UploadType uploadType, UploadListener listener,
            String gameId, String archiveMD5, int mask, Object marker) {
        // Bits 8 and 0x10 of mask replace gameId and archiveMD5 with empty strings; the other
        // arguments pass straight through.
        return uploadArchive(path, uploadType, listener, (mask & 8) != 0 ? "" : gameId,
                (mask & 0x10) != 0 ? "" : archiveMD5);
    }
    
    private static SingleSource<String> createUploadTask(OssEntity ossEntity, String path, UploadType uploadType,
            String gameId, String archiveMD5, UploadListener listener) {
        // Deferred: uploadFile runs only when the Single is subscribed, once per subscription.
        return Single.create(emitter -> uploadFile(ossEntity, path, uploadType, gameId, archiveMD5, listener, emitter));
    }
    
    private static void uploadFile(OssEntity ossEntity, String path, UploadType uploadType, String gameId,
            String archiveMD5, UploadListener listener, SingleEmitter<String> emitter) {
        // Timeouts of 15000 ms for connect, read and write, at most 5 connections and 2 retries,
        // all fixed whatever the fetched config says.
        com.volcengine.tos.transport.TransportConfig clientConfig = com.volcengine.tos.transport.TransportConfig.builder().connectTimeoutMills(15000).readTimeoutMills(15000).writeTimeoutMills(15000).maxConnections(5).maxRetryCount(2).build();
        // Region, endpoint and temporary credentials, including the security token, all come from
        // the fetched config.
        com.volcengine.tos.TOSClientConfiguration ossConfig = com.volcengine.tos.TOSClientConfiguration.builder().transportConfig(clientConfig).region(ossEntity.getRegion()).endpoint(ossEntity.getEndPoint())
                .credentials(new StaticCredentials(ossEntity.getAccessKey(), ossEntity.getSecretKey()).withSecurityToken(ossEntity.getSecurityToken()))
                .build();
        TOSV2 client = new TOSV2ClientBuilder().build(ossConfig);
        File file = new File(path);
        ObjectMetaRequestOptions metadata = new ObjectMetaRequestOptions().setContentLength(file.length());
        String objectKey;
        // 存档文件以 游戏ID_MD5.zip 命名
        if (uploadType == UploadType.GAME_ARCHIVE) {
            // Example: path "a/", gameId "12" and MD5 "ff" give "a/12_ff.zip". Other types upload
            // straight to ossEntity.getKey().
            objectKey = ossEntity.getKey() + gameId + "_" + archiveMD5 + ".zip";
        } else {
            objectKey = ossEntity.getKey();
        }
        try {
            client.putObjectFromFile(PutObjectFromFileInput.builder().file(file).bucket(ossEntity.getBucket()).key(objectKey).options(metadata)
                    .dataTransferListener(event -> onUploadProgress(listener, event)).build());
            // Example: domain "d/" with key "a/12_ff.zip" gives "d/a/12_ff.zip".
            emitter.onSuccess(ossEntity.getDomain() + objectKey);
        } catch (Throwable e) {
            // Any throwable from the put is emitted as the Single's error.
            emitter.onError(e);
        } finally {
            try {
                // Closing runs after both success and error, and its exceptions are dropped so
                // they cannot replace the emitted result.
                client.close();
            } catch (Exception ignored) {
            }
        }
    }
    
    private static void onUploadProgress(UploadListener listener, com.volcengine.tos.comm.event.DataTransferStatus event) {
        long currentTimeMillis = System.currentTimeMillis();
        // 进度回调间隔至少 200ms
        if (currentTimeMillis - lastProgressTime > 200L) {
            if (listener != null) {
                listener.onProgress(event.getConsumedBytes(), event.getTotalBytes());
            }
            // Updated even when listener is null, so the throttling window still advances.
            lastProgressTime = currentTimeMillis;
        }
    }
    
    private static void handleUploadResult(UploadListener listener, @Nullable String url, Throwable error) {
        // A non-blank URL wins; if url is null or blank and error is also null, no listener method
        // is called.
        if (url != null && !StringsKt.isBlank(url)) {
            if (listener != null) {
                listener.onSuccess(url);
            }
            return;
        }
        if (error != null) {
            if (listener != null) {
                listener.onError(error);
            }
        }
    }
    
    /**
     * The API call takes the type's string value; for example, GAME_ARCHIVE sends "game_archive".
     */
    public final Single<OssEntity> fetchOssConfig(UploadType uploadType) {
        return RetrofitManager.getInstance().getNewApi().getOssUpdateConfig(uploadType.getValue())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
    
    private GameArchiveUploader() {
        super();
    }
    
    public interface UploadListener {
        void onProgress(long uploadedBytes, long totalBytes);
        
        void onError(@Nullable Throwable e);
        
        void onSuccess(@NotNull String url);
        
        /**
         * An empty onProgress body that implementers can delegate to when they ignore progress.
         */
        final class DefaultImpls {
            public static void onProgress(@NotNull UploadListener listener, long uploadedBytes, long totalBytes) {
            }
        }
    }
    
    public enum UploadType {
        GAME("game"),
        GAME_ARCHIVE("game_archive"),
        GAME_VIDEO("game_video"),
        VIDEO_UNPACKED("video_unpacked"),
        USER("user");
        
        @NotNull
        private final String value;
        
        UploadType(String value) {
            this.value = value;
        }
        
        @NotNull
        public final String getValue() {
            return value;
        }
    }
}
