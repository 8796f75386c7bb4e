/*
 * Loads a paged list of comments for one answer and posts new comments to it. When no parent
 * comment id is given, pages come from the answer's top-level comment list; otherwise they come
 * from the trace under that parent comment. Each post outcome is wrapped in an ApiResponse and
 * pushed to a LiveData that the view observes. The nested Factory passes the answer and parent ids
 * to the constructor, which has arguments that a no-argument factory could not supply.
 */
package com.gh.gamecenter.qa.answer.detail.comment;

import android.app.Application;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.gh.common.util.PostCommentUtils;
import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.common.retrofit.ApiResponse;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class AnswerCommentViewModel extends ListViewModel<CommentEntity, CommentEntity> {

    /**
     * Holds the outcome of the latest post: data on success, an HttpException on HTTP failure, and
     * neither for any other failure.
     */
    private MutableLiveData<ApiResponse<JSONObject>> postResult = new MutableLiveData<>();

    private String answerId;

    /**
     * A null or empty value selects the top-level comment list in provideDataObservable.
     */
    private String parentCommentId;

    public AnswerCommentViewModel(@NonNull Application application, String answerId, @Nullable String parentCommentId) {
        super(application);

        this.answerId = answerId;
        this.parentCommentId = parentCommentId;
    }

    @Override
    public Observable<List<CommentEntity>> provideDataObservable(int page) {
        if (TextUtils.isEmpty(parentCommentId)) {
            return RetrofitManager.getInstance(getApplication()).getApi().getAnswerComments(answerId, page);
        } else {
            return RetrofitManager.getInstance(getApplication()).getApi().getAnswerCommentTrace(answerId, parentCommentId, page);
        }
    }

    /**
     * The content is wrapped as a JSON object with a single "content" key; path and commentEntity
     * are passed unchanged to PostCommentUtils. The callbacks use postValue, which can be called
     * from any thread.
     */
    public void postComment(String content, String path, CommentEntity commentEntity) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostCommentUtils.postAnswerComment(getApplication(), path, jsonObject.toString(), commentEntity, new PostCommentUtils.PostCommentListener() {
            @Override
            public void postSuccess(JSONObject data) {
                ApiResponse<JSONObject> response = new ApiResponse<>();
                response.setData(data);
                postResult.postValue(response);
            }

            @Override
            public void postFailed(Throwable t) {
                ApiResponse<JSONObject> response = new ApiResponse<>();
                // A non-HTTP failure still publishes a response, with no data and no exception
                // set, so observers must check both fields to tell it from success.
                if (t instanceof HttpException) {
                    response.setHttpException((HttpException) t);
                    postResult.postValue(response);
                } else {
                    postResult.postValue(response);
                }
            }
        });
    }

    public LiveData<ApiResponse<JSONObject>> getPostResult() {
        return postResult;
    }

    @Override
    protected void mergeResultLiveData() {
        // Each page list from the base class is forwarded as is, with no filtering or mapping.
        listLiveData.addSource(mListLiveData, listLiveData::postValue);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private Application application;

        private String answerId;

        private String parentCommentId;

        public Factory(Application application, String answerId, String parentCommentId) {
            this.application = application;
            this.answerId = answerId;
            this.parentCommentId = parentCommentId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested class is not checked: this always builds an AnswerCommentViewModel and
            // casts it to T.
            return (T) new AnswerCommentViewModel(application, answerId, parentCommentId);
        }
    }
}
