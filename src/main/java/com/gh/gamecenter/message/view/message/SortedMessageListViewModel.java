/*
 * Keeps the sorted message list for the screen and handles row actions against the message API.
 * initPaging links listData to idList and loadState, so posting a list to listData is the only
 * step needed to update both the rows and the empty or loaded state. Single-row edits (markRead,
 * setDoNotDisturb, deleteMessage) copy the current list, change one index and post the copy.
 * markAllRead and setTop reload the whole list through loadData instead. Unread counters come from
 * a provider looked up through TheRouter.
 */
package com.gh.gamecenter.message.view.message;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.paging.BasePagedViewModel;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.MessageUnreadCount;
import com.gh.gamecenter.message.entity.SortedMessageEntity;
import com.gh.gamecenter.message.retrofit.ApiService;
import com.gh.gamecenter.message.retrofit.RetrofitManager;

import kotlin.collections.MapsKt;

import com.gh.gamecenter.feature.provider.IMessageUnreadRepositoryProvider;

import app.paging.LoadState;
import app.paging.LoadType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.therouter.TheRouter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import toast.ToastUtils;

/**
 * Holds the sorted message list in listData and mirrors each change into idList. Row
 * actions post patched copies, so observers always receive a new list object.
 */
public final class SortedMessageListViewModel extends BasePagedViewModel<SortedMessageEntity, SortedMessageEntity> {
   public final ApiService apiService;
   public final IMessageUnreadRepositoryProvider unreadCountProvider;

   public SortedMessageListViewModel(Application application) {
      super(application);
      this.apiService = RetrofitManager.Companion.getInstance().getNewApi();
      // The lookup can return null, so getUnreadCount, getUnreadFlag and refreshUnread each check
      // for null before using it.
      this.unreadCountProvider = TheRouter.get(IMessageUnreadRepositoryProvider.class);
   }

   @Override
   public void initPaging() {
      MediatorLiveData<List<SortedMessageEntity>> result = this.idList;
      MutableLiveData<List<SortedMessageEntity>> source = this.listData;
      // Every list posted to listData, local edits included, also resets the load state.
      // Deleting the last row therefore shows the empty state.
      final Function1<List<SortedMessageEntity>, Unit> onSourceChanged = data -> {
         this.idList.postValue(data);
         this.loadState.postValue(data.isEmpty() ? LoadState.INIT_EMPTY : LoadState.INIT_OVER);
         return Unit.INSTANCE;
      };
      // MediatorLiveData observes its sources only while idList has an active observer, so changes
      // to listData are forwarded only while the UI is observing.
      result.addSource(source, data -> onSourceChanged.invoke(data));
   }

   public final void loadMessages() {
      // Fetches the same endpoint as fetchObservable but outside the paging flow; a failure only
      // shows a toast and leaves the list unchanged.
      this.apiService.getSortedMessage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<List<SortedMessageEntity>>() {
         @Override
         public void onFailure(HttpException exception) {
            ToastUtils.showToast(SortedMessageListViewModel.this.getApplication(), "网络异常");
         }

         @Override
         public void onResponse(List<SortedMessageEntity> data) {
            // An empty or null response clears listData and sets the empty state.
            if (data == null || data.isEmpty()) {
               // An empty list is posted instead of null, because onSourceChanged calls isEmpty on
               // the value and would throw on null.
               SortedMessageListViewModel.this.listData.postValue(new ArrayList<>());
               SortedMessageListViewModel.this.loadState.postValue(LoadState.INIT_EMPTY);
            } else {
               SortedMessageListViewModel.this.listData.postValue(data);
            }
         }
      });
   }

   public final MutableLiveData<MessageUnreadCount> getUnreadCount() {
      IMessageUnreadRepositoryProvider provider = this.unreadCountProvider;
      // Returns null when no IMessageUnreadRepositoryProvider service is registered.
      return provider != null ? provider.getUnreadCountLiveData() : null;
   }

   public final MutableLiveData<Boolean> getUnreadFlag() {
      IMessageUnreadRepositoryProvider provider = this.unreadCountProvider;
      return provider != null ? provider.getHasUnreadLiveData() : null;
   }

   @Override
   public Observable<List<SortedMessageEntity>> fetchObservable(int page) {
      // page is ignored, so every page number fetches the full sorted list.
      return this.apiService.getSortedMessage();
   }

   public final void refreshUnread() {
      IMessageUnreadRepositoryProvider provider = this.unreadCountProvider;
      if (provider != null) {
         provider.refreshUnreadCount();
      }

   }

   public final void markAllRead() {
      // The id "all" marks every message in one request; on success the list is reloaded instead
      // of patched row by row.
      this.markReadRequest("all", () -> {
         this.loadData(LoadType.REFRESH);
         return Unit.INSTANCE;
      });
   }

   public final void markRead(int position, String id) {
      // The row is patched locally before the request is sent and does not wait for the server's
      // reply.
      List<SortedMessageEntity> value = this.listData.getValue();
      if (value != null) {
         ArrayList<SortedMessageEntity> list = new ArrayList<>(value);
         // position must be between 0 and size-1 of the current list, or get throws
         // IndexOutOfBoundsException.
         SortedMessageEntity message = list.get(position);
         // Copies the message with its unread count reset to 0
         list.set(position, message.copy(message.getId(), message.getType(), message.getName(), message.getIcon(), message.getGame(), message.getLatestContent(), 0, message.getSetting()));
         this.listData.postValue(list);
      }

      // No follow-up action is needed because the row was already updated above; markReadRequest
      // still refreshes the unread counters on success.
      this.markReadRequest(id, SortedMessageListViewModel$EmptyAction.INSTANCE);
   }

   @SuppressLint({"CheckResult"})
   public final void updateSetting(String id, RequestBody body, Function0<Unit> action) {
      // The body is prepared by setTop or setDoNotDisturb, and action runs only after the request
      // succeeds.
      this.apiService.patchSortedMessageSetting(id, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SortedMessageListViewModel$SettingUpdateCallback(action, this));
   }

   @SuppressLint({"CheckResult"})
   public final void deleteMessage(int position, String id) {
      // The row is removed only after the server confirms the delete. position is captured when
      // the call is made, not when the response arrives.
      this.apiService.deleteSortedMessage(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
         @Override
         public void onFailure(Exception exception) throws IOException {
            super.onFailure(exception);
            ToastUtils.showToast(SortedMessageListViewModel.this.getApplication(), "网络异常");
         }

         @Override
         public void onSuccess(ResponseBody data) {
            List<SortedMessageEntity> value = SortedMessageListViewModel.this.listData.getValue();
            if (value != null) {
               ArrayList<SortedMessageEntity> list = new ArrayList<>(value);
               // position is an int, so remove(int) removes by index. Example: with three rows,
               // deleting position 1 posts a two-row list; deleting the only row posts an empty
               // list, which sets INIT_EMPTY.
               list.remove(position);
               SortedMessageListViewModel.this.listData.postValue(list);
            }

         }
      });
   }

   @SuppressLint({"CheckResult"})
   public final void markReadRequest(String id, Function0<Unit> action) {
      this.apiService.postSortedMessageRead(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ResponseBody>() {
         @Override
         public void onFailure(Exception exception) throws IOException {
            super.onFailure(exception);
            ToastUtils.showToast(SortedMessageListViewModel.this.getApplication(), "网络异常");
         }

         @Override
         public void onSuccess(ResponseBody data) {
            // Unread counters are refreshed before the caller's action runs.
            SortedMessageListViewModel.this.refreshUnread();
            action.invoke();
         }
      });
   }

   public final void setTop(String id, boolean state) {
      // The body is built from a one-entry map whose key is "top"; on success the list is reloaded
      // instead of edited in place.
      this.updateSetting(id, ExtensionsKt.toJsonRequestBodyObject(MapsKt.mapOf(TuplesKt.to("top", state))), () -> {
         this.loadData(LoadType.REFRESH);
         return Unit.INSTANCE;
      });
   }

   public final void setDoNotDisturb(int position, String id, boolean state) {
      this.updateSetting(id, ExtensionsKt.toJsonRequestBodyObject(MapsKt.mapOf(TuplesKt.to("do_not_disturb", state))), () -> {
         List<SortedMessageEntity> value = this.listData.getValue();
         if (value != null) {
            ArrayList<SortedMessageEntity> list = new ArrayList<>(value);
            SortedMessageEntity message = list.get(position);
            // Copies the message with the new do-not-disturb setting
            SortedMessageEntity.Setting setting = list.get(position).getSetting().copy(list.get(position).getSetting().isTop(), state);
            list.set(position, message.copy(message.getId(), message.getType(), message.getName(), message.getIcon(), message.getGame(), message.getLatestContent(), message.getUnread(), setting));
            this.listData.postValue(list);
         }

         // Runs even when listData has no value, so the unread counters are refreshed after every
         // successful update.
         this.refreshUnread();
         return Unit.INSTANCE;
      });
   }
}
