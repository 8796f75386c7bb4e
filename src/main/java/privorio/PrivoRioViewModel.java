/*
 * Loads the current user's video drafts 21 per page and mirrors each loaded list into idList for
 * display. deleteDraft calls the delete endpoint and, on success, removes the matching draft from
 * the loaded list and posts that list again, which flows through to idList. Failures pass the
 * server's error body to the shared error handler.
 */
package privorio;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import account.UserSession;

import apiservice.ApiService2;

import app.analytics.ErrorHelper;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import app.paging.BasePagedViewModel;

import retrofit2.HttpException;

public final class PrivoRioViewModel extends BasePagedViewModel<PrivoRioEntity, PrivoRioEntity> {
   public final ApiService2 api = RetrofitManager.getInstance().getApi();

   public PrivoRioViewModel(Application application) {
      super(application);
   }

   @Override
   public void initPaging() {
      MediatorLiveData<List<PrivoRioEntity>> mergedData = this.idList;
      MutableLiveData<List<PrivoRioEntity>> listData = this.listData;
      // the shown list follows the loaded list
      mergedData.addSource(listData, list -> this.idList.postValue(list));
   }

   public final void deleteDraft(String id) {
      // The request runs on the IO scheduler and its callbacks run on the Android main thread; the
      // user id comes from the current session.
      this.api.deletePrivoRio(UserSession.getInstance().getUserId(), id).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
         @Override
         public void onFailure(HttpException exception) {
            try {
               Application application = PrivoRioViewModel.this.getApplication();
               retrofit2.Response<?> response;
               ResponseBody errorBody;
               String errorMessage;
               // The error text is the raw error body when the exception, its response and the
               // body are all present, and null otherwise.
               if (exception != null && (response = exception.response()) != null && (errorBody = response.errorBody()) != null) {
                  errorMessage = errorBody.string();
               } else {
                  errorMessage = null;
               }
               ErrorHelper.handleErrorJson(application, errorMessage);
            } catch (Throwable throwable) {
               // errorBody.string() can throw a checked IOException; rethrow lets it leave
               // onFailure without being wrapped.
               throw rethrow(throwable);
            }
         }

         @Override
         public void onResponse(ResponseBody responseBody) {
            // The local list changes only after the server confirms the deletion; if nothing has
            // been loaded yet, nothing is posted.
            List<PrivoRioEntity> list = PrivoRioViewModel.this.listData.getValue();
            if (list != null) {
               Iterator<PrivoRioEntity> iterator = list.iterator();

               PrivoRioEntity entity;
               while (true) {
                  if (!iterator.hasNext()) {
                     // When no draft has this id, the method returns without posting.
                     return;
                  }

                  entity = iterator.next();
                  if (Intrinsics.areEqual(entity.getIdValue(), id)) {
                     break;
                  }
               }

               // Only the first draft with this id is removed. The same list instance is posted
               // again so idList observers refresh.
               list.remove(entity);
               PrivoRioViewModel.this.listData.postValue(list);
            }

         }

         // passes checked exceptions on unchanged
         private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      });
   }

   @Override
   public Observable<List<PrivoRioEntity>> fetchObservable(int page) {
      // Requests page number page with 21 drafts per page.
      return this.api.getVideoDrafts(UserSession.getInstance().getUserId(), page, 21);
   }
}
