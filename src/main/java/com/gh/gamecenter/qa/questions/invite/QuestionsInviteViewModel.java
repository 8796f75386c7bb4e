/*
 * Backs a paged list of users who can be invited to answer one question, and sends those
 * invitations. The constructor picks the mode: an empty search keyword makes it a plain invite
 * list, otherwise a keyword search. getBiPageData uses that mode to choose the endpoint for each
 * page. Each loaded page is passed straight through into listLiveData. invite posts a JSON body
 * holding the user id. On success it publishes that id on invitedUser. A 403 "ALREADY ANSWERED"
 * reply instead publishes the existing answer id on answerId, and every other failure goes to
 * ErrorHelper.
 */
package com.gh.gamecenter.qa.questions.invite;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.qa.entity.InviteEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.ErrorHelper;

import java.util.List;

import retrofit2.HttpException;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Source and display item types are the same because setupSources forwards each page without
 * mapping it.
 */
public final class QuestionsInviteViewModel extends ListViewModel<InviteEntity, InviteEntity> {
    @Nullable
    public String questionId;

    @Nullable
    public String searchKeyword;

    /**
     * Receives the id of each user whose invitation the server accepted. postValue lets observers
     * pick it up on the main thread.
     */
    @NotNull
    public MutableLiveData<String> invitedUser = new MutableLiveData<>();

    /**
     * Receives the answer id carried in a 403 "ALREADY ANSWERED" reply, so observers can react to
     * it instead of getting an error message.
     */
    @NotNull
    public MutableLiveData<String> answerId = new MutableLiveData<>();

    /**
     * Fixed at construction from searchKeyword and read by getBiPageData on every page.
     * setSearchKeyword does not change it, so switching modes needs both setters.
     */
    public boolean normal;

    /**
     * A factory is needed because the view model takes constructor arguments. create casts to T
     * whatever class is asked for, so request only QuestionsInviteViewModel through it.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;

        @Nullable
        public final String questionId;

        @Nullable
        public final String searchKeyword;

        public Factory(@NotNull Application mApplication, @Nullable String questionId, @Nullable String searchKeyword) {
            Intrinsics.checkNotNullParameter(mApplication, "mApplication");
            this.application = mApplication;
            this.questionId = questionId;
            this.searchKeyword = searchKeyword;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new QuestionsInviteViewModel(this.application, this.questionId, this.searchKeyword);
        }
    }

    public QuestionsInviteViewModel(@NotNull Application application, @Nullable String questionId, @Nullable String searchKeyword) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.questionId = questionId;
        this.searchKeyword = searchKeyword;
        this.setPreloadThreshold(1);
        // TextUtils.isEmpty is true for both null and "", so either one selects the plain list.
        this.normal = TextUtils.isEmpty(searchKeyword);
    }

    @Override
    public void setupSources() {
        // postValue lets the source emit from any thread. The list reaches observers unchanged.
        this.listLiveData.addSource(this.sourceListLiveData, list -> {
            listLiveData.postValue(list);
        });
    }

    public final boolean isNormal() {
        return normal;
    }

    @NotNull
    public final MutableLiveData<String> getInvitedUser() {
        return invitedUser;
    }

    @NotNull
    public final MutableLiveData<String> getAnswerId() {
        return answerId;
    }

    @Nullable
    public final String getQuestionId() {
        return questionId;
    }

    @Nullable
    public final String getSearchKeyword() {
        return searchKeyword;
    }

    /**
     * The body is {"user_id": userId}. A null userId makes JSONObject.put drop the key, so the
     * body is {}.
     */
    public final void invite(@Nullable String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
        RequestBody requestBody = RequestBody.Companion.create(body, MediaType.Companion.get("application/json"));
        // The request runs on the io scheduler, and both callbacks run on the main thread.
        RetrofitManager.getInstance().getApi().postQuestionInvite(requestBody, this.questionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException e) {
                super.onFailure(e);
                // Stays null when there is no exception, no response or no error body.
                // errorBody.string() can also throw, which lands in the catch below.
                String string = null;
                try {
                    if (e != null) {
                        retrofit2.Response<?> response = e.response();
                        if (response == null) {
                            string = null;
                        } else {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody == null) {
                                string = null;
                            } else {
                                string = errorBody.string();
                            }
                        }
                    } else {
                        string = null;
                    }
                    // A null body, or one that is not a JSON object, throws here. The catch then
                    // hands the same raw string to ErrorHelper.
                    JSONObject responseError = new JSONObject(string);
                    boolean isForbidden = true;
                    // The already-answered case needs both a 403 status and the matching detail
                    // text.
                    if (e == null || e.code() != 403) {
                        isForbidden = false;
                    }
                    // Example: a 403 with {"detail":"ALREADY ANSWERED","data":{"answer_id":"a1"}}
                    // posts "a1" to answerId and skips ErrorHelper. A missing "detail" or "data"
                    // key throws and goes to the generic handling instead.
                    if (isForbidden && Intrinsics.areEqual("ALREADY ANSWERED", responseError.getString("detail"))) {
                        JSONObject dataObject = responseError.getJSONObject("data");
                        QuestionsInviteViewModel.this.getAnswerId().postValue(dataObject.getString("answer_id"));
                        return;
                    }
                    Application app = QuestionsInviteViewModel.this.getApplication();
                    Intrinsics.checkNotNullExpressionValue(app, "getApplication(...)");
                    ErrorHelper.handleErrorJson(app, string, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ErrorHelper.handleErrorJson(QuestionsInviteViewModel.this.getApplication(), string, false);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                super.onResponse(responseBody);
                // userId is the argument captured from invite, so observers learn which row
                // succeeded.
                QuestionsInviteViewModel.this.getInvitedUser().postValue(userId);
            }
        });
    }

    @Override
    @NotNull
    public Observable<List<InviteEntity>> getBiPageData(int page) {
        Observable<List<InviteEntity>> observable;
        if (this.normal) {
            observable = RetrofitManager.getInstance().getApi().getInviteUsers(this.questionId, HaloApp.getInstance().getChannel(), page);
            Intrinsics.checkNotNull(observable);
        } else {
            observable = RetrofitManager.getInstance().getApi().searchInviteUsers(this.questionId, this.searchKeyword, HaloApp.getInstance().getChannel(), page);
            Intrinsics.checkNotNull(observable);
        }
        return observable;
    }

    public final void setNormal(boolean normal) {
        this.normal = normal;
    }

    public final void setInvitedUser(@NotNull MutableLiveData<String> invitedUser) {
        Intrinsics.checkNotNullParameter(invitedUser, "<set-?>");
        this.invitedUser = invitedUser;
    }

    public final void setAnswerId(@NotNull MutableLiveData<String> answerId) {
        Intrinsics.checkNotNullParameter(answerId, "<set-?>");
        this.answerId = answerId;
    }

    public final void setQuestionId(@Nullable String questionId) {
        this.questionId = questionId;
    }

    public final void setSearchKeyword(@Nullable String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
