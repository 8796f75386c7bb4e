/*
 * Runs manual real-name verification: it submits an ID card and checks whether the submission is
 * under review. submitIdCard wraps the card in an otherwise new UserInfoEntity and sends it as a
 * JSON request body. On success it posts TRUE to submitSuccess, and on failure it shows an error
 * dialog with the server's error body. checkReview reads the boolean "review" field from the
 * status response into reviewResult and posts FALSE when the request itself fails. realName is
 * only stored here through its getter and setter.
 */
package com.fenrovio.assistant.fragment.user;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.login.entity.IdCardEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dialogs.ErrorDialogs;

import java.io.IOException;

import retrofit.HttpException;
import retrofit.Response;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import json.GsonHelper;

import okhttp.MediaType;
import okhttp.RequestBody;
import okhttp.ResponseBody;

public final class ManuallyRealNameViewModel extends AndroidViewModel {

    @Nullable
    public String realName;

    @NotNull
    public MutableLiveData<Boolean> submitSuccess;

    /**
     * Unset until checkReview finishes.
     */
    @NotNull
    public MutableLiveData<Boolean> reviewResult;

    public ManuallyRealNameViewModel(@NotNull Application application) {
        super(application);
        this.submitSuccess = new MutableLiveData<>();
        this.reviewResult = new MutableLiveData<>();
    }

    @SuppressLint({"CheckResult"})
    public final void checkReview() {
        // The status body is parsed as a JSON object.
        RetrofitManager.getInstance().getApi().getReviewStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                try {
                    // A body of {"review":true} posts TRUE. A missing field or non-JSON text
                    // throws, and the catch below absorbs it.
                    ManuallyRealNameViewModel.this.getReviewResult().postValue(new JSONObject(data.string()).getBoolean("review"));
                } catch (Throwable throwable) {
                    // an unreadable response leaves the review result unchanged
                }
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                // The base failure handling runs before FALSE is posted.
                super.onFailure(exception);
                ManuallyRealNameViewModel.this.getReviewResult().postValue(Boolean.FALSE);
            }
        });
    }

    @Nullable
    public final String getRealName() {
        return this.realName;
    }

    @NotNull
    public final MutableLiveData<Boolean> getSubmitSuccess() {
        return this.submitSuccess;
    }

    @NotNull
    public final MutableLiveData<Boolean> getReviewResult() {
        return this.reviewResult;
    }

    @SuppressLint({"CheckResult"})
    public final void submitIdCard(@NotNull IdCardEntity idCardEntity) {
        // Only the ID card is set, so the JSON holds whatever a new UserInfoEntity serializes to
        // plus that card.
        UserInfoEntity userInfoEntity = new UserInfoEntity();
        userInfoEntity.setIdCard(idCardEntity);
        // The body text is the GsonHelper JSON of that entity.
        RequestBody body = RequestBody.Companion.create(GsonHelper.toJson(userInfoEntity), MediaType.Companion.d("application/json"));
        RetrofitManager.getInstance().getApi().postIdCard(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BiResponse<ResponseBody>() {
            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                HaloApp app = HaloApp.getInstance();
                String string = null;
                // A failure that is not an HttpException, or one with no response or error body,
                // leaves string null, and the dialog still opens.
                HttpException httpException = exception instanceof HttpException ? (HttpException) exception : null;
                if (httpException != null) {
                    Response<?> response = httpException.response();
                    if (response != null) {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            // Reads the server's error body so the dialog can show the server's
                            // own message.
                            string = errorBody.string();
                        }
                    }
                }
                // Shows the raw error body, remaining dialog options use their defaults
                ErrorDialogs.showErrorDialog(app, string, false, null, null, null, null, null, null, 508, null);
            }

            @Override
            public void onSuccess(@Nullable ResponseBody responseBody) {
                // The response body is not read, because reaching onSuccess is what counts as a
                // successful submission.
                ManuallyRealNameViewModel.this.getSubmitSuccess().postValue(Boolean.TRUE);
            }
        });
    }

    public final void setRealName(@Nullable String realName) {
        this.realName = realName;
    }

    public final void setSubmitSuccess(@NotNull MutableLiveData<Boolean> submitSuccess) {
        // Replaces the LiveData, so observers of the previous object miss later submit results.
        this.submitSuccess = submitSuccess;
    }

    public final void setReviewResult(@NotNull MutableLiveData<Boolean> reviewResult) {
        this.reviewResult = reviewResult;
    }
}
