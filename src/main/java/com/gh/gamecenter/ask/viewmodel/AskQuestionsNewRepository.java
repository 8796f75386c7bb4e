/*
 * Holds the ask tag-group list shared by the question screens as one process-wide instance, and
 * publishes it through a LiveData. Creating the instance or refreshing fetches the user's saved
 * groups first and then always fetches the default groups. The defaults get a leading "全部" entry;
 * when user groups arrived, the defaults take the user's order values and are sorted by them
 * before being published. Saving renumbers the given list and posts it without the "全部" entry.
 * Resetting republishes the defaults and, for a signed-in user, deletes the saved groups on the
 * server. Network callbacks are delivered on the main thread, where LiveData.setValue has to run.
 */
package com.gh.gamecenter.ask.viewmodel;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.text.TextUtils;

import com.gh.common.util.AskErrorResponseUtils;
import com.gh.common.util.GsonUtils;
import com.gh.gamecenter.ask.entity.AskTagGroupsEntity;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import account.UserSession;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 文件备注 提问新版通用共享数据仓库，该仓库的数据在整个Activity中公用
 */

public class AskQuestionsNewRepository {

    /**
     * Created lazily by getInstance and kept for the life of the process, so the Context of the
     * first caller is the one every later request uses.
     */
    private static AskQuestionsNewRepository instance;

    /**
     * Last published list. It becomes null after a failed default fetch or when setTagGroups is
     * given null, and getTagGroups then skips re-emitting it.
     */
    private List<AskTagGroupsEntity> tagGroups = new ArrayList<>();
    private MutableLiveData<List<AskTagGroupsEntity>> tagGroupsLiveData = new MutableLiveData<>();

    private Context context;

    /**
     * Starts the user-then-default fetch chain at once, so the list arrives some time after
     * construction and reaches observers through the LiveData.
     */
    public AskQuestionsNewRepository(Context context) {
        this.context = context;
        fetchUserTagGroups();
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists, and the
     * inner check stops two threads that both saw null from building two instances.
     */
    public static AskQuestionsNewRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (AskQuestionsNewRepository.class) {
                if (instance == null) {
                    instance = new AskQuestionsNewRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * First step of the load chain. Whether this request succeeds or fails, the default groups are
     * fetched next, passed either the user's list or null.
     */
    private void fetchUserTagGroups() {
        RetrofitManager.getInstance(context).getApi()
                .getUserAskTagGroups(UserSession.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.gh.gamecenter.retrofit.Response<List<AskTagGroupsEntity>>() {
                    @Override
                    public void onResponse(List<AskTagGroupsEntity> response) {
                        super.onResponse(response);
                        fetchDefaultTagGroups(response);
                    }

                    @Override
                    public void onApiFailure(ApiResponse errorResponse) {
                        super.onApiFailure(errorResponse);
                        fetchDefaultTagGroups(null);
                    }
                });

    }

    /**
     * The parameter shadows the field: it carries the user's groups, which are used here only for
     * ordering, while the field changes only through setTagGroups.
     */
    private void fetchDefaultTagGroups(List<AskTagGroupsEntity> tagGroups) {
        RetrofitManager.getInstance(context).getApi()
                .getDefaultAskTagGroups(UserSession.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.gh.gamecenter.retrofit.Response<List<AskTagGroupsEntity>>() {
                    @Override
                    public void onResponse(List<AskTagGroupsEntity> response) {
                        super.onResponse(response);

                        // The prepended entry has order 0 and only an icon string and a name; the
                        // icon string is set as it stands.
                        AskTagGroupsEntity entity = new AskTagGroupsEntity();
                        entity.setIcon("res:///2130837595");
                        entity.setOrder(0);
                        entity.setName("全部");
                        response.add(0, entity);

                        // Without user groups, the server order is kept as delivered, with 全部 in
                        // first place.
                        if (tagGroups != null) {

                            // The nested scan copies each user group's order onto the default
                            // group with the same id. Defaults the user has no entry for keep
                            // their server order, and user ids missing from the defaults are
                            // ignored.
                            for (AskTagGroupsEntity group : tagGroups) {
                                for (AskTagGroupsEntity r : response) {
                                    if (group.getId().equals(r.getId())) {
                                        r.setOrder(group.getOrder());
                                    }
                                }
                            }

                            // Example: [全部(0), A(3), B(1)] with user groups B(0), A(2) becomes
                            // [全部(0), A(2), B(0)] and sorts to [全部, B, A]. 全部 stays ahead of B on
                            // the tie because Collections.sort is stable.
                            Collections.sort(response, (group1, t1) -> group1.getOrder() - t1.getOrder());
                        }

                        setTagGroups(response);

                    }

                    @Override
                    public void onApiFailure(ApiResponse errorResponse) {
                        super.onApiFailure(errorResponse);
                        // A failed default fetch publishes null to observers and also clears the
                        // cached list, so getTagGroups stops re-emitting an older one.
                        setTagGroups(null);
                    }
                });
    }

    /**
     * The copy is a new list that holds the same entity objects, so renumbering also changes the
     * order values on the caller's items. Example: [全部, B, A] gets orders 0, 1, 2 and posts B(1)
     * and A(2). A null or empty list sends nothing.
     */
    private void postTagGroups(List<AskTagGroupsEntity> mAdapterData) {
        if (mAdapterData == null || mAdapterData.size() == 0) return;

        List<AskTagGroupsEntity> updateTag = new ArrayList<>(mAdapterData);

        for (int i = 0; i < updateTag.size(); i++) {
            updateTag.get(i).setOrder(i);
        }

        if ("全部".equals(updateTag.get(0).getName())) {
            updateTag.remove(0);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(updateTag));
        RetrofitManager.getInstance(context).getApi()
                .postUserAskTagGroups(body, UserSession.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody response) {
                        super.onResponse(response);
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        super.onFailure(error);
                        // Only HTTP failures show a message; a successful save needs no further
                        // handling.
                        AskErrorResponseUtils.showErrorMessage(context, error);
                    }
                });
    }

    /**
     * Clears the user's saved groups on the server; the response body is not used.
     */
    private void deleteUserTagGroups() {
        RetrofitManager.getInstance(context).getApi()
                .deleteUserAskTagGroups(UserSession.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody response) {
                        super.onResponse(response);
                    }
                });
    }

    /**
     * Replaces the cached list and pushes it to every observer of the shared LiveData.
     */
    public void setTagGroups(List<AskTagGroupsEntity> tagGroups) {
        this.tagGroups = tagGroups;
        tagGroupsLiveData.setValue(tagGroups);
    }

    /**
     * Returns the same LiveData object on every call, so all view models built on this repository
     * share it.
     */
    public MutableLiveData<List<AskTagGroupsEntity>> getTagGroups() {
        //保证activity一旦调用getTagGroups 就会收到正确的初始数据
        if (tagGroups != null) {
            tagGroupsLiveData.setValue(tagGroups);
        }
        return tagGroupsLiveData;
    }

    /**
     * Reruns the whole user-then-default chain, which ends in a new publish.
     */
    public void refreshTagGroups() {
        fetchUserTagGroups();
    }

    /**
     * The default fetch is given null, so the server order is republished with no user ordering.
     * The server copy is deleted only when a user id is present.
     */
    public void resetTagGroups() {
        fetchDefaultTagGroups(null);
        if (!TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
            deleteUserTagGroups();
        }
    }

    /**
     * Nothing is posted when the user id is empty, so the ordering of a signed-out user is never
     * sent.
     */
    public void saveTagGroups(List<AskTagGroupsEntity> mAdapterData) {
        if (!TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
            postTagGroups(mAdapterData);
        }
    }
}
