/*
 * Drives a rich-text editor's uploads: inserted images, queued videos with a cover cut from the
 * video, and replacement covers, plus forum sections and a moderator flag. Images flow from
 * uploadPic through multi-upload callbacks. These publish MD5-keyed placeholders to
 * addedImagesLiveData, then results or empty failure values to updatedImagesLiveData, while
 * urlMapping collects local-to-remote pairs. Videos go one at a time: loadNextVideo makes the
 * queue head current and uploads it, uploadVideoCover and submitVideoInfo follow, and
 * onVideoUploaded or discardCurrentVideo clears it and starts the next. bbsType with the
 * subclass's getPostType() picks the insert type sent to the server.
 */
package app.lifecycle2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import bbs.BbsType;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.entity.LocalVideoEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.entity.QuoteCountEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.fragment.tabs.MessageDialogFragment;

import app.utils.JsonUtils;
import app.utils.Md5Utils;
import toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import com.zhihu.matisse.internal.utils.PathUtils;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.zhihu.matisse.Matisse;

import retrofit2.HttpException;

import core.ThreadUtils;

import app.toast.ToastHelper;

import app.upload2.UploadListener;
import app.upload2.UploadManager;

import app.tracking.ExtensionsKt;
import app.tracking.FileUtils;
import app.tracking.UploadImageUtils;

/**
 * 富文本编辑页 ViewModel 基类：图片上传、封面上传、视频上传与分区标签加载。
 * 通过抽象方法 getPostType() 区分帖子与问题。
 */
public abstract class BaseRichEditorViewModel extends AndroidViewModel {
   /**
    * Client from RetrofitManager.getApi(), used for the moderator check, video posting and poster
    * updates.
    */
   @NonNull
   public final ApiService2 api;
   /**
    * Used only by loadForumSections.
    */
   @NonNull
   public final ApiService2 newApi;
   /**
    * 论坛类型，如游戏论坛、官方论坛
    */
   @NonNull
   public String bbsType;
   /**
    * Every post in this class carries the same message text. The flag is true only when
    * uploadPosterPicture starts, and false whenever a poster or video step ends, either way.
    */
   @NonNull
   public final MediatorLiveData<MessageDialogFragment.MessageConfig> stateLiveData;
   /**
    * Receives one entry per prepared image, keyed by the MD5 of its local path with an empty
    * value, in the order the uploader reported them.
    */
   @NonNull
   public final MutableLiveData<LinkedHashMap<String, String>> addedImagesLiveData;
   /**
    * Receives maps with the same MD5 keys: the uploaded URL (or the converted URL for HEIC) on
    * success, or an empty string for each failed image.
    */
   @NonNull
   public final MutableLiveData<LinkedHashMap<String, String>> updatedImagesLiveData;
   /**
    * Maps a raw path to the uploaded URL. The key is the HTML-encoded local path for normal
    * images, or the converted URL for HEIC images. It is filled in onPartialResult and never
    * cleared in this class.
    */
   @NonNull
   public final HashMap<String, String> urlMapping;
   /**
    * Queue of videos still to upload; loadNextVideo reads the head without removing it, and it
    * leaves the list on success, discard or removeVideo.
    */
   @NonNull
   public final ArrayList<LocalVideoEntity> pendingVideos;
   /**
    * A video is added here only by discardCurrentVideo, after one of its steps fails, and leaves
    * only through removeVideo.
    */
   @NonNull
   public final ArrayList<LocalVideoEntity> uploadedVideos;
   /**
    * 当前正在处理的视频
    */
   @Nullable
   public LocalVideoEntity currentVideo;
   /**
    * Both counts are fixed at 6 in the constructor; they, like maxImageSize, are only read through
    * getters in this class.
    */
   public final int maxImageCount;
   public final int maxVideoCount;
   public final int maxImageSize;
   /**
    * Must be non-empty, together with uploadUrl, for updatePoster to send anything; both are reset
    * to empty after each poster attempt.
    */
   @NonNull
   public String videoId;
   /**
    * Optional; each call into it is null-checked, so reporting is simply skipped when none is set.
    */
   @Nullable
   public AnalyticsSink videoUploadListener;
   /**
    * Holds the Disposable of the latest image or poster upload, overwritten by each new one; video
    * file uploads through UploadManager are not stored here.
    */
   @Nullable
   public Disposable uploadTask;
   /**
    * Endpoint handed to updateVideoPoster.
    */
   @NonNull
   public String uploadUrl;
   @NonNull
   public final QuoteCountEntity quoteCount;
   /**
    * Set only by loadForumSections, and only with a non-null list.
    */
   @NonNull
   public final MutableLiveData<List<ForumDetailEntity.Section>> sectionsLiveData;
   /**
    * Stays false until a checkModerator request succeeds.
    */
   public boolean moderator;

   /**
    * bbsType, videoId and uploadUrl start as empty strings rather than null, so the equals and
    * length checks later need no null guard.
    */
   public BaseRichEditorViewModel(@NonNull Application application) {
      super(application);
      ApiService2 apiService = RetrofitManager.getInstance().getApi();
      this.api = apiService;
      ApiService2 newApiService = RetrofitManager.getInstance().getNewApi();
      this.newApi = newApiService;
      this.bbsType = "";
      this.stateLiveData = new MediatorLiveData<>();
      this.addedImagesLiveData = new MutableLiveData<>();
      this.updatedImagesLiveData = new MutableLiveData<>();
      this.urlMapping = new HashMap<>();
      this.pendingVideos = new ArrayList<>();
      this.uploadedVideos = new ArrayList<>();
      this.maxImageCount = 6;
      this.maxVideoCount = 6;
      this.maxImageSize = 10000;
      this.videoId = "";
      this.uploadUrl = "";
      this.quoteCount = new QuoteCountEntity();
      this.sectionsLiveData = new MutableLiveData<>();
   }

   /**
    * Default-argument bridge: when bit 0 of mask is set, showFailureToast is replaced by false.
    * For example, mask 1 with true still calls handleUploadPosterResult(false). A non-null handler
    * is rejected with an exception.
    */
   public static void handleUploadPosterResult$default(BaseRichEditorViewModel viewModel, boolean showFailureToast, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleUploadPosterResult");
      }
      viewModel.handleUploadPosterResult((mask & 1) != 0 ? false : showFailureToast);
   }

   @NonNull
   public final ApiService2 getApi() {
      return this.api;
   }

   @NonNull
   public final ApiService2 getNewApi() {
      return this.newApi;
   }

   /**
    * 论坛类型，如游戏论坛、官方论坛
    */
   @NonNull
   public final String getBbsType() {
      return this.bbsType;
   }

   @NonNull
   public final MediatorLiveData<MessageDialogFragment.MessageConfig> getStateLiveData() {
      return this.stateLiveData;
   }

   @NonNull
   public final MutableLiveData<LinkedHashMap<String, String>> getAddedImagesLiveData() {
      return this.addedImagesLiveData;
   }

   @NonNull
   public final MutableLiveData<LinkedHashMap<String, String>> getUpdatedImagesLiveData() {
      return this.updatedImagesLiveData;
   }

   @NonNull
   public final HashMap<String, String> getUrlMapping() {
      return this.urlMapping;
   }

   @NonNull
   public final ArrayList<LocalVideoEntity> getPendingVideos() {
      return this.pendingVideos;
   }

   @NonNull
   public final ArrayList<LocalVideoEntity> getUploadedVideos() {
      return this.uploadedVideos;
   }

   @Nullable
   public final LocalVideoEntity getCurrentVideo() {
      return this.currentVideo;
   }

   public final int getMaxImageCount() {
      return this.maxImageCount;
   }

   public final int getMaxVideoCount() {
      return this.maxVideoCount;
   }

   public final int getMaxImageSize() {
      return this.maxImageSize;
   }

   @NonNull
   public final String getVideoId() {
      return this.videoId;
   }

   @Nullable
   public final Disposable getUploadTask() {
      return this.uploadTask;
   }

   public final void setUploadTask(@Nullable Disposable uploadTask) {
      this.uploadTask = uploadTask;
   }

   @NonNull
   public final String getUploadUrl() {
      return this.uploadUrl;
   }

   /**
    * Selects the insert type in getInsertType and the image upload type in uploadPic.
    */
   @NonNull
   public abstract ContentKind getPostType();

   @NonNull
   public final QuoteCountEntity getQuoteCount() {
      return this.quoteCount;
   }

   @NonNull
   public final MutableLiveData<List<ForumDetailEntity.Section>> getSectionsLiveData() {
      return this.sectionsLiveData;
   }

   public final boolean getModerator() {
      return this.moderator;
   }

   public final void setModerator(boolean moderator) {
      this.moderator = moderator;
   }

   /**
    * Maps bbsType and post type to one of four insert values; any other bbsType or post kind
    * yields the empty string. For example, the official-forum value with QUESTION gives
    * OFFICIAL_BBS_QUESTION_INSERT, while an empty bbsType gives "".
    */
   public final String getInsertType() {
      String bbsType = this.bbsType;
      String insertType = "";
      if (Objects.equals(bbsType, BbsType.GAME_BBS.getValue())) {
         switch (this.getPostType()) {
            case ARTICLE:
               insertType = BbsType.GAME_BBS_ARTICLE_INSERT.getValue();
               break;
            case QUESTION:
               insertType = BbsType.GAME_BBS_QUESTION_INSERT.getValue();
               break;
            default:
               break;
         }
      } else if (Objects.equals(bbsType, BbsType.OFFICIAL_BBS.getValue())) {
         switch (this.getPostType()) {
            case ARTICLE:
               insertType = BbsType.OFFICIAL_BBS_ARTICLE_INSERT.getValue();
               break;
            case QUESTION:
               insertType = BbsType.OFFICIAL_BBS_QUESTION_INSERT.getValue();
               break;
            default:
               break;
         }
      }
      return insertType;
   }

   public final void setBbsType(@NonNull String bbsType) {
      this.bbsType = bbsType;
   }

   /**
    * Common end of a poster attempt: closes the dialog state, optionally toasts, then clears
    * videoId and uploadUrl. A later updatePoster then sends nothing until both are set again.
    */
   public final void handleUploadPosterResult(boolean showFailureToast) {
      this.stateLiveData.postValue(new MessageDialogFragment.MessageConfig("封面上传中...", false));
      if (showFailureToast) {
         ToastUtils.showToast("封面更改失败");
      }

      this.videoId = "";
      this.uploadUrl = "";
   }

   @SuppressLint("CheckResult")
   public final void checkModerator(@NonNull String bbsId) {
      // Runs on the io scheduler and delivers on the main thread; only success is handled here,
      // and it reads is_moderators as a boolean.
      this.api.getModeratorsInfo(bbsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<JsonObject>() {
         @Override
         public void onSuccess(@NonNull JsonObject data) {
            BaseRichEditorViewModel.this.setModerator(data.get("is_moderators").getAsBoolean());
         }
      });
   }

   public final void loadForumSections(@NonNull String bbsId) {
      // Failures are left to the Response base class; a null list leaves sectionsLiveData
      // untouched.
      this.newApi.getBbsSections(bbsId).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<List<ForumDetailEntity.Section>>() {
         @Override
         public void onResponse(@Nullable List<ForumDetailEntity.Section> sections) {
            if (sections != null) {
               BaseRichEditorViewModel.this.getSectionsLiveData().postValue(sections);
            }
         }
      });
   }

   /**
    * Second step of a manual cover change after uploadPosterPicture: sends the new poster URL and
    * insert type to uploadUrl. When videoId or uploadUrl is empty, no request is made and this
    * method posts no dialog state.
    */
   public final void updatePoster(String posterUrl) {
      if (this.videoId.length() != 0 && this.uploadUrl.length() != 0) {
         HashMap<String, String> posterMap = MapsKt.hashMapOf(TuplesKt.to("poster", posterUrl), TuplesKt.to("type", this.getInsertType()));
         // Success reports videoId with the poster URL to the listener before the reset without
         // toast; failure resets with the failure toast.
         this.api.updateVideoPoster(this.uploadUrl, ExtensionsKt.toJsonBody(posterMap)).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
               super.onFailure(exception);
               BaseRichEditorViewModel.this.handleUploadPosterResult(true);
            }

            @Override
            public void onResponse(@Nullable ResponseBody response) {
               super.onResponse(response);
               AnalyticsSink listener = BaseRichEditorViewModel.this.videoUploadListener;
               if (listener != null) {
                  listener.trackTarget(BaseRichEditorViewModel.this.getVideoId(), posterUrl);
               }

               BaseRichEditorViewModel.this.handleUploadPosterResult(false);
            }
         });
      }
   }

   public final void uploadPosterPicture(@NonNull String picturePath) {
      // Opens the dialog before uploading the file as a poster image; on success the returned URL
      // goes to updatePoster, on error the state is reset with a toast, and progress is ignored.
      this.stateLiveData.postValue(new MessageDialogFragment.MessageConfig("封面上传中...", true));
      this.uploadTask = UploadImageUtils.INSTANCE.uploadImage2(UploadImageUtils.UploadType.poster, picturePath, false, new UploadImageUtils.SingleUploadListener() {
         @Override
         public void onError(@Nullable Throwable throwable) {
            BaseRichEditorViewModel.this.handleUploadPosterResult(true);
         }

         @Override
         public void onProgress(long current, long total) {
         }

         @Override
         public void onSuccess(@NonNull String url) {
            BaseRichEditorViewModel.this.updatePoster(url);
         }
      });
   }

   /**
    * Final network step for a video: sends poster, video URL and metadata taken from currentVideo,
    * using an empty format and zero size and length when currentVideo or a field is null.
    */
   public final void submitVideoInfo(String videoPath, String posterUrl) {
      HashMap<String, Object> videoInfo = new HashMap<>();
      videoInfo.put("poster", posterUrl);
      videoInfo.put("url", videoPath);
      LocalVideoEntity video = this.currentVideo;
      String format;
      if (video == null || (format = video.getFormat()) == null) {
         format = "";
      }
      videoInfo.put("format", format);
      LocalVideoEntity sizeVideo = this.currentVideo;
      videoInfo.put("size", sizeVideo != null ? sizeVideo.getSize() : 0L);
      LocalVideoEntity durationVideo = this.currentVideo;
      // Integer division by 1000 drops the remainder, so a duration of 12500 is sent as length 12.
      videoInfo.put("length", (durationVideo != null ? durationVideo.getDuration() : 0L) / 1000);
      videoInfo.put("type", this.getInsertType());
      RequestBody requestBody = ExtensionsKt.toJsonBody(videoInfo);
      // The body is parsed into a JsonObject; a non-null object goes to onVideoUploaded, while a
      // request failure discards the current video so the queue still advances.
      this.api.postVideo(requestBody).map(body -> com.google.gson.JsonParser.parseString(body.string()).getAsJsonObject()).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<JsonObject>() {
         @Override
         public void onResponse(@Nullable JsonObject response) {
            super.onResponse(response);
            if (response != null) {
               BaseRichEditorViewModel.this.onVideoUploaded(posterUrl, videoPath, response);
            }
         }

         @Override
         public void onFailure(@Nullable HttpException exception) {
            super.onFailure(exception);
            BaseRichEditorViewModel.this.discardCurrentVideo();
         }
      });
   }

   /**
    * 截取视频帧作为封面，写入缓存目录后上传
    */
   public final void uploadVideoCover(String videoPath, String videoUrl) {
      // The file name is the current time in milliseconds, so each call writes a new file in the
      // cache directory.
      String outputPath = this.getApplication().getCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
      try {
         // If createVideoThumbnail returns null, the file is still created, nothing is written to
         // it, and the upload below still runs with it.
         Bitmap videoFrame = ThumbnailUtils.createVideoThumbnail(videoPath, 1);
         // try-with-resources closes the stream before the upload starts; the bitmap is written as
         // PNG at quality 100 through the Sentry-wrapped stream.
         try (FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(outputPath), outputPath)) {
            if (videoFrame != null) {
               videoFrame.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
         }
      } catch (Exception exception) {
         // Any failure while capturing or writing the frame toasts, discards the current video and
         // returns without uploading.
         exception.printStackTrace();
         ToastUtils.showToast("视频封面操作失败");
         this.discardCurrentVideo();
         return;
      }

      // The cover URL and the uploaded video URL go to submitVideoInfo; an upload error discards
      // the current video.
      this.uploadTask = UploadImageUtils.INSTANCE.uploadImage2(UploadImageUtils.UploadType.poster, outputPath, false, new UploadImageUtils.SingleUploadListener() {
         @Override
         public void onError(@Nullable Throwable throwable) {
            BaseRichEditorViewModel.this.discardCurrentVideo();
         }

         @Override
         public void onProgress(long current, long total) {
         }

         @Override
         public void onSuccess(@NonNull String url) {
            BaseRichEditorViewModel.this.submitVideoInfo(videoUrl, url);
         }
      });
   }

   public final void uploadPic(@NonNull Intent data) {
      // Each picked URI is resolved to a file path; unresolved URIs are dropped silently, and
      // files above ImageUtils.getUploadFileMaxSize() are skipped with one toast each.
      List<Uri> uris = Matisse.obtainResult(data);
      ArrayList<String> filePaths = new ArrayList<>();
      // Shared with the callbacks below: failureImageUrls starts as every prepared path and
      // shrinks as results arrive, while originImageUrls keeps them all.
      ArrayList<String> failureImageUrls = new ArrayList<>();
      ArrayList<String> originImageUrls = new ArrayList<>();

      for (Uri uri : uris) {
         String path = PathUtils.getPath(this.getApplication(), uri);
         if (path != null) {
            long fileLength = new File(path).length();
            ImageUtils imageUtils = ImageUtils.INSTANCE;
            if (fileLength > ImageUtils.getUploadFileMaxSize()) {
               long maxSize = ImageUtils.getUploadFileMaxSize();
               long unit = 1024;
               // Converts the byte limit to whole megabytes for the hint, e.g. 10485760 gives 10;
               // any fraction is dropped.
               long maxSizeMB = maxSize / unit / unit;
               Application application = this.getApplication();
               ToastHelper.showToast(this.getApplication(), application.getString(R.string.pic_max_hint, Long.valueOf(maxSizeMB)));
               continue;
            }
            filePaths.add(path);
         }
      }

      // With nothing left to send, no upload starts and uploadTask keeps its previous value.
      if (filePaths.size() == 0) {
         return;
      }

      UploadImageUtils.UploadType uploadType;
      // ARTICLE and QUESTION each have their own upload type; any other kind falls back to poster.
      switch (this.getPostType()) {
         case ARTICLE:
            uploadType = UploadImageUtils.UploadType.community_article;
            break;
         case QUESTION:
            uploadType = UploadImageUtils.UploadType.question;
            break;
         default:
            uploadType = UploadImageUtils.UploadType.poster;
            break;
      }

      this.uploadTask = UploadImageUtils.INSTANCE.uploadImages(uploadType, filePaths, false, new UploadImageUtils.MultiUploadListener() {
         @Override
         public void onProgress(long currentSize, long totalSize) {
         }

         @Override
         public void onFailed(@NonNull Map<String, ? extends Exception> errorMap) {
            // Batch failure: every path not yet confirmed by onPartialResult is published with an
            // empty value. A 403 toast from handleUploadError takes precedence over the generic
            // one; for example, 3 outstanding paths show the plural toast with 3.
            int count = failureImageUrls.size();
            if (failureImageUrls.size() > 0) {
               LinkedHashMap<String, String> failedImagesResult = new LinkedHashMap<>();
               for (String url : failureImageUrls) {
                  // The MD5 of the local path matches the keys sent in onPrepared, so each failure
                  // lands on its placeholder.
                  String key = Md5Utils.stringMd5(url);
                  failedImagesResult.put(key, "");
               }

               BaseRichEditorViewModel.this.getUpdatedImagesLiveData().setValue(failedImagesResult);
            }

            if (BaseRichEditorViewModel.this.handleUploadError(count, errorMap)) {
               return;
            }

            if (count == 0) {
               return;
            }

            if (count == 1) {
               ToastUtils.showToast("图片上传失败");
            } else {
               ToastUtils.showToast(count + "张图片上传失败");
            }
         }

         @Override
         public void onPrepared(@NonNull List<String> urls) {
            // Fills both tracking lists, so onPartialResult, onFailed and onFinished depend on
            // this having run first for the same batch.
            LinkedHashMap<String, String> urlMap = new LinkedHashMap<>();
            for (String url : urls) {
               String key = Md5Utils.stringMd5(url);
               urlMap.put(key, "");
            }

            failureImageUrls.addAll(urls);
            originImageUrls.addAll(urls);
            BaseRichEditorViewModel.this.getAddedImagesLiveData().postValue(urlMap);
         }

         @Override
         public void onPartialResult(@NonNull Map<String, String> partialResultMap) {
            // Keys are local paths and values uploaded URLs; confirmed paths leave
            // failureImageUrls so later failure reports skip them.
            for (Map.Entry<String, String> entry : partialResultMap.entrySet()) {
               if (failureImageUrls.contains(entry.getKey())) {
                  failureImageUrls.remove(entry.getKey());
               }
            }

            LinkedHashMap<String, String> updatedImagesResult = new LinkedHashMap<>();
            for (String url : partialResultMap.keySet()) {
               // The MIME type comes from the raw local path; after lowercasing, any "heic"
               // substring marks the image as HEIC.
               String mimeType = FileUtils.getMediaMimeType(BaseRichEditorViewModel.this.getApplication(), app.extensions.ExtensionsKt.rawPathOf(url));
               boolean isHeic = false;
               if (mimeType != null) {
                  String lowerMimeType = mimeType.toLowerCase(Locale.CHINA);
                  isHeic = StringsKt.contains(lowerMimeType, "heic", false);
               }

               // HEIC 图片改用转换后的地址
               if (isHeic) {
                  // The converted URL is built from the uploaded URL through the default-argument
                  // bridge, with null turned into an empty string; its raw path, not the local
                  // path, becomes the urlMapping key.
                  String convertedUrl = ImageUtils.buildImageUrl$default(ImageUtils.INSTANCE, partialResultMap.get(url), 5000, null, false, 12, null);
                  if (convertedUrl == null) {
                     convertedUrl = "";
                  }
                  updatedImagesResult.put(Md5Utils.stringMd5(url), convertedUrl);
                  String uploadedUrl = partialResultMap.get(url);
                  BaseRichEditorViewModel.this.getUrlMapping().put(app.extensions.ExtensionsKt.rawPathOf(convertedUrl), uploadedUrl != null ? uploadedUrl : "");
                  continue;
               }

               String uploadedUrl = partialResultMap.get(url);
               updatedImagesResult.put(Md5Utils.stringMd5(url), uploadedUrl != null ? uploadedUrl : "");
               // Other images are keyed by the raw path of the HTML-encoded local path, so a path
               // containing & is stored with &amp;.
               String encodedUrl = TextUtils.htmlEncode(url);
               String mappedUrl = partialResultMap.get(url);
               BaseRichEditorViewModel.this.getUrlMapping().put(app.extensions.ExtensionsKt.rawPathOf(encodedUrl), mappedUrl != null ? mappedUrl : "");
            }

            BaseRichEditorViewModel.this.getUpdatedImagesLiveData().setValue(updatedImagesResult);
         }

         @Override
         public void onFinished(@NonNull LinkedHashMap<String, String> successMap, @NonNull Map<String, ? extends Exception> errorMap) {
            // Final reconciliation: after removing successes, a failure map is built when fewer
            // results than prepared paths came back or any path is still outstanding. It merges
            // errorMap keys with prepared paths missing from successMap; for example, 4 prepared,
            // 3 successful and one error for the fourth give a count of 1.
            for (Map.Entry<String, String> entry : successMap.entrySet()) {
               if (failureImageUrls.contains(entry.getKey())) {
                  failureImageUrls.remove(entry.getKey());
               }
            }

            if (originImageUrls.size() - successMap.size() > 0 || !failureImageUrls.isEmpty()) {
               LinkedHashMap<String, String> failedImagesResult = new LinkedHashMap<>();
               for (String url : errorMap.keySet()) {
                  failedImagesResult.put(Md5Utils.stringMd5(url), "");
               }

               for (String url : originImageUrls) {
                  if (!successMap.containsKey(url)) {
                     failedImagesResult.put(Md5Utils.stringMd5(url), "");
                  }
               }

               // failedImagesResult already holds an entry for each errorMap key, so its size is
               // the failure count.
               int count = failedImagesResult.size();

               BaseRichEditorViewModel.this.getUpdatedImagesLiveData().setValue(failedImagesResult);
               // A 403 toast from handleUploadError replaces the generic one; a count of 0 shows
               // nothing.
               if (BaseRichEditorViewModel.this.handleUploadError(count, errorMap)) {
                  return;
               }

               if (count > 0) {
                  ToastUtils.showToast(count + "张图片上传失败");
               }
            }
         }
      });
   }

   /**
    * 遇到 403 上传错误时提示并返回 true
    */
   public final boolean handleUploadError(int count, Map<String, ? extends Exception> errorMap) {
      // Only the first 403 HttpException in errorMap is acted on. Its error body is parsed as
      // ErrorEntity: code 403017 gives the size-limit toast, and anything else, including an
      // unparsable body, gives the violation toast, both with count. Without a 403 the result is
      // false, so callers show their own toast.
      try {
         for (Exception value : errorMap.values()) {
            if (value instanceof HttpException) {
               HttpException httpException = (HttpException) value;
               if (httpException.code() == 403) {
                  retrofit2.Response<?> response = httpException.response();
                  ErrorEntity errorEntity = null;
                  if (response != null) {
                     ResponseBody errorBody = response.errorBody();
                     if (errorBody != null) {
                        // Reading the error body consumes it, so this text can be obtained only
                        // once from the response.
                        String errorString = errorBody.string();
                        if (errorString != null) {
                           Object parsed = null;
                           try {
                              parsed = JsonUtils.getGson().fromJson(errorString, new TypeToken<ErrorEntity>() {
                              }.getType());
                           } catch (Exception exception) {
                              exception.printStackTrace();
                           }
                           errorEntity = (ErrorEntity) parsed;
                        }
                     }
                  }

                  if (errorEntity != null) {
                     Integer errorCode = errorEntity.getCode();
                     if (errorCode != null && errorCode.intValue() == 403017) {
                        ToastUtils.showToast(count + "张图片的宽或高超过限制，请裁剪后上传");
                        return true;
                     }
                  }

                  ToastUtils.showToast(count + "张违规图片上传失败");
                  return true;
               }
            }
         }
         return false;
      } catch (Throwable throwable) {
         // Checked exceptions such as an IOException from reading the body leave unchanged through
         // sneakyThrow, though the method declares none.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Starts at most one video upload: returns while a video is current or the queue is empty,
    * otherwise makes the head current without removing it.
    */
   public final void loadNextVideo() {
      if (this.currentVideo != null) {
         return;
      }

      if (this.pendingVideos.isEmpty()) {
         return;
      }

      LocalVideoEntity nextVideo = this.pendingVideos.get(0);
      this.currentVideo = nextVideo;
      UploadManager uploadManager = UploadManager.INSTANCE;
      String filePath;
      // A null entry or null file path is passed to startUpload as an empty string.
      if (nextVideo == null || (filePath = nextVideo.getFilePath()) == null) {
         filePath = "";
      }

      uploadManager.startUpload(filePath, new UploadListener() {
         @Override
         public void onSuccess(@NonNull String uploadFilePath, @NonNull String url) {
            // The cover step runs only while some video is current, so nothing follows if
            // currentVideo was cleared during the upload.
            if (BaseRichEditorViewModel.this.getCurrentVideo() != null) {
               BaseRichEditorViewModel.this.uploadVideoCover(uploadFilePath, url);
            }
         }

         @Override
         public void onError(@NonNull String uploadFilePath, @NonNull String errorMsg) {
            BaseRichEditorViewModel.this.discardCurrentVideo();
         }

         @Override
         public void onProgress(@NonNull String uploadFilePath, long currentSize, long totalSize, long speed) {
            // Progress is a percentage rounded to one decimal, e.g. 512 of 2048 gives 25.0,
            // reported on the main thread with the current video's id.
            ThreadUtils.runOnMainThread(() -> {
               float progress = com.gh.gamecenter.common.utils.ExtensionsKt.formatFloatDecimal((float) (currentSize * 100) / totalSize, 1);
               LocalVideoEntity video = BaseRichEditorViewModel.this.getCurrentVideo();
               if (video != null) {
                  String id = video.getId();
                  if (id != null) {
                     AnalyticsSink listener = BaseRichEditorViewModel.this.videoUploadListener;
                     if (listener != null) {
                        listener.trackWithAction(id, String.valueOf(progress));
                     }
                  }
               }
               return Unit.INSTANCE;
            });
         }
      });
   }

   public final void setCurrentVideo(@Nullable LocalVideoEntity currentVideo) {
      this.currentVideo = currentVideo;
   }

   public final void discardCurrentVideo() {
      // Failure path for the current video: closes the dialog, then moves the video from
      // pendingVideos to uploadedVideos and cancels its file upload.
      this.stateLiveData.postValue(new MessageDialogFragment.MessageConfig("封面上传中...", false));
      // The video is held in a local, so the posted lambda still has it after currentVideo is
      // cleared below.
      LocalVideoEntity video = this.currentVideo;
      if (video != null) {
         ThreadUtils.runOnMainThread(() -> {
            AnalyticsSink listener = BaseRichEditorViewModel.this.videoUploadListener;
            if (listener != null) {
               listener.trackScreen(video.getId());
            }
            return Unit.INSTANCE;
         });
         this.uploadedVideos.add(video);
         this.pendingVideos.remove(video);
         UploadManager.INSTANCE.cancelUpload(video.getFilePath());
      }

      // currentVideo must be null before loadNextVideo, which returns early while one is set.
      this.currentVideo = null;
      this.loadNextVideo();
   }

   public final void onVideoUploaded(String posterUrl, String videoUrl, JsonObject response) {
      // Success path: reports the poster, then the server response, for the current id, cancels
      // its upload entry and removes it from the queue without adding it to uploadedVideos.
      this.stateLiveData.postValue(new MessageDialogFragment.MessageConfig("封面上传中...", false));
      LocalVideoEntity video = this.currentVideo;
      if (video != null) {
         AnalyticsSink listener = this.videoUploadListener;
         if (listener != null) {
            listener.trackTarget(video.getId(), posterUrl);
         }

         AnalyticsSink uploadListener = this.videoUploadListener;
         if (uploadListener != null) {
            uploadListener.trackWithParams(video.getId(), videoUrl, response);
         }

         UploadManager.INSTANCE.cancelUpload(video.getFilePath());
         this.pendingVideos.remove(video);
      }

      // Clearing first lets loadNextVideo pick up the next queued video.
      this.currentVideo = null;
      this.loadNextVideo();
   }

   public final void setVideoId(@NonNull String videoId) {
      this.videoId = videoId;
   }

   public final void setVideoUploadListener(@NonNull AnalyticsSink uploadVideoListener) {
      this.videoUploadListener = uploadVideoListener;
   }

   public final void setUploadUrl(@NonNull String uploadUrl) {
      this.uploadUrl = uploadUrl;
   }

   public final boolean isVideoUploadComplete() {
      // True only when both lists are empty; a queued video or a discarded one still in
      // uploadedVideos shows a toast and yields false.
      if (this.pendingVideos.isEmpty() && this.uploadedVideos.isEmpty()) {
         return true;
      } else {
         ToastUtils.showToast("视频未上传完成，视频内容保存失败");
         return false;
      }
   }

   public final void removeVideo(@NonNull String id) {
      // Removes the first video with this id from each list, cancelling its upload only if
      // UploadManager reports it still running.
      if (!this.pendingVideos.isEmpty()) {
         LocalVideoEntity pendingVideo = null;
         for (LocalVideoEntity video : this.pendingVideos) {
            if (Objects.equals(video.getId(), id)) {
               pendingVideo = video;
               break;
            }
         }

         if (pendingVideo != null) {
            UploadManager uploadManager = UploadManager.INSTANCE;
            if (uploadManager.isUploading(pendingVideo.getFilePath())) {
               uploadManager.cancelUpload(pendingVideo.getFilePath());
            }

            this.pendingVideos.remove(pendingVideo);
         }
      }

      if (!this.uploadedVideos.isEmpty()) {
         LocalVideoEntity uploadedVideo = null;
         for (LocalVideoEntity video : this.uploadedVideos) {
            if (Objects.equals(video.getId(), id)) {
               uploadedVideo = video;
               break;
            }
         }

         if (uploadedVideo != null) {
            this.uploadedVideos.remove(uploadedVideo);
         }
      }

      LocalVideoEntity current = this.currentVideo;
      // With no current video the left side is null, so the non-null id never matches; on a match
      // the queue moves on to the next video.
      if (Objects.equals(current != null ? current.getId() : null, id)) {
         this.currentVideo = null;
         this.loadNextVideo();
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
