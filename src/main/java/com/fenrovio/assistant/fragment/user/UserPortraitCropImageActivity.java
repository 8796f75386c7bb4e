/*
 * Crops a portrait image and uploads it, then returns the uploaded image address to the caller.
 * saveCroppedImage shows a progress dialog and runs uploadImage on an io thread. uploadImage
 * writes the cropped bitmap to a cache file and hands the upload result to an Observable. Success
 * and failure callbacks post numbered messages to the shared messageHandler, and
 * handleMessageInternal turns each number into a toast. On success a per-day change counter is
 * stored in the default shared preferences. onCreate must run before any upload finishes, because
 * that is where preferences is set.
 */
package com.fenrovio.assistant.fragment.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.gh.gamecenter.CropImageActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.view.cropbox.CropBoxStyle;

import androidx.annotation.NonNull;

import app.tracking.UploadImageUtils;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.schedulers.Schedulers;

import app.fragment.tabs.MessageDialogFragment;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public class UserPortraitCropImageActivity extends CropImageActivity {
    /**
     * This field is assigned in onCreate and read through getPreferences when a successful upload
     * updates the daily counter.
     */
    public SharedPreferences preferences;

    /**
     * The crop box is always circular for this screen (ratio, the box's width to height, is 1).
     */
    @NonNull
    public static Intent newIntent(Context context, String path, float ratio, String entrance) {
        Intent intent = new Intent(context, UserPortraitCropImageActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("entrance", entrance);
        intent.putExtra("imageCropStyle", CropBoxStyle.Circle.INSTANCE);
        return intent;
    }

    /**
     * The upload starts only if the bitmap was written to filePath. The listener callbacks finish
     * the emitter: onSuccess emits the URL and completes, and onError forwards the error. A null
     * error is replaced with an IllegalStateException, so the subscriber still receives a
     * Throwable.
     */
    private void uploadImage(String filePath, MessageDialogFragment dialogFragment, ObservableEmitter<String> emitter) throws Exception {
        if (saveBitmapToFile(filePath)) {
            UploadImageUtils.INSTANCE.uploadImageWithoutCompression(UploadImageUtils.UploadType.icon, filePath, new UploadImageUtils.SingleUploadListener() {
                @Override
                public void onSuccess(@NotNull String url) {
                    emitter.onNext(url);
                    emitter.onComplete();
                }

                @Override
                public void onError(@Nullable Throwable error) {
                    if (error != null) {
                        emitter.onError(error);
                    } else {
                        emitter.onError(new IllegalStateException("upload image error"));
                    }
                }

                @Override
                public void onProgress(long total, long progress) {
                    // Example: progress 512 of total 1024 gives 50. The cap keeps the display at
                    // 99 until the dialog is dismissed. If total is 0, a positive progress gives
                    // Infinity, which casts to Integer.MAX_VALUE and is capped to 99, while 0/0
                    // gives NaN, which casts to 0.
                    int percentage = (int) ((float) progress / (float) total * 100);
                    if (percentage >= 100) {
                        percentage = 99;
                    }
                    if (dialogFragment != null) {
                        dialogFragment.setMessage("图片上传中 " + percentage + "%");
                    }
                }
            });
        } else {
            emitter.onError(new IllegalStateException("save image error"));
        }
    }

    /**
     * Message codes: 0 means success, 1 is the shared code for every generic failure path, 2 means
     * too frequent, and 3 means invalid picture. Any other code shows nothing.
     */
    @Override
    public void handleMessageInternal(Message msg) {
        switch (msg.what) {
            case 0:
                showToast("上传成功");
                break;
            case 1:
                showToast("上传失败");
                break;
            case 2:
                showToast("修改太频繁，请稍后再试");
                break;
            case 3:
                showToast("图片违规");
                break;
        }
    }

    @Override
    public void saveCroppedImage() {
        MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(getString(R.string.post_img));
        dialogFragment.show(getSupportFragmentManager(), null);
        // The file name is the current time in milliseconds inside the app cache directory, so
        // each attempt writes a new file.
        String work = getCacheDir() + File.separator + System.currentTimeMillis() + ".jpg";
        // Both the upload and the subscriber callbacks are scheduled on the io scheduler. For that
        // reason, user-facing feedback is sent as messages rather than toasts shown directly.
        Observable.<String>create(task -> uploadImage(work, dialogFragment, task)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Response<String>() {
            @Override
            public void onFailure(HttpException exception) {
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                try {
                    // Only a 403 response that has an error body is parsed. Its JSON "detail"
                    // string selects code 2 or 3. Any other detail, and any other HTTP failure,
                    // falls back to code 1.
                    if (exception != null && exception.code() == 403 && exception.response().errorBody() != null) {
                        JSONObject jsonObject = new JSONObject(exception.response().errorBody().string());
                        String message = jsonObject.getString("detail");
                        if ("too frequent".equals(message)) {
                            getFrequentHandler(UserPortraitCropImageActivity.this).sendEmptyMessage(2);
                        } else if ("INVALID PICTURE".equals(message)) {
                            getInvalidHandler(UserPortraitCropImageActivity.this).sendEmptyMessage(3);
                        } else {
                            getErrorHandler(UserPortraitCropImageActivity.this).sendEmptyMessage(1);
                        }
                    } else {
                        getFailureHandler(UserPortraitCropImageActivity.this).sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getExceptionHandler(UserPortraitCropImageActivity.this).sendEmptyMessage(1);
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                    // The success message goes out before the counter bookkeeping runs, so the
                    // toast still appears if that bookkeeping throws.
                    getSuccessHandler(UserPortraitCropImageActivity.this).sendEmptyMessage(0);

                    // The stored value is JSON holding "time" (a yyyyMMdd string in the default
                    // time zone) and "count". If the stored day equals today, the count is
                    // incremented: stored count 2 becomes 3. If the value is missing or from
                    // another day, the count restarts at 1.
                    String old = getPreferences(UserPortraitCropImageActivity.this).getString("updateIconCount", null);
                    long time = System.currentTimeMillis();
                    String currentDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(time));
                    JSONObject new_ = new JSONObject();
                    new_.put("time", currentDate);
                    if (TextUtils.isEmpty(old)) {
                        new_.put("count", 1);
                    } else {
                        JSONObject jsonObject = new JSONObject(old);
                        String oldDate = jsonObject.getString("time");
                        if (oldDate.equals(currentDate)) {
                            int count = jsonObject.getInt("count");
                            new_.put("count", count + 1);
                        } else {
                            new_.put("count", 1);
                        }
                    }
                    getPreferences(UserPortraitCropImageActivity.this).edit().putString("updateIconCount", new_.toString()).apply();

                    // The uploaded URL is returned under "url". Any exception earlier in this try
                    // block skips setting the result and closing the screen.
                    Intent intent = new Intent();
                    intent.putExtra("url", response);
                    setResult(RESULT_OK, intent);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes the crop view's bitmap as WEBP at quality 100. The Sentry factory wraps the file
     * stream for I/O instrumentation. Any exception, including a null bitmap, is caught and
     * returns false, which uploadImage reports as "save image error".
     */
    public boolean saveBitmapToFile(String file) {
        Bitmap bitmap = cropImageCustom.getCroppedBitmap();
        try {
            File outputFile = new File(file);
            try (BufferedOutputStream bos = new BufferedOutputStream(
                    SentryFileOutputStream.Factory.create(new FileOutputStream(outputFile), outputFile))) {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, bos);
                bos.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before onResponse calls getPreferences, or the counter update would
        // fail on a null preferences object.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Every handler getter below returns the same messageHandler. Only the message code sent
     * through it decides which toast handleMessageInternal shows.
     */
    public static Handler getExceptionHandler(UserPortraitCropImageActivity userPortraitCropImageActivity) {
        return userPortraitCropImageActivity.messageHandler;
    }

    public static Handler getFailureHandler(UserPortraitCropImageActivity userPortraitCropImageActivity) {
        return userPortraitCropImageActivity.messageHandler;
    }

    public static Handler getErrorHandler(UserPortraitCropImageActivity userPortraitCropImageActivity) {
        return userPortraitCropImageActivity.messageHandler;
    }

    public static Handler getInvalidHandler(UserPortraitCropImageActivity userPortraitCropImageActivity) {
        return userPortraitCropImageActivity.messageHandler;
    }

    public static Handler getFrequentHandler(UserPortraitCropImageActivity userPortraitCropImageActivity) {
        return userPortraitCropImageActivity.messageHandler;
    }

    public static SharedPreferences getPreferences(UserPortraitCropImageActivity userPortraitCropImageActivity) {
        return userPortraitCropImageActivity.preferences;
    }

    public static Handler getSuccessHandler(UserPortraitCropImageActivity userPortraitCropImageActivity) {
        return userPortraitCropImageActivity.messageHandler;
    }
}
