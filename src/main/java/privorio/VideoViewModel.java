/*
 * Loads the current user's uploaded videos 21 per page and mirrors the loaded list into idList.
 * deleteVideo calls the delete endpoint by video id. On success it shows a toast, removes the
 * first matching video from the loaded list and posts that list again. On failure it passes the
 * server's error text to the shared error handler.
 */
package privorio;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.VideoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import account.UserSession;

import apiservice.ApiService2;

import app.analytics.ErrorHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;

import app.paging.BasePagedViewModel;

import retrofit2.HttpException;

import toast.ToastUtils;

public final class VideoViewModel extends BasePagedViewModel<VideoEntity, VideoEntity> {
   public final ApiService2 api = RetrofitManager.getInstance().getApi();

   public VideoViewModel(Application application) {
      super(application);
   }

   @Override
   public void initPaging() {
      MediatorLiveData<List<VideoEntity>> mergedData = this.idList;
      MutableLiveData<List<VideoEntity>> listData = this.listData;
      // the shown list follows the loaded list
      mergedData.addSource(listData, list -> this.idList.postValue(list));
   }

   public final void deleteVideo(String videoId) {
      // The request runs on the IO scheduler and its callbacks run on the Android main thread.
      this.api.deleteVideo(videoId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
         @Override
         public void onFailure(HttpException exception) {
            try {
               retrofit2.Response<?> response;
               ResponseBody errorBody;
               String errorMessage;
               // Any missing piece along the exception, response, body or body text chain makes
               // the error text an empty string rather than null.
               if (exception == null || (response = exception.response()) == null || (errorBody = response.errorBody()) == null
                       || (errorMessage = errorBody.string()) == null) {
                  errorMessage = "";
               }

               Application application = VideoViewModel.this.getApplication();
               ErrorHelper.handleErrorJson(application, errorMessage);
            } catch (Throwable throwable) {
               // errorBody.string() can throw a checked IOException, which rethrow passes on
               // unchanged.
               throw rethrow(throwable);
            }
         }

         @Override
         public void onResponse(ResponseBody responseBody) {
            // The toast appears on every successful response, even when no loaded video matches
            // the id.
            ToastUtils.showToast(VideoViewModel.this.getApplication(), "操作成功");
            List<VideoEntity> list = VideoViewModel.this.listData.getValue();
            if (list == null) {
               return;
            }

            for (VideoEntity entity : list) {
               if (Intrinsics.areEqual(entity.getId(), videoId)) {
                  // The break directly after remove stops the for-each loop before its iterator
                  // advances over the changed list.
                  list.remove(entity);
                  VideoViewModel.this.listData.postValue(list);
                  break;
               }
            }

         }

         // passes checked exceptions on unchanged
         private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      });
   }

   @Override
   public Observable<List<VideoEntity>> fetchObservable(int page) {
      // Requests page number page with 21 videos per page for the session's user.
      return this.api.getUserVideosUploaded(UserSession.getInstance().getUserId(), page, 21);
   }
}
