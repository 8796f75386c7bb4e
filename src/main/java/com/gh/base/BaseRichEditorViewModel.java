/*
 * Abstract Android ViewModel behind a rich-text editor. It uploads selected images, a poster image
 * and a queue of local videos, and reports the results to the UI through LiveData and an
 * UploadVideoListener. Image uploads go through ImageUploader and publish maps keyed by the MD5 of
 * the local path: placeholders with empty values when an upload starts, then remote URLs, or empty
 * strings for failures, when it ends. Videos upload one at a time: startNextVideoUpload moves the
 * head of pendingVideos into localVideo, its thumbnail is uploaded as a cover, and the video info
 * is posted. Then either onVideoUploaded or completeCurrentVideo clears localVideo and starts the
 * next video. Subclasses supply getContentType, which picks the image upload type and, together
 * with bbsId, the insert type sent with poster and video requests.
 */
package com.gh.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import kotlin.TuplesKt;
import kotlin.Unit;

import bbs.BbsType;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.entity.LocalVideoEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.entity.QuoteCountEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;

import editor.ContentType;
import editor.UploadVideoListener;

import h20.PathUtils;

import helper.ImageUploader;
import app.video.upload.ImageUploadCallback;
import helper.ImageUploader.SingleImageUploadCallback;
import app.tracking.UploadImageUtils.UploadType;
import helper.MimeTypeUtils;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import retrofit2.HttpException;

import kotlin.text.StringsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import kotlin.io.CloseableKt;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import ui.UiToolsExt;

import com.gh.common.util.MD5Utils;
import json.GsonHelper;
import toast.ToastUtils;

import video.VideoUploadCallback;
import video.VideoUploader;

import com.fenvifen.utils.toast.ToastHelper;

import com.zhihu.matisse.Matisse;

public abstract class BaseRichEditorViewModel extends AndroidViewModel {

    /**
     * Service taken from RetrofitManager.getApi; used for poster updates, video info inserts and
     * the moderator lookup.
     */
    public final ApiService2 api;

    /**
     * Service taken from RetrofitManager.getNewApi; in this class it is used only to load forum
     * sections.
     */
    public final ApiService2 newApi;

    /**
     * Dialog state for the UI: posted with true when a poster upload starts, and with false by
     * every poster result and every video completion path.
     */
    public final MediatorLiveData<WaitingDialogFragment.Params> waitingLive = new MediatorLiveData<>();

    /**
     * MD5-of-local-path to empty string, posted once per batch when uploading starts;
     * uploadedUrlsLive later uses the same keys, so the two maps can be matched entry by entry.
     */
    public final MutableLiveData<LinkedHashMap<String, String>> picUrlsLive = new MutableLiveData<>();

    /**
     * MD5-of-local-path to remote URL; an empty string marks an image whose upload failed or whose
     * resized URL could not be built.
     */
    public final MutableLiveData<LinkedHashMap<String, String>> uploadedUrlsLive = new MutableLiveData<>();

    /**
     * Local-URL form (via toLocalUrl) to uploaded remote URL. For HEIC images the key comes from
     * the resized URL; for others it comes from the HTML-escaped local path.
     */
    public final HashMap<String, String> urlMappings = new HashMap<>();

    /**
     * Queue of videos waiting or uploading; the head becomes localVideo, and it leaves the queue
     * only when it finishes, fails or is removed by id.
     */
    public final ArrayList<LocalVideoEntity> pendingVideos = new ArrayList<>();
    /**
     * Videos dropped through completeCurrentVideo (every failure path ends there); any entry here
     * makes isAllVideosUploaded return false.
     */
    public final ArrayList<LocalVideoEntity> completedVideos = new ArrayList<>();

    /**
     * Compared against the BbsType values in getInsertBbsType; with the empty default that method
     * returns an empty insert type.
     */
    public String bbsId = "";

    /**
     * Filled from the server by loadModeratorStatus; stays false until that request succeeds.
     */
    public boolean moderator;

    /**
     * Limits exposed only through getters; nothing in this class checks counts or text length
     * against them.
     */
    public final int maxPicCount = 6;
    public final int maxVideoCount = 6;
    public final int maxTextLength = 10000;

    /**
     * Video currently being uploaded, or null when idle; startNextVideoUpload does nothing while
     * this is set, so at most one video uploads at a time.
     */
    @Nullable
    public LocalVideoEntity localVideo;

    /**
     * Both this and uploadUrl must be non-empty for submitPosterInfo to send anything;
     * handleUploadPosterResult resets both to empty after every attempt.
     */
    public String posterUrl = "";

    /**
     * Request target passed to api.updatePoster together with the poster body.
     */
    public String uploadUrl = "";

    /**
     * Receives progress, URL-ready, uploaded and removed events; every call site checks it for
     * null first, so with no listener the events are simply dropped.
     */
    @Nullable
    public UploadVideoListener uploadVideoListener;

    // 所有参数都使用默认值
    public final QuoteCountEntity quoteCount = new QuoteCountEntity(0, 0, 0, 0, 0, 0, 63, null);

    /**
     * Disposable of the most recent image upload (pictures, poster or video cover); each new
     * upload overwrites it, so only the latest one is held.
     */
    @Nullable
    public Disposable uploadTask;

    /**
     * Forum sections loaded by loadSections; it is left untouched when the response body is null.
     */
    public final MutableLiveData<List<ForumDetailEntity.Section>> sectionsLive = new MutableLiveData<>();

    public BaseRichEditorViewModel(@NotNull Application application) {
        super(application);
        api = RetrofitManager.getInstance().getApi();
        newApi = RetrofitManager.getInstance().getNewApi();
    }

    /**
     * Drives both the image upload type in uploadPicsFromIntent and the insert type in
     * getInsertBbsType.
     */
    @NotNull
    public abstract ContentType getContentType();

    /**
     * Only two bbsId values combined with ARTICLE or QUESTION give a result; any other combination
     * returns "". Example: bbsId equal to GAME_BBS's value and content type QUESTION gives
     * GAME_BBS_QUESTION_INSERT's value.
     */
    public final String getInsertBbsType() {
        String insertType = "";
        if (Objects.equals(bbsId, BbsType.GAME_BBS.getValue())) {
            switch (getContentType()) {
                case ARTICLE:
                    insertType = BbsType.GAME_BBS_ARTICLE_INSERT.getValue();
                    break;
                case QUESTION:
                    insertType = BbsType.GAME_BBS_QUESTION_INSERT.getValue();
                    break;
            }
        } else if (Objects.equals(bbsId, BbsType.OFFICIAL_BBS.getValue())) {
            switch (getContentType()) {
                case ARTICLE:
                    insertType = BbsType.OFFICIAL_BBS_ARTICLE_INSERT.getValue();
                    break;
                case QUESTION:
                    insertType = BbsType.OFFICIAL_BBS_QUESTION_INSERT.getValue();
                    break;
            }
        }
        return insertType;
    }

    /**
     * Returns true once it has shown a toast for a 403 error, so callers skip their generic
     * failure toast; returns false when errorMap holds no HttpException with code 403. uploadFail
     * is used only as the count in the message.
     */
    public final boolean handleUploadErrors(int uploadFail, Map<String, ? extends Exception> errorMap) {
        try {
            for (Exception e : errorMap.values()) {
                if (e instanceof HttpException) {
                    HttpException exception = (HttpException) e;
                    int code = exception.code();
                    if (code == 403) {
                        // The response and its error body may be absent; either case leaves
                        // errorEntity null and falls through to the generic 403 toast.
                        retrofit2.Response response = (retrofit2.Response) exception.response();
                        ErrorEntity errorEntity = null;
                        ResponseBody body = response == null ? null : (ResponseBody) response.e();
                        String errStr = body == null ? null : body.string();
                        if (errStr != null) {
                            try {
                                // A body that fails to parse is treated the same as a missing
                                // body.
                                errorEntity = GsonHelper.getGson().n(errStr, new ErrorEntityType().g());
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                errorEntity = null;
                            }
                        }

                        // 403017：图片宽或高超过限制
                        if (errorEntity != null && errorEntity.getCode() != null && errorEntity.getCode() == 403017) {
                            ToastUtils.showToast("" + uploadFail + "张图片的宽或高超过限制，请裁剪后上传");
                            // Both returns stop at the first 403 error found, so any later errors
                            // in the map are never examined.
                            return true;
                        }

                        ToastUtils.showToast("" + uploadFail + "张违规图片上传失败");
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable throwable) {
            // Reading the error body can throw a checked IOException; sneakyThrow rethrows it
            // unchanged without this method declaring it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Collects the images chosen in the picker, drops those that cannot be resolved or are too
     * large, and uploads the rest as one batch through ImageUploader.
     */
    public final void uploadPicsFromIntent(@NotNull Intent data) {
        final List<Uri> mSelected = Matisse.obtainResult(data);

        // Shared by the callbacks below: onUploadStarted fills both lists, and the success and
        // finish callbacks remove completed paths from pendingUrls, so what remains there is still
        // outstanding.
        final ArrayList<String> pendingUrls = new ArrayList<>();
        final ArrayList<String> allUrls = new ArrayList<>();

        final ArrayList<String> imageUrls = new ArrayList<>();
        for (Uri uri : mSelected) {
            // A Uri that cannot be resolved to a file path is skipped without any message.
            String path = PathUtils.getPath(getApplication(), uri);
            if (path != null) {
                File file = new File(path);
                long fileSize = file.length();
                if (fileSize > ImageUtils.Companion.getMaxPicSize()) {
                    // Integer division truncates the limit to whole megabytes for the toast, e.g.
                    // 20971520 bytes / 1024 / 1024 = 20.
                    long allowSize = ImageUtils.Companion.getMaxPicSize() / 1024 / 1024;
                    ToastHelper.showToast(getApplication(), getApplication().getString(R.string.foreign_authorized_cooperation_select_image_tips, allowSize));
                } else {
                    imageUrls.add(path);
                }
            }
        }

        // When every selection was filtered out, no upload starts and no callback runs.
        if (imageUrls.size() == 0) return;

        UploadType uploadType;
        // Content types other than ARTICLE and QUESTION upload as poster images.
        switch (getContentType()) {
            case ARTICLE:
                uploadType = UploadType.community_article;
                break;
            case QUESTION:
                uploadType = UploadType.question;
                break;
            default:
                uploadType = UploadType.poster;
                break;
        }

        // 1.上传图片
        uploadTask = ImageUploader.INSTANCE.uploadImages(uploadType, imageUrls, false, new ImageUploadCallback() {
            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onUploadFailed(@NotNull Map<String, ? extends Exception> errorMap) {
                // Every path still pending is published with an empty URL, so all of its
                // placeholders turn into failures; the pending count is also the number used in
                // the toasts.
                int totalSize = pendingUrls.size();
                if (pendingUrls.size() > 0) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    for (String s : pendingUrls) {
                        String urlMD5 = MD5Utils.getUrlMD5(s);
                        map.put(urlMD5, "");
                    }
                    uploadedUrlsLive.setValue(map);
                }

                // A recognised 403 message replaces the generic count toast below.
                if (handleUploadErrors(totalSize, errorMap)) {
                    return;
                }

                // Example: 3 paths still pending and no 403 error gives the toast with count 3;
                // exactly 1 gives the singular message.
                if (totalSize == 0) {
                    return;
                } else if (totalSize == 1) {
                    ToastUtils.showToast("图片上传失败");
                } else {
                    ToastUtils.showToast(totalSize + "张图片上传失败");
                }
            }

            @Override
            public void onUploadSucceeded(@NotNull Map<String, String> imageUrlMap) {
                // Successful paths leave pendingUrls before the result map is built, so
                // onUploadFinished will not count them as failures.
                for (Map.Entry<String, String> entry : imageUrlMap.entrySet()) {
                    if (pendingUrls.contains(entry.getKey())) {
                        pendingUrls.remove(entry.getKey());
                    }
                }

                LinkedHashMap<String, String> map1 = new LinkedHashMap<>();

                Set<String> keys = imageUrlMap.keySet();
                // HEIC detection uses the MIME type of the local file, matched for "heic" after
                // lower-casing.
                for (String path : keys) {
                    boolean isHeicFile = false;
                    String mime = MimeTypeUtils.getMimeType(getApplication(), ExtensionsKt.toLocalUrl(path));
                    if (mime != null) {
                        String lowercaseMIME = mime.toLowerCase(Locale.CHINA);
                        if (StringsKt.contains(lowercaseMIME, "heic", false)) {
                            isHeicFile = true;
                        }
                    }

                    if (isHeicFile) {
                        String uploadPath = imageUrlMap.get(path);
                        // 压缩图片并替换
                        String newPath = ImageUtils.buildResizedUrl(uploadPath, 5000, null, true);
                        if (newPath == null) {
                            newPath = "";
                        }

                        String urlMD5 = MD5Utils.getUrlMD5(path);
                        map1.put(urlMD5, newPath);
                        // 将mapping保存
                        urlMappings.put(ExtensionsKt.toLocalUrl(newPath), imageUrlMap.get(path) == null ? "" : imageUrlMap.get(path));
                    } else {
                        String urlMD5 = MD5Utils.getUrlMD5(path);

                        map1.put(urlMD5, imageUrlMap.get(path) == null ? "" : imageUrlMap.get(path));
                        // 将mapping保存
                        urlMappings.put(ExtensionsKt.toLocalUrl(TextUtils.htmlEncode(path)), imageUrlMap.get(path) == null ? "" : imageUrlMap.get(path));
                    }
                }

                uploadedUrlsLive.setValue(map1);
            }

            @Override
            public void onUploadStarted(@NotNull List<String> imageUrls) {
                // Builds the placeholder map, records the started paths in both lists, and
                // publishes with postValue, which may be called from any thread.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                for (String s : imageUrls) {
                    String urlMD5 = MD5Utils.getUrlMD5(s);
                    map.put(urlMD5, "");
                }
                pendingUrls.addAll(imageUrls);
                allUrls.addAll(imageUrls);
                picUrlsLive.postValue(map);
            }

            @Override
            public void onUploadFinished(@NotNull LinkedHashMap<String, String> imageUrlMap, @NotNull Map<String, ? extends Exception> errorMap) {
                for (Map.Entry<String, String> entry : imageUrlMap.entrySet()) {
                    if (pendingUrls.contains(entry.getKey())) {
                        pendingUrls.remove(entry.getKey());
                    }
                }
                // Returns without publishing when every started path has a result and none is
                // pending; e.g. 3 started, 3 in imageUrlMap, pendingUrls empty.
                if (allUrls.size() - imageUrlMap.size() <= 0 && pendingUrls.isEmpty()) {
                    return;
                }

                // 标记上传失败的图片
                LinkedHashMap<String, String> map1 = new LinkedHashMap<>();

                // Failures are the error keys plus any started path missing from the results. Keys
                // are deduplicated, e.g. allUrls {a,b,c}, results {a}, errors {b} gives {b,c},
                // count 2.
                Set<String> errorUrls = errorMap.keySet();
                for (String path : errorUrls) {
                    String urlMD5 = MD5Utils.getUrlMD5(path);
                    map1.put(urlMD5, "");
                }

                for (String path : allUrls) {
                    if (!imageUrlMap.containsKey(path)) {
                        String urlMD5 = MD5Utils.getUrlMD5(path);
                        map1.put(urlMD5, "");
                    }
                }

                int totalSize = map1.size();

                uploadedUrlsLive.setValue(map1);
                if (handleUploadErrors(totalSize, errorMap)) {
                    return;
                }

                if (totalSize > 0) {
                    ToastUtils.showToast(totalSize + "张图片上传失败");
                }
            }
        });
    }

    /**
     * Shows the waiting dialog and uploads the picture as a poster. On success the remote URL goes
     * to submitPosterInfo; on error the dialog closes with a failure toast.
     */
    public final void uploadPoster(@NotNull final String picturePath) {
        this.waitingLive.postValue(new WaitingDialogFragment.Params("封面上传中...", true));

        // 先上传图片
        uploadTask = ImageUploader.INSTANCE.uploadImage(UploadType.poster, picturePath, false, new SingleImageUploadCallback() {
            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onError(@Nullable Throwable e) {
                handleUploadPosterResult(true);
            }

            @Override
            public void onSuccess(@NotNull String imageUrl) {
                // 保存返回的信息
                submitPosterInfo(imageUrl);
            }
        });
    }

    /**
     * Closes the dialog, shows a toast only on failure, and clears posterUrl and uploadUrl, so a
     * later submit sends nothing until both are set again.
     */
    public final void handleUploadPosterResult(boolean error) {
        waitingLive.postValue(new WaitingDialogFragment.Params("封面上传中...", false));
        if (error) {
            ToastUtils.showToast("封面更改失败");
        }

        posterUrl = "";
        uploadUrl = "";
    }

    /**
     * Sends the uploaded poster URL and the insert type to uploadUrl. On success the listener gets
     * onUrlReady with the posterUrl field, not a video id, as its first argument; either outcome
     * ends in handleUploadPosterResult.
     */
    public final void submitPosterInfo(final String poster) {
        if (posterUrl.length() == 0 || uploadUrl.length() == 0) {
            return;
        }

        HashMap<String, Object> params = MapsKt.hashMapOf(
                TuplesKt.to("poster", poster),
                TuplesKt.to("type", getInsertBbsType())
        );

        RequestBody body = ExtensionsKt.toJsonRequestBodyObject(params);

        Response<ResponseBody> response = new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody response) {
                super.onResponse(response);
                if (uploadVideoListener != null) {
                    uploadVideoListener.onUrlReady(posterUrl, poster);
                }
                handleUploadPosterResult(false);
            }

            @Override
            public void onFailure(@Nullable HttpException e) {
                super.onFailure(e);
                handleUploadPosterResult(true);
            }
        };

        api.updatePoster(uploadUrl, body)
                .compose(ExtensionsKt.ioToMainObservableTransformer())
                .subscribe(response);
    }

    public final void setLocalVideo(@Nullable LocalVideoEntity localVideo) {
        this.localVideo = localVideo;
    }

    /**
     * Posts the final URL, cover, format, size and length of localVideo. On success with a
     * non-null body it calls onVideoUploaded; on HTTP failure it calls completeCurrentVideo.
     * Without localVideo, format is "" and size and length are 0.
     */
    public final void uploadVideoInfo(final String url, final String poster) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("poster", poster);
        map.put("url", url);
        map.put("format", localVideo != null && localVideo.getFormat() != null ? localVideo.getFormat() : "");
        map.put("size", localVideo != null ? localVideo.getSize() : 0L);
        // Duration is converted with integer division, e.g. 65400 ms gives 65.
        map.put("length", (localVideo != null ? localVideo.getDuration() : 0L) / 1000);
        map.put("type", getInsertBbsType());

        RequestBody body = ExtensionsKt.toJsonRequestBodyObject(map);

        api.insertBbsVideos(body)
                .compose(ExtensionsKt.ioToMainObservableTransformer())
                .subscribe(new Response<JsonObject>() {
                               @Override
                               public void onResponse(@Nullable JsonObject response) {
                                   super.onResponse(response);
                                   if (response != null) {
                                       onVideoUploaded(poster, url, response);
                                   }
                               }

                               @Override
                               public void onFailure(@Nullable HttpException e) {
                                   super.onFailure(e);
                                   completeCurrentVideo();
                               }
                           }
                );
    }

    /**
     * Builds a thumbnail of the uploaded video, saves it in the cache directory under a name based
     * on the current time in milliseconds, uploads it as a poster, and then passes the video URL
     * and cover URL to uploadVideoInfo.
     */
    public final void createVideoCover(final String path, final String url) {
        String coverPath = getApplication().getCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        try {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, 1);
            // closeFinally closes the stream in every case and, when the write threw, attaches any
            // close failure to that original exception.
            FileOutputStream outputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(coverPath), coverPath);
            Throwable cause = null;
            try {
                // 将视频封面写入缓存文件
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                }
            } catch (Throwable e) {
                cause = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(outputStream, cause);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("视频封面操作失败");
            completeCurrentVideo();
            return;
        }

        uploadTask = ImageUploader.INSTANCE.uploadImage(UploadType.poster, coverPath, false, new SingleImageUploadCallback() {
            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onError(@Nullable Throwable e) {
                completeCurrentVideo();
            }

            @Override
            public void onSuccess(@NotNull String imageUrl) {
                // 保存返回的信息
                uploadVideoInfo(url, imageUrl);
            }
        });
    }

    /**
     * Called after each video ends and after removals; both guards make extra calls harmless while
     * a video is in progress or the queue is empty.
     */
    public final void startNextVideoUpload() {
        if (localVideo != null) {
            return;
        }

        if (pendingVideos.isEmpty()) {
            return;
        }

        // The head stays in pendingVideos while it uploads; it is removed later by
        // onVideoUploaded, completeCurrentVideo or removeVideoById.
        localVideo = pendingVideos.get(0);
        VideoUploader.INSTANCE.upload(localVideo != null && localVideo.getFilePath() != null ? localVideo.getFilePath() : "", new VideoUploadCallback() {
            @Override
            public void onProgress(@NotNull String uploadFilePath, long currentSize, long totalSize, long speedKBPS) {
                UiToolsExt.runOnUiThread(() -> {
                    // Percentage rounded to one decimal, e.g. 512 of 2048 bytes gives 25.0. A
                    // total of 0 gives NaN or Infinity, since float division does not throw.
                    float progress = ExtensionsKt.roundFloatToDecimals((float) (currentSize * 100) / totalSize, 1);
                    LocalVideoEntity videoEntity = localVideo;
                    String id = videoEntity != null ? videoEntity.getId() : null;
                    if (id != null) {
                        // 通知当前视频上传进度
                        if (uploadVideoListener != null) {
                            uploadVideoListener.onUploadProgress(id, String.valueOf(progress));
                        }
                    }
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onSuccess(@NotNull String uploadFilePath, @NotNull String url) {
                // When localVideo was cleared during the upload, for example by removeVideoById,
                // the result is ignored and no cover is made.
                if (localVideo != null) {
                    createVideoCover(uploadFilePath, url);
                }
            }

            @Override
            public void onError(@NotNull String uploadFilePath, @NotNull String errorMsg) {
                completeCurrentVideo();
            }
        });
    }

    /**
     * Shared failure path. It closes the dialog, reports the video as removed, moves it from
     * pendingVideos to completedVideos, cancels its upload, then moves on to the next queued
     * video.
     */
    public final void completeCurrentVideo() {
        waitingLive.postValue(new WaitingDialogFragment.Params("封面上传中...", false));

        if (localVideo != null) {
            // The entity is captured before the lambda runs, because localVideo is set to null
            // below and the UI-thread task runs later.
            final LocalVideoEntity finalLocalVideo = this.localVideo;
            UiToolsExt.runOnUiThread(() -> {
                if (uploadVideoListener != null) {
                    uploadVideoListener.onVideoRemoved(finalLocalVideo.getId());
                }
                return Unit.INSTANCE;
            });
            completedVideos.add(this.localVideo);
            pendingVideos.remove(this.localVideo);
            VideoUploader.INSTANCE.cancelUpload(localVideo.getFilePath());
        }

        localVideo = null;

        startNextVideoUpload();
    }

    /**
     * Success path. The listener gets the video id with the cover URL (passed in as path), and
     * then the id with the video URL and the server's reply. The video leaves pendingVideos but is
     * not added to completedVideos.
     */
    public final void onVideoUploaded(String path, String url, JsonObject response) {
        waitingLive.postValue(new WaitingDialogFragment.Params("封面上传中...", false));

        if (localVideo != null) {
            if (uploadVideoListener != null) {
                uploadVideoListener.onUrlReady(localVideo.getId(), path);
            }

            if (uploadVideoListener != null) {
                uploadVideoListener.onVideoUploaded(localVideo.getId(), url, response);
            }


            VideoUploader.INSTANCE.cancelUpload(localVideo.getFilePath());
            pendingVideos.remove(localVideo);
        }

        localVideo = null;

        startNextVideoUpload();
    }

    /**
     * True only when both lists are empty. Because completedVideos holds failed videos, a single
     * failure also gives false, e.g. one entry there shows the toast and returns false.
     */
    public final boolean isAllVideosUploaded() {
        if (pendingVideos.isEmpty() && completedVideos.isEmpty()) {
            return true;
        }

        ToastUtils.showToast("视频未上传完成，视频内容保存失败");
        return false;
    }

    /**
     * Removes the first video with this id from each list, cancels its upload if one is running,
     * and advances the queue when it was the current video.
     */
    public final void removeVideoById(@NotNull String id) {
        if (!pendingVideos.isEmpty()) {
            Iterator<LocalVideoEntity> iterator = pendingVideos.iterator();
            Object element;

            // Linear search that leaves element null when no id matches, so the removal below is
            // skipped.
            while (true) {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
                LocalVideoEntity it = (LocalVideoEntity) element;
                if (Objects.equals(it.getId(), id)) {
                    break;
                }
            }

            LocalVideoEntity video = (LocalVideoEntity) element;
            if (video != null) {
                if (VideoUploader.INSTANCE.isUploading(video.getFilePath())) {
                    VideoUploader.INSTANCE.cancelUpload(video.getFilePath());
                }

                pendingVideos.remove(video);
            }
        }

        if (!completedVideos.isEmpty()) {
            Iterator<LocalVideoEntity> iterator = completedVideos.iterator();
            Object element;

            while (true) {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
                LocalVideoEntity it = (LocalVideoEntity) element;
                if (Objects.equals(it.getId(), id)) {
                    break;
                }
            }

            LocalVideoEntity video = (LocalVideoEntity) element;
            if (video != null) {
                completedVideos.remove(video);
            }
        }

        // Clearing localVideo makes any callbacks still arriving for this video ignore their
        // results, then lets the next queued video start.
        if (Objects.equals(localVideo != null ? localVideo.getId() : null, id)) {
            localVideo = null;
            startNextVideoUpload();
        }
    }

    /**
     * These getters return the same mutable objects the view model uses, so changes made by
     * callers change its state directly.
     */
    public final MediatorLiveData<WaitingDialogFragment.Params> getWaitingLive() {
        return waitingLive;
    }

    public final MutableLiveData<LinkedHashMap<String, String>> getPicUrlsLive() {
        return picUrlsLive;
    }

    public final MutableLiveData<LinkedHashMap<String, String>> getUploadedUrlsLive() {
        return uploadedUrlsLive;
    }

    public final String getPosterUrl() {
        return posterUrl;
    }

    @Nullable
    public final LocalVideoEntity getLocalVideo() {
        return localVideo;
    }

    public final ArrayList<LocalVideoEntity> getPendingVideos() {
        return pendingVideos;
    }

    public final int getMaxTextLength() {
        return maxTextLength;
    }

    public final ApiService2 getApi2() {
        return api;
    }

    public final ApiService2 getNewApi2() {
        return newApi;
    }

    public final HashMap<String, String> getUrlMappings() {
        return urlMappings;
    }

    public final boolean getModerator() {
        return moderator;
    }

    public final QuoteCountEntity getQuoteCount() {
        return quoteCount;
    }

    public final MutableLiveData<List<ForumDetailEntity.Section>> getSectionsLive() {
        return sectionsLive;
    }

    public final int getMaxPicCount() {
        return maxPicCount;
    }

    public final int getMaxVideoCount() {
        return maxVideoCount;
    }

    public final String getBbsId() {
        return bbsId;
    }

    @Nullable
    public final Disposable getUploadTask() {
        return uploadTask;
    }

    public final void setPosterUrl(@NotNull String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public final void setModerator(boolean moderator) {
        this.moderator = moderator;
    }

    public final void setBbsId(@NotNull String newBbsId) {
        bbsId = newBbsId;
    }

    public final void setUploadTask(@Nullable Disposable uploadTask) {
        this.uploadTask = uploadTask;
    }

    public final ArrayList<LocalVideoEntity> getCompletedVideos() {
        return completedVideos;
    }

    public final String getUploadUrl() {
        return uploadUrl;
    }

    public final void setUploadUrl(@NotNull String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public final void setUploadVideoListener(@NotNull UploadVideoListener uploadVideoListener) {
        this.uploadVideoListener = uploadVideoListener;
    }

    /**
     * Reads the "is_moderators" field of the reply into moderator; only success is handled here,
     * and the returned subscription is not kept, which the annotation allows.
     */
    @SuppressLint("CheckResult")
    public final void loadModeratorStatus(@NotNull String bbsId) {
        api.getModeratorsInfo(bbsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<JsonObject>() {
                    @Override
                    public void onSuccess(@NotNull JsonObject data) {
                        setModerator(data.C("is_moderators").e());
                    }
                }
                );
    }

    /**
     * Loads the sections for the given forum into sectionsLive with postValue; a null list leaves
     * the previous value.
     */
    public final void loadSections(@NotNull String bbsId) {
        newApi.getBbsSections(bbsId)
                .compose(ExtensionsKt.ioToMainObservableTransformer())
                .subscribe(new Response<List<ForumDetailEntity.Section>>() {
                               @Override
                               public void onResponse(@Nullable List<ForumDetailEntity.Section> sections) {
                                   if (sections != null) {
                                       sectionsLive.postValue(sections);
                                   }
                               }
                           }
                );
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) to end a branch.
        throw (T) thrown;
    }
}
