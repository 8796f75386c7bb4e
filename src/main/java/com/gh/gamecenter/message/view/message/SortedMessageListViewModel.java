package com.gh.gamecenter.message.view.message;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.MessageUnreadCount;
import com.gh.gamecenter.message.entity.SortedMessageEntity;
import com.gh.gamecenter.message.retrofit.ApiService;
import com.gh.gamecenter.feature.retrofit.RetrofitManager;

import kotlin.collections.MapsKt;

import provider.UnreadCountProvider;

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
 * Holds the sorted message list in listLiveData2 and mirrors each change into listLiveData. Row
 * actions post patched copies, so observers always receive a new list object.
 */
public final class SortedMessageListViewModel extends ListViewModel<SortedMessageEntity, SortedMessageEntity> {
   public final ApiService apiService;
   public final UnreadCountProvider unreadCountProvider;

   public SortedMessageListViewModel(Application application) {
      super(application);
      this.apiService = RetrofitManager.Companion.getInstance().getNewApi();
      this.unreadCountProvider = TheRouter.get(UnreadCountProvider.class);
   }

   @Override
   public void setupSources() {
      MediatorLiveData<List<SortedMessageEntity>> result = this.listLiveData;
      MutableLiveData<List<SortedMessageEntity>> source = this.listLiveData2;
      // Every list posted to listLiveData2, local edits included, also resets the load state.
      // Deleting the last row therefore shows the empty state.
      final Function1<List<SortedMessageEntity>, Unit> onSourceChanged = data -> {
         this.listLiveData.postValue(data);
         this.loadStatus.postValue(data.isEmpty() ? LoadState.INIT_EMPTY : LoadState.INIT_OVER);
         return Unit.INSTANCE;
      };
      result.addSource(source, data -> onSourceChanged.invoke(data));
   }

   public final void loadMessages() {
      this.apiService.getSortedMessage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<List<SortedMessageEntity>>() {
         @Override
         public void onFailure(HttpException exception) {
            ToastUtils.showToast(SortedMessageListViewModel.this.getApplication(), "网络异常");
         }

         @Override
         public void onResponse(List<SortedMessageEntity> data) {
            // An empty or null response only sets the empty state; the previous list in
            // listLiveData2 is left as it is.
            if (data == null || data.isEmpty()) {
               SortedMessageListViewModel.this.loadStatus.postValue(LoadState.INIT_EMPTY);
            } else {
               SortedMessageListViewModel.this.listLiveData2.postValue(data);
            }
         }
      });
   }

   public final MutableLiveData<MessageUnreadCount> getUnreadCount() {
      UnreadCountProvider provider = this.unreadCountProvider;
      // Returns null when no UnreadCountProvider service is registered.
      return provider != null ? provider.getUnreadCount() : null;
   }

   public final MutableLiveData<Boolean> getUnreadFlag() {
      UnreadCountProvider provider = this.unreadCountProvider;
      return provider != null ? provider.getUnreadFlag() : null;
   }

   @Override
   public Observable<List<SortedMessageEntity>> getBiPageData(int page) {
      return this.apiService.getSortedMessage();
   }

   public final void refreshUnread() {
      UnreadCountProvider provider = this.unreadCountProvider;
      if (provider != null) {
         provider.refreshUnreadCount();
      }

   }

   public final void markAllRead() {
      // Marks every message read on the server, then reloads the whole list.
      this.markReadRequest("all", () -> {
         this.loadData(LoadType.REFRESH);
         return Unit.INSTANCE;
      });
   }

   public final void markRead(int position, String id) {
      // The row is cleared locally before the request is sent, so it shows as read even if the
      // request fails.
      List<SortedMessageEntity> value = this.listLiveData2.getValue();
      if (value != null) {
         ArrayList<SortedMessageEntity> list = new ArrayList<>(value);
         SortedMessageEntity message = list.get(position);
         // Copies the message with its unread count reset to 0
         list.set(position, message.copy(message.getId(), message.getType(), message.getName(), message.getIcon(), message.getGame(), message.getLatestContent(), 0, message.getSetting()));
         this.listLiveData2.postValue(list);
      }

      // The list is already patched, so on success only the unread totals are refreshed.
      this.markReadRequest(id, SortedMessageListViewModel$EmptyAction.INSTANCE);
   }

   @SuppressLint({"CheckResult"})
   public final void updateSetting(String id, RequestBody body, Function0<Unit> action) {
      // The given action runs only after the server accepts the change.
      this.apiService.patchSortedMessageSetting(id, body).c1(Schedulers.io()).H0(AndroidSchedulers.mainThread()).Y0(new SortedMessageListViewModel$SettingUpdateCallback(action, this));
   }

   @SuppressLint({"CheckResult"})
   public final void deleteMessage(int position, String id) {
      this.apiService.deleteSortedMessage(id).c1(Schedulers.io()).H0(AndroidSchedulers.mainThread()).Y0(new BiResponse<ResponseBody>() {
         @Override
         public void onFailure(Exception exception) throws IOException {
            super.onFailure(exception);
            ToastUtils.showToast(SortedMessageListViewModel.this.getApplication(), "网络异常");
         }

         @Override
         public void onSuccess(ResponseBody data) {
            // The row is removed only after the server confirms. The position is the index given
            // when the sheet was opened.
            List<SortedMessageEntity> value = SortedMessageListViewModel.this.listLiveData2.getValue();
            if (value != null) {
               ArrayList<SortedMessageEntity> list = new ArrayList<>(value);
               list.remove(position);
               SortedMessageListViewModel.this.listLiveData2.postValue(list);
            }

         }
      });
   }

   @SuppressLint({"CheckResult"})
   public final void markReadRequest(String id, Function0<Unit> action) {
      this.apiService.postSortedMessageRead(id).c1(Schedulers.io()).H0(AndroidSchedulers.mainThread()).Y0(new BiResponse<ResponseBody>() {
         @Override
         public void onFailure(Exception exception) throws IOException {
            super.onFailure(exception);
            ToastUtils.showToast(SortedMessageListViewModel.this.getApplication(), "网络异常");
         }

         @Override
         public void onSuccess(ResponseBody data) {
            // The unread totals are refreshed before the caller's action runs.
            SortedMessageListViewModel.this.refreshUnread();
            action.invoke();
         }
      });
   }

   public final void setTop(String id, boolean state) {
      // Pinning reloads the whole list instead of patching one row.
      this.updateSetting(id, ExtensionsKt.toJsonRequestBodyObject(MapsKt.mapOf(TuplesKt.to("top", state))), () -> {
         this.loadData(LoadType.REFRESH);
         return Unit.INSTANCE;
      });
   }

   public final void setDoNotDisturb(int position, String id, boolean state) {
      this.updateSetting(id, ExtensionsKt.toJsonRequestBodyObject(MapsKt.mapOf(TuplesKt.to("do_not_disturb", state))), () -> {
         // Only this row's copy changes; the unread totals are refreshed afterwards.
         List<SortedMessageEntity> value = this.listLiveData2.getValue();
         if (value != null) {
            ArrayList<SortedMessageEntity> list = new ArrayList<>(value);
            SortedMessageEntity message = list.get(position);
            // Copies the message with the new do-not-disturb setting
            SortedMessageEntity.Setting setting = list.get(position).getSetting().copy(list.get(position).getSetting().isTop(), state);
            list.set(position, message.copy(message.getId(), message.getType(), message.getName(), message.getIcon(), message.getGame(), message.getLatestContent(), message.getUnread(), setting));
            this.listLiveData2.postValue(list);
         }

         this.refreshUnread();
         return Unit.INSTANCE;
      });
   }
}
