/*
 * Supplies forum pages to the paged list, choosing an endpoint from forumType, and sends follow
 * and unfollow requests. Requests run on the IO scheduler and report on the main thread through
 * callbacks that fire only on success. fetchObservable reads forumType at each call, so changing
 * the type affects only later loads.
 */
package app.forum;

import android.annotation.SuppressLint;
import android.app.Application;

import com.gh.gamecenter.entity.ForumEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import account.UserSession;

import apiservice.ApiService2;

import app.paging.BasePagedViewModel;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForumListViewModel extends BasePagedViewModel<ForumEntity, ForumEntity> {
  /**
   * One shared client for every request this class makes.
   */
  public final ApiService2 api = RetrofitManager.getInstance().getApi();
  
  @NotNull
  public String forumType = "follow";
  
  public ForumListViewModel(@NotNull Application application) {
    super(application);
  }
  
  @Override
  public void initPaging() {
    // forward every loaded page into the merged result
    this.idList.addSource(this.listData, list -> this.idList.postValue(list));
  }
  
  @SuppressLint({"CheckResult"})
  public final void followForum(@NotNull String bbsId, @NotNull Function0<Unit> onSuccess) {
    // Network work runs on the IO scheduler and the result is delivered on the main thread;
    // onSuccess runs only when BiResponse reports success.
    this.api.followBbs(bbsId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BbsSuccessResponse(onSuccess));
  }
  
  @Override
  @NotNull
  public Observable<List<ForumEntity>> fetchObservable(int page) {
    // Any other value, including "", falls through to the hot list; for example forumType "" with
    // page 2 fetches hot page 2.
    String forumType = this.forumType;
    int typeHash = forumType.hashCode();
    if (typeHash != -1268958287) {
      if (typeHash != -765289749) {
        if (typeHash == 103501 && forumType.equals("hot")) {
          return this.api.getHotBbses(page);
        } 
      } else if (forumType.equals("official")) {
        return this.api.getOfficialBbses(page);
      } 
    } else if (forumType.equals("follow")) {
      // The followed list ignores page and uses the current user's id, so every page request makes
      // the same call.
      return this.api.getFollowedBbses(UserSession.getInstance().getUserId());
    } 
    return this.api.getHotBbses(page);
  }
  
  @NotNull
  public final String getForumType() {
    return this.forumType;
  }
  
  public final void setForumType(@NotNull String forumType) {
    // Does not reload anything; only later fetches see the new type.
    this.forumType = forumType;
  }
  
  @SuppressLint({"CheckResult"})
  public final void unfollowForum(@NotNull String bbsId, @NotNull Function0<Unit> onSuccess) {
    // Same scheduling as followForum: IO thread for the request, main thread for the success
    // callback.
    this.api.unfollowBbs(bbsId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BbsSuccessCallbackResponse(onSuccess));
  }
}
