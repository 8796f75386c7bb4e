/*
 * Backs the video post publishing screen: it holds the post's context (community, section, forum
 * type, draft, activity label, existing video), set through setters, and runs the requests whose
 * outcomes observers read from four LiveData fields. publishVideo picks one of three routes. A
 * local upload is saved as a draft through postVideoRequest, an edit of an existing video goes to
 * submitVideoByUrl, and a new post gets size and section data before submitVideoJson. When a
 * poster is needed, uploadPosterAndPublish runs first: VideoPosterTask prepares the file off the
 * main thread, a latch starts the upload, and PosterUploadListener then calls publishVideo.
 */
package app.qa.video;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.ObservableUtil;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.feature.entity.Auth;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.gson.JsonObject;

import apiservice.ApiService2;

import app.fragment.tabs.MessageDialogFragment;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.tracking.UploadImageUtils;
import app.utils.ClickUtils;
import app.utils.JsonUtils;

import account.UserSession;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import io.reactivex.Single;

import org.json.JSONException;
import org.json.JSONObject;

import resource.Resource;

import core.ThreadUtils;

import retrofit2.HttpException;

import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class VideoPublishViewModel extends AndroidViewModel {
   public CommunityEntity community;
   public GameEntity game;
   public ActivityLabelEntity activityLabel;
   public ForumDetailEntity.Section section;
   /**
    * Compared with "official_bbs" only when building the forum type for tracking; starts as an
    * empty string.
    */
   public String bbsType;
   /**
    * When non-null, postVideoRequest updates this draft by its id instead of creating a new one.
    */
   public PrivoRioEntity draft;
   /**
    * api serves posting, updating, drafts and the moderator lookup; newApi is used only by
    * loadSections.
    */
   public final ApiService2 api;
   public final ApiService2 newApi;
   /**
    * A non-null video makes publishVideo take the update route, keyed by the entity's id.
    */
   public ForumVideoEntity video;
   /**
    * Filled in asynchronously by checkModerator; reads false until that response arrives.
    */
   public boolean moderator;
   /**
    * Carries outcomes of draft saves only; failures are posted as Resource.error(null), without
    * the cause.
    */
   public final MediatorLiveData<Resource<String>> publishResult;
   /**
    * Each request posts a message with true when it starts and an empty message with false when it
    * ends.
    */
   public final MediatorLiveData<MessageDialogFragment.MessageConfig> loadingState;
   /**
    * Receives the video built after a new post or an update, or the HttpException when either
    * fails.
    */
   public final MediatorLiveData<Resource<ForumVideoEntity>> videoResult;
   public final MutableLiveData<List<ForumDetailEntity.Section>> sectionsLiveData;

   public VideoPublishViewModel(Application application) {
      super(application);
      this.api = RetrofitManager.getInstance().getApi();
      this.newApi = RetrofitManager.getInstance().getNewApi();
      this.bbsType = "";
      this.publishResult = new MediatorLiveData<>();
      this.loadingState = new MediatorLiveData<>();
      this.videoResult = new MediatorLiveData<>();
      this.sectionsLiveData = new MutableLiveData<>();
   }

   /**
    * Called through the latch set up in uploadPosterAndPublish; videoPoster.element holds the path
    * VideoPosterTask wrote before counting down. The last argument is unused.
    */
   public static final void uploadPosterImage(Ref.ObjectRef<String> videoPoster, ForumVideoEntity videoEntity, VideoPublishViewModel viewModel, boolean isLocalUpload, String localPath, Object ignored) {
      UploadImageUtils.INSTANCE.uploadImage2(UploadImageUtils.UploadType.poster, videoPoster.element, true, new PosterUploadListener(videoEntity, viewModel, isLocalUpload, localPath));
   }

   public final ForumVideoEntity getVideo() {
      return this.video;
   }

   public final boolean isModerator() {
      return this.moderator;
   }

   /**
    * Sends the whole entity JSON as the update body for id. The video posted on success is rebuilt
    * from the request JSON's poster, url and length, not from the response body, with status
    * "pending".
    */
   public final void submitVideoByUrl(JSONObject result, String id) {
      this.loadingState.postValue(new MessageDialogFragment.MessageConfig("提交中...", true));
      String json = result.toString();
      RequestBody body = RequestBody.Companion.create(json, MediaType.Companion.get("application/json"));
      this.api.updateVideo(body, id).compose(app.tracking.ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ResponseBody>() {
         @Override
         public void onFailure(HttpException exception) {
            super.onFailure(exception);
            VideoPublishViewModel.this.getLoadingState().postValue(new MessageDialogFragment.MessageConfig("", false));
            VideoPublishViewModel.this.getVideoResult().postValue(Resource.error(exception));
         }

         @Override
         public void onResponse(ResponseBody response) {
            try {
               super.onResponse(response);
               VideoPublishViewModel.this.getLoadingState().postValue(new MessageDialogFragment.MessageConfig("", false));
               // getString and getLong throw JSONException when a key is absent; it is rethrown
               // unchecked out of the callback.
               String poster = result.getString("poster");
               String url = result.getString("url");
               long length = result.getLong("length");
               // The numeric and status arguments are fixed; only id, poster, url and length vary
               // between calls.
               VideoPublishViewModel.this.getVideoResult().postValue(Resource.success(new ForumVideoEntity(id, null, null, null, poster, url, null, null, 0L, length,
                     "pending", null, null, null, null, null, null, null, 0, null, null, false, null, null, null,
                     null, null, false, null, null, null, null, null, -1586, 1, null)));
            } catch (JSONException e) {
               throw throwUnchecked(e);
            }
         }
      });
   }

   /**
    * Entry point once the poster is in place, called by PosterUploadListener. Routes:
    * isLocalUpload true goes to drafts whatever video holds; false with video set updates; false
    * with video null creates a new post.
    */
   public final void publishVideo(boolean isLocalUpload, ForumVideoEntity videoEntity, String localPath) {
      try {
         // While ClickUtils.isFastClick reports true for these arguments, the call returns without
         // sending anything.
         if (ClickUtils.isFastClick(323, 1000L)) {
            return;
         }
         if (isLocalUpload) {
            // The draft body is the entity's JSON plus a local_path key.
            String json = new JSONObject(JsonUtils.toJson(videoEntity)).put("local_path", localPath).toString();
            this.postVideoRequest(RequestBody.Companion.create(json, MediaType.Companion.get("application/json")));
         } else if (this.video != null) {
            this.submitVideoByUrl(new JSONObject(JsonUtils.toJson(videoEntity)), videoEntity.getId());
         } else {
            JSONObject result = new JSONObject(JsonUtils.toJson(videoEntity));
            // width starts at 0 so it has a value on every path; height is instead assigned on
            // each branch.
            int width = 0;
            int height;
            String sectionId = "";
            if (localPath != null) {
               MediaMetadataRetriever retriever = null;
               try {
                  retriever = new MediaMetadataRetriever();
                  retriever.setDataSource(this.getApplication(), Uri.fromFile(new File(localPath)));
                  // 18 and 19 are the video width and height metadata keys
                  String widthValue = retriever.extractMetadata(18);
                  // Missing metadata turns into Integer.valueOf(""), which throws
                  // NumberFormatException. If the width parses as 1920 and the height key is
                  // absent, the catch leaves width 1920 and height 0.
                  width = Integer.valueOf(widthValue == null ? "" : widthValue);
                  String heightValue = retriever.extractMetadata(19);
                  height = Integer.valueOf(heightValue == null ? "" : heightValue);
               } catch (Throwable e) {
                  height = 0;
               } finally {
                  if (retriever != null) {
                     try {
                        // Errors from release are ignored so they cannot replace the dimensions
                        // already read.
                        retriever.release();
                     } catch (Throwable ignored) {
                     }
                  }
               }
            } else {
               height = 0;
            }

            // Example: a 1080 by 1920 video gives video_info with height 1920 and width 1080; with
            // no localPath both are 0.
            JSONObject info = new JSONObject();
            info.put("height", height);
            info.put("width", width);
            result.put("video_info", info);
            // With no section, or a section without an id, section_id is sent as "" rather than
            // left out.
            ForumDetailEntity.Section currentSection = this.section;
            if (currentSection != null) {
               String id = currentSection.getId();
               if (id != null) {
                  sectionId = id;
               }
            }

            result.put("section_id", sectionId);
            this.submitVideoJson(result);
         }
      } catch (JSONException e) {
         // throwUnchecked lets the checked JSONException leave this method, which declares no
         // throws clause.
         throw throwUnchecked(e);
      }
   }

   @SuppressLint("CheckResult")
   public final void postVideoRequest(RequestBody body) {
      this.loadingState.postValue(new MessageDialogFragment.MessageConfig("提交中...", true));
      Single<ResponseBody> request;
      if (this.draft != null) {
         String userId = UserSession.getInstance().getUserId();
         PrivoRioEntity currentDraft = this.draft;
         request = this.api.updatePrivoRio(userId, body, currentDraft != null ? currentDraft.getIdValue() : null);
      } else {
         request = this.api.postVideoDrafts(UserSession.getInstance().getUserId(), body);
      }

      request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
         @Override
         public void onSuccess(ResponseBody data) {
            VideoPublishViewModel.this.getLoadingState().postValue(new MessageDialogFragment.MessageConfig("", false));
            VideoPublishViewModel.this.getPublishResult().postValue(Resource.success(""));
         }

         @Override
         public void onFailure(Exception exception) {
            VideoPublishViewModel.this.getLoadingState().postValue(new MessageDialogFragment.MessageConfig("", false));
            VideoPublishViewModel.this.getPublishResult().postValue(Resource.error(null));
         }
      });
   }

   /**
    * Posts a new video thread. On either outcome it also reports a tracking event with the
    * community id, forum type, activity label name, game category label and the user's auth text,
    * each falling back to "" when any link in its chain is null.
    */
   public final void submitVideoJson(JSONObject result) {
      this.loadingState.postValue(new MessageDialogFragment.MessageConfig("提交中...", true));
      String json = result.toString();
      RequestBody body = RequestBody.Companion.create(json, MediaType.Companion.get("application/json"));
      this.api.postBbsVideos(body).compose(app.tracking.ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<JsonObject>() {
         @Override
         public void onResponse(JsonObject response) {
            super.onResponse(response);
            VideoPublishViewModel.this.getLoadingState().postValue(new MessageDialogFragment.MessageConfig("", false));
            // If any of _id, poster, url or length is missing or not convertible, the exception is
            // swallowed and no video is posted, though the tracking below still runs.
            if (response != null) {
               try {
                  String id = response.get("_id").getAsString();
                  String poster = response.get("poster").getAsString();
                  String url = response.get("url").getAsString();
                  long length = response.get("length").getAsLong();
                  VideoPublishViewModel.this.getVideoResult().postValue(Resource.success(new ForumVideoEntity(id, null, null, null, poster, url, null, null, 0L, length, "pending",
                        null, null, null, null, null, null, null, 0, null, null, false, null, null, null, null,
                        null, false, null, null, null, null, null, -1586, 1, null)));
               } catch (Throwable ignored) {
               }
            }

            CommunityEntity communityEntity = VideoPublishViewModel.this.getCommunity();
            String communityId;
            if (communityEntity == null || (communityId = communityEntity.getId()) == null) {
               communityId = "";
            }
            // bbsType "official_bbs" selects the first forum label; any other value, including "",
            // selects the second.
            String forumType = "official_bbs".equals(VideoPublishViewModel.this.getBbsType()) ? "综合论坛" : "游戏论坛";
            ActivityLabelEntity label = VideoPublishViewModel.this.getActivityLabel();
            String labelName;
            if (label == null || (labelName = label.getLabelName()) == null) {
               labelName = "";
            }
            UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
            Auth auth;
            String authText;
            if (userInfo == null || (auth = userInfo.getAuth()) == null || (authText = auth.getText()) == null) {
               authText = "";
            }
            CommunityEntity gameCommunity = VideoPublishViewModel.this.getCommunity();
            CommunityEntity.CommunityGameEntity communityGame;
            String categoryLabel;
            if (gameCommunity == null || (communityGame = gameCommunity.getGame()) == null || (categoryLabel = communityGame.getCategoryLabel()) == null) {
               categoryLabel = "";
            }
            // The failure path below reports the same fields with the other result label.
            SensorsBridge.trackArticlePostResult("成功", communityId, forumType, labelName, categoryLabel, "视频帖", authText);
         }

         @Override
         public void onFailure(HttpException exception) {
            super.onFailure(exception);
            VideoPublishViewModel.this.getLoadingState().postValue(new MessageDialogFragment.MessageConfig("", false));
            // On this path observers receive the HttpException itself, while the success path may
            // post nothing.
            VideoPublishViewModel.this.getVideoResult().postValue(Resource.error(exception));
            CommunityEntity communityEntity = VideoPublishViewModel.this.getCommunity();
            String communityId;
            if (communityEntity == null || (communityId = communityEntity.getId()) == null) {
               communityId = "";
            }
            String forumType = "official_bbs".equals(VideoPublishViewModel.this.getBbsType()) ? "综合论坛" : "游戏论坛";
            ActivityLabelEntity label = VideoPublishViewModel.this.getActivityLabel();
            String labelName;
            if (label == null || (labelName = label.getLabelName()) == null) {
               labelName = "";
            }
            UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
            Auth auth;
            String authText;
            if (userInfo == null || (auth = userInfo.getAuth()) == null || (authText = auth.getText()) == null) {
               authText = "";
            }
            CommunityEntity gameCommunity = VideoPublishViewModel.this.getCommunity();
            CommunityEntity.CommunityGameEntity communityGame;
            String categoryLabel;
            if (gameCommunity == null || (communityGame = gameCommunity.getGame()) == null || (categoryLabel = communityGame.getCategoryLabel()) == null) {
               categoryLabel = "";
            }
            SensorsBridge.trackArticlePostResult("失败", communityId, forumType, labelName, categoryLabel, "视频帖", authText);
         }
      });
   }

   /**
    * Shows the loading message, then hands poster preparation to a background task. videoPoster
    * starts as "" and is shared by the task, which writes the final path, and the upload callback,
    * which reads it. If the task fails it never counts down, so nothing is uploaded or published.
    */
   public final void uploadPosterAndPublish(boolean isLocalUpload, ForumVideoEntity videoEntity, String updatedPosterPath, String localPath) {
      this.loadingState.postValue(new MessageDialogFragment.MessageConfig("上传视频封面中...", true));
      Ref.ObjectRef<String> videoPoster = new Ref.ObjectRef<>();
      videoPoster.element = "";
      // The poster upload starts once the poster file is ready and the latch is counted down
      CountDownLatch latch = ObservableUtil.latch(1, o -> uploadPosterImage(videoPoster, videoEntity, this, isLocalUpload, localPath, o), new Object());
      // The task is handed to ThreadUtils.postTask; once it counts down the latch,
      // uploadPosterImage runs with the path it stored.
      ThreadUtils.postTask(new VideoPosterTask(videoPoster, updatedPosterPath, localPath, this, latch));
   }

   public final void setCommunity(CommunityEntity community) {
      this.community = community;
   }

   public final void setGame(GameEntity game) {
      this.game = game;
   }

   public final void setModerator(boolean moderator) {
      this.moderator = moderator;
   }

   public final void setActivityLabel(ActivityLabelEntity activityLabel) {
      this.activityLabel = activityLabel;
   }

   public final void setSection(ForumDetailEntity.Section section) {
      this.section = section;
   }

   public final void setBbsType(String bbsType) {
      this.bbsType = bbsType;
   }

   public final void setDraft(PrivoRioEntity draft) {
      this.draft = draft;
   }

   public final void setVideo(ForumVideoEntity video) {
      this.video = video;
   }

   public final CommunityEntity getCommunity() {
      return this.community;
   }

   public final MediatorLiveData<Resource<String>> getPublishResult() {
      return this.publishResult;
   }

   /**
    * Only a non-null list is posted to sectionsLiveData; otherwise the previous value stays.
    */
   public final void loadSections(String bbsId) {
      this.newApi.getBbsSections(bbsId).compose(app.tracking.ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<List<ForumDetailEntity.Section>>() {
         @Override
         public void onResponse(List<ForumDetailEntity.Section> response) {
            if (response != null) {
               VideoPublishViewModel.this.getSectionsLiveData().postValue(response);
            }

         }
      });
   }

   public final ActivityLabelEntity getActivityLabel() {
      return this.activityLabel;
   }

   public final GameEntity getGame() {
      return this.game;
   }

   public final ForumDetailEntity.Section getSection() {
      return this.section;
   }

   public final String getBbsType() {
      return this.bbsType;
   }

   public final PrivoRioEntity getDraft() {
      return this.draft;
   }

   @SuppressLint("CheckResult")
   public final void checkModerator(String bbsId) {
      // On success the is_moderators boolean from the response replaces moderator.
      this.api.getModeratorsInfo(bbsId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<JsonObject>() {
         @Override
         public void onSuccess(JsonObject data) {
            VideoPublishViewModel.this.setModerator(data.get("is_moderators").getAsBoolean());
         }
      });
   }

   public final MediatorLiveData<Resource<ForumVideoEntity>> getVideoResult() {
      return this.videoResult;
   }

   public final MediatorLiveData<MessageDialogFragment.MessageConfig> getLoadingState() {
      return this.loadingState;
   }

   public final MutableLiveData<List<ForumDetailEntity.Section>> getSectionsLiveData() {
      return this.sectionsLiveData;
   }

   // Rethrows a checked exception without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
      // The cast is erased, so the original exception is thrown unchanged. Callers infer T as an
      // unchecked type and write throw throwUnchecked(e) so the compiler sees the path end, though
      // the method never returns.
      throw (T) thrown;
   }
}
