/*
 * Paged data source and invite action for the invite list of one question. The constructor sets
 * searchMode to true when answerId is empty. fetchObservable reads that flag on each page to
 * choose between getQuestionExperts and searchExperts. initPaging forwards every list from
 * listData unchanged into idList. inviteUser posts the user id to the question's invite endpoint.
 * On success it posts that id to userIdLiveData. A 403 with detail "ALREADY ANSWERED" posts the
 * existing answer id to answerIdLiveData, and every other failure goes to ErrorHelper.
 * ViewModelFactory builds the model from an application, a question id and an answer id.
 */
package app.qa;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.qa.entity.InviteEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import java.util.List;

import io.reactivex.Observable;

import app.analytics.ErrorHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.paging.BasePagedViewModel;

import org.jetbrains.annotations.Nullable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

public final class InviteViewModel extends BasePagedViewModel<InviteEntity, InviteEntity> {
    public boolean searchMode;
    @NonNull
    public MutableLiveData<String> userIdLiveData;
    @NonNull
    public MutableLiveData<String> answerIdLiveData;
    @Nullable
    public String questionId;
    @Nullable
    public String answerId;

    public InviteViewModel(@NonNull Application application, @Nullable String questionId, @Nullable String answerId) {
        super(application);
        this.questionId = questionId;
        this.answerId = answerId;
        userIdLiveData = new MutableLiveData<>();
        answerIdLiveData = new MutableLiveData<>();
        setThreshold(1);
        // For example, a null or "" answerId gives searchMode true, and any non-empty answerId
        // gives false.
        searchMode = TextUtils.isEmpty(this.answerId);
    }

    @Override
    public void initPaging() {
        // idList gets each list that listData emits, posted as is.
        MediatorLiveData<List<InviteEntity>> mediatorLiveData = this.idList;
        MutableLiveData<List<InviteEntity>> listData = this.listData;

        // listData is the only source added to the result here.
        mediatorLiveData.addSource(listData, list -> this.idList.postValue(list));
    }

    public final boolean isSearch() {
        return searchMode;
    }

    @NonNull
    public final MutableLiveData<String> getUserIdLiveData() {
        return userIdLiveData;
    }

    @NonNull
    public final MutableLiveData<String> getAnswerIdLiveData() {
        return answerIdLiveData;
    }

    @Nullable
    public final String getQuestionId() {
        return questionId;
    }

    @Nullable
    public final String getAnswerId() {
        return answerId;
    }

    public final void inviteUser(@Nullable final String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON object above, sent with the application/json media type.
        RequestBody body = RequestBody.Companion.create(jsonObject.toString(), MediaType.Companion.get("application/json"));
        // The request runs on the io scheduler, and the callbacks below run on the main thread.
        RetrofitManager.getInstance().getApi().inviteQuestion(body, questionId).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Response<ResponseBody>() {
                          @Override
                          public void onFailure(@Nullable HttpException exception) {
                              super.onFailure(exception);
                              String errorString = null;
                              try {
                                  // The error body is read only when the exception, its response
                                  // and the body all exist. Otherwise errorString stays null.
                                  if (exception != null && exception.response() != null && exception.response().errorBody() != null) {
                                      errorString = exception.response().errorBody().string();
                                  }
                                  // Failing to parse, or a missing detail, data or answer_id
                                  // field, throws into the catch below. There it is printed and
                                  // passed to ErrorHelper.
                                  JSONObject errorJSON = new JSONObject(errorString);
                                  // the user has already answered: hand over the existing answer id
                                  if (exception != null && exception.code() == 403 && Intrinsics.areEqual("ALREADY ANSWERED", errorJSON.getString("detail"))) {

                                      JSONObject jsonObject = errorJSON.getJSONObject("data");
                                      InviteViewModel.this.getAnswerIdLiveData().postValue(jsonObject.getString("answer_id"));
                                  } else {
                                      // All other failures pass the raw error body to ErrorHelper.
                                      ErrorHelper.handleError(InviteViewModel.this.getApplication(), errorString, false, null, null, null, null, null, null, 504, null);
                                  }
                              } catch (Exception e) {
                                  e.printStackTrace();
                                  ErrorHelper.handleError(InviteViewModel.this.getApplication(), errorString, false, null, null, null, null, null, null, 504, null);
                              }
                          }

                          @Override
                          public void onResponse(@Nullable ResponseBody response) {
                              super.onResponse(response);
                              // Posts the same id that was sent in the request, so observers know
                              // which user was invited.
                              InviteViewModel.this.getUserIdLiveData().postValue(userId);
                          }
                      }
                );
    }

    public final void setSearch(boolean search) {
        this.searchMode = search;
    }

    public final void setUserIdLiveData(@NonNull MutableLiveData<String> userIdLiveData) {
        this.userIdLiveData = userIdLiveData;
    }

    public final void setAnswerIdLiveData(@NonNull MutableLiveData<String> answerIdLiveData) {
        this.answerIdLiveData = answerIdLiveData;
    }

    public final void setQuestionId(@Nullable String questionId) {
        this.questionId = questionId;
    }

    public final void setAnswerId(@Nullable String answerId) {
        this.answerId = answerId;
    }

    @NonNull
    @Override
    public Observable<List<InviteEntity>> fetchObservable(int page) {
        // The flag is read on each fetch, so a later setSearch changes the endpoint used for the
        // next pages.
        if (searchMode) {
            return RetrofitManager.getInstance().getApi().getQuestionExperts(questionId, HaloApp.getInstance().getChannel(), page);
        }
        return RetrofitManager.getInstance().getApi().searchExperts(questionId, answerId, HaloApp.getInstance().getChannel(), page);
    }

    /**
     * Creates an InviteViewModel with the stored application and ids whatever modelClass is asked
     * for, cast to the requested type.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        public final Application application;
        @Nullable
        public final String questionId;
        @Nullable
        public final String answerId;

        public ViewModelFactory(@NonNull Application mApplication, @Nullable String questionId, @Nullable String answerId) {
            super();
            this.application = mApplication;
            this.questionId = questionId;
            this.answerId = answerId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) (new InviteViewModel(this.application, this.questionId, this.answerId));
        }
    }
}
