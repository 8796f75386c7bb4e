/*
 * Uploads one local file with the TOS object-storage client, taking the bucket, key, region,
 * endpoint and temporary credentials from the OssEntity. Checkpointing is on, with records in an
 * oss_record directory under the app's files, 10 MiB parts and one task. Progress goes to the
 * listener at most every 200 ms, in thousands of bytes and with a speed estimate. After a failure,
 * run() sleeps 2 s and calls itself again while the file exists and the network is up, for up to
 * three retries. cancel() clears running and fires the client's cancel hook.
 */
package app.upload2;

import com.gh.gamecenter.common.entity.OssEntity;
import com.fenrovio.assistant.HaloApp;

import app.tracking.NetworkUtils2;

import java.io.File;

import com.volcengine.tos.model.object.CancelHook;
import com.volcengine.tos.model.object.UploadFileV2Input;

import com.volcengine.tos.transport.TransportConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.volcengine.tos.TOSV2;
import com.volcengine.tos.TOSV2ClientBuilder;
import com.volcengine.tos.TOSClientConfiguration;

import com.volcengine.tos.auth.StaticCredentials;

import com.volcengine.tos.comm.event.DataTransferStatus;

import kotlin.jvm.internal.Intrinsics;

public final class UploadThread extends Thread {
    @NotNull
    public final OssEntity ossEntity;
    @NotNull
    public final UploadListener listener;
    /**
     * Cleared on success, on the final failure, or by cancel(); read after each attempt to decide
     * whether to stop.
     */
    public boolean running;
    /**
     * Retry limit: four attempts in total, the first plus three retries.
     */
    public final int maxRetries;
    public int retryCount;
    /**
     * Starts at 0, so the first progress event always passes the throttle.
     */
    public long lastProgressTime;
    @Nullable
    public UploadFileV2Input uploadTask;
    /**
     * The timestamp and byte count of the previous speed sample; 0 marks that no sample has been
     * taken yet.
     */
    public long lastSpeedTime;
    public long lastBytes;

    public UploadThread(@NotNull OssEntity ossEntity, @NotNull UploadListener uploadListener) {
        Intrinsics.checkNotNullParameter(ossEntity, "mOssEntity");
        Intrinsics.checkNotNullParameter(uploadListener, "mUploadListener");
        this.ossEntity = ossEntity;
        this.listener = uploadListener;
        this.running = true;
        this.maxRetries = 3;
    }

    /**
     * Throttle: if the last report was at t=1000 ms, events at 1150 and 1190 are dropped and one
     * at 1250 is sent. Byte counts are divided by 1000, so 5,000,000 consumed bytes are reported
     * as 5000.
     */
    public static void reportProgress(UploadThread uploadThread, DataTransferStatus progress) {
        Intrinsics.checkNotNullParameter(uploadThread, "this$0");
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - uploadThread.lastProgressTime > 200) {
            uploadThread.listener.onProgress(uploadThread.ossEntity.getUploadFilePath(), progress.getConsumedBytes() / 1000, progress.getTotalBytes() / 1000, uploadThread
                    .calcSpeed(progress.getConsumedBytes() / 1000));
            uploadThread.lastProgressTime = currentTimeMillis;
        }
    }

    /**
     * Can be called from another thread. If uploadTask has not been built yet, only the flag
     * changes, and run() sees it after the current attempt.
     */
    public void cancel() {
        this.running = false;
        UploadFileV2Input upload = this.uploadTask;
        if (upload != null) {
            CancelHook future = upload.getCancelHook();
            if (future != null) {
                future.cancel(false);
            }
        }
    }

    /**
     * Returns units per second since the previous sample. For example, with lastBytes 1000, a
     * value of 3000 and 500 ms elapsed, the result is (2000 × 1000) / 500 = 4000. The first call
     * only records the baseline and returns 0.
     */
    public final long calcSpeed(long uploadedBytes) {
        long speed;
        long currentTimeMillis = System.currentTimeMillis();
        long lastTime = this.lastSpeedTime;
        if (currentTimeMillis != lastTime && lastTime != 0) {
            speed = ((uploadedBytes - this.lastBytes) * 1000) / (currentTimeMillis - lastTime);
            this.lastSpeedTime = currentTimeMillis;
            this.lastBytes = uploadedBytes;
        } else if (lastTime == 0) {
            this.lastSpeedTime = System.currentTimeMillis();
            this.lastBytes = uploadedBytes;
            speed = 0;
        } else {
            speed = (this.lastBytes * 1000) / lastTime;
        }
        return speed;
    }

    @Override
    public void run() {
        super.run();
        // The checkpoint directory is created if missing before every attempt, including retries.
        String mkdirName = HaloApp.getInstance().getFilesDir().getAbsolutePath() + "/oss_record/";
        File file = new File(mkdirName);
        if (!file.exists()) {
            file.mkdirs();
        }

        try {
            // Stored in the field so that cancel() can reach its cancel hook, which
            // setCancelHook(true) turns on.
            UploadFileV2Input upload =
                    this.uploadTask =
                            new UploadFileV2Input()
                                    .setKey(ossEntity.getKey())
                                    .setBucket(ossEntity.getBucket())
                                    .setFilePath(ossEntity.getUploadFilePath())
                                    .setEnableCheckpoint(true)
                                    .setCancelHook(true)
                                    .setCheckpointFile(mkdirName)
                                    .setPartSize(10L * 1024 * 1024)
                                    .setTaskNum(1)
                                    .setDataTransferListener(
                                            progress -> {
                                                // Every client progress event goes through the 200
                                                // ms throttle.
                                                reportProgress(this, progress);
                                            });

            // Each request gets 5 s timeouts and up to two retries inside the client, beneath this
            // thread's own retry loop.
            TransportConfig transportConfig =
                    TransportConfig.builder()
                            .connectTimeoutMills(5000)
                            .readTimeoutMills(5000)
                            .writeTimeoutMills(5000)
                            .maxRetryCount(2)
                            .build();

            // The credentials include the security token from the config, so the upload uses the
            // temporary credentials issued with it.
            TOSClientConfiguration uploadRequest =
                    TOSClientConfiguration.builder()
                            .transportConfig(transportConfig)
                            .region(ossEntity.getRegion())
                            .endpoint(ossEntity.getEndPoint())
                            .credentials(
                                    new StaticCredentials(ossEntity.getAccessKey(), ossEntity.getSecretKey())
                                            .withSecurityToken(ossEntity.getSecurityToken()))
                            .build();

            // try-with-resources closes the client after each attempt, and every retry builds a
            // new one.
            try (TOSV2 client = new TOSV2ClientBuilder().build(uploadRequest)) {
                client.uploadFile(upload);
            }

            // 上传成功
            this.retryCount = 0;
            // Clearing running makes the check after the try block return, so success ends the
            // thread.
            this.running = false;
            this.listener.onSuccess(
                    ossEntity.getUploadFilePath(),
                    ossEntity.getDomain() + ossEntity.getKey());
        } catch (Throwable e) {
            String message = e.getMessage();
            // An error is reported only when cancelled or once three retries are used up;
            // otherwise the failure is silent and falls through to the retry step.
            if (!running || retryCount >= maxRetries) {
                this.running = false;
                this.listener.onError(
                        ossEntity.getUploadFilePath(),
                        message == null ? String.valueOf(e) : message);
            }
        }

        // Stops after success, after the final reported error, or after a cancel.
        if (!running) {
            return;
        }
        // 文件仍存在且网络可用时，在重试次数内重新上传
        if (!new File(ossEntity.getUploadFilePath()).exists()
                || !NetworkUtils2.isNetworkConnected(HaloApp.getInstance().asApplication())) {
            // A missing file or no network is reported at once, without any retry.
            listener.onError(ossEntity.getUploadFilePath(), "not error body");
        } else {
            // Trace: the first failure raises retryCount from 0 to 1 and runs again. After the
            // fourth failed attempt, retryCount is 3 and the catch block reports the error.
            if (retryCount < maxRetries) {
                retryCount++;
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // An interrupted sleep ends the thread with an unchecked exception and no
                    // listener callback.
                    throw new RuntimeException(e);
                }
                // The retry runs recursively on the same thread, so the stack depth is bounded by
                // maxRetries.
                run();
            }
        }
    }
}
