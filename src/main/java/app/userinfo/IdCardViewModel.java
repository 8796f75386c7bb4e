/*
 * Submits id card details for review and checks the review status, reporting both through
 * LiveData. submitIdCard packs the id, name and photo into JSON and RSA-encrypts it, falling back
 * to the plain object when encryption yields null. It then posts the payload and sets submitResult
 * to TRUE on success. On failure, it hands the HTTP error body to ErrorHelper and leaves
 * submitResult unchanged. checkReviewStatus reads the server's "review" flag into reviewResult,
 * and posts FALSE when the request itself fails. Both requests run on the IO scheduler and deliver
 * their results on the main thread.
 */
package app.userinfo;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.ErrorHelper;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.login.entity.IdCardEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import security.RsaEncryptionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public final class IdCardViewModel extends AndroidViewModel {
    /**
     * A nullable photo URL for callers to keep. submitIdCard takes its photo from the entity
     * argument instead.
     */
    @Nullable()
    public String idPhotoUrl;
    @NonNull()
    public MutableLiveData<java.lang.Boolean> submitResult = new MutableLiveData<>();
    @NonNull()
    public MutableLiveData<java.lang.Boolean> reviewResult = new MutableLiveData<>();
    
    public IdCardViewModel(@NonNull()
    android.app.Application application) {
        super(application);
    }
    
    @Nullable()
    public final String getIdPhotoUrl() {
        return idPhotoUrl;
    }
    
    public final void setIdPhotoUrl(@Nullable()
    String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
    }
    
    @NonNull()
    public final MutableLiveData<java.lang.Boolean> getSubmitResult() {
        return submitResult;
    }
    
    public final void setSubmitResult(@NonNull()
    MutableLiveData<java.lang.Boolean> submitResult) {
        this.submitResult = submitResult;
    }
    
    @NonNull()
    public final MutableLiveData<java.lang.Boolean> getReviewResult() {
        return reviewResult;
    }
    
    public final void setReviewResult(@NonNull()
    MutableLiveData<java.lang.Boolean> reviewResult) {
        this.reviewResult = reviewResult;
    }
    
    @SuppressLint(value = {"CheckResult"})
    public final void submitIdCard(@NonNull()
    com.gh.gamecenter.login.entity.IdCardEntity idCardEntity) {
        try {
            // The key names id, name and id_photo are the fields the review request carries,
            // whether encrypted or not.
            JSONObject idCardJson = new JSONObject();
            idCardJson.put("id", idCardEntity.getId());
            idCardJson.put("name", idCardEntity.getName());
            idCardJson.put("id_photo", idCardEntity.getIdPhoto());
            // The whole serialized JSON string is encrypted, so all three fields travel as one
            // ciphertext string under encrypted_id_card.
            String encryptedIdCard = RsaEncryptionManager.INSTANCE.encrypt(idCardJson.toString());
            JSONObject params = new JSONObject();
            // Send the plain id card only when encryption is unavailable
            if (encryptedIdCard != null) {
                params.put("encrypted_id_card", encryptedIdCard);
            } else {
                params.put("id_card", idCardJson);
            }
            // The body is the serialized params object, labelled as application/json.
            RequestBody body = RequestBody.Companion.create(params.toString(),
                    MediaType.Companion.parse("application/json"));
            RetrofitManager.getInstance().getApi().certificationReview(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BiResponse<ResponseBody>() {
                        @Override
                        public void onSuccess(@Nullable ResponseBody data) {
                            // The response body is ignored; any successful reply counts as
                            // submitted.
                            IdCardViewModel.this.getSubmitResult().postValue(java.lang.Boolean.TRUE);
                        }

                        @Override
                        public void onFailure(@NonNull Exception exception) throws IOException {
                            // Only an HttpException that has both a response and an error body
                            // contributes a body to ErrorHelper. Every other exception passes
                            // null.
                            HaloApp app = HaloApp.getInstance();
                            String errorBody = null;
                            HttpException httpException;
                            if (exception instanceof HttpException) {
                                httpException = (HttpException) exception;
                            } else {
                                httpException = null;
                            }
                            if (httpException != null) {
                                Response<?> response = httpException.response();
                                if (response != null) {
                                    ResponseBody responseBody = response.errorBody();
                                    if (responseBody != null) {
                                        // string() reads the error body stream, so it is read only
                                        // this once here.
                                        errorBody = responseBody.string();
                                    }
                                }
                            }
                            // Only the error body comes from this request; the other arguments are
                            // fixed. submitResult is not posted on failure, so observers see only
                            // successes.
                            ErrorHelper.handleError(app, errorBody, false, null, null, null, null, null, null, 508, null);
                        }
                    });
        } catch (Throwable thrown) {
            // Any throwable from building the request is rethrown as-is, including a checked
            // JSONException from put, without the method having to declare it.
            throw sneakyThrow(thrown);
        }
    }
    
    @SuppressLint(value = {"CheckResult"})
    public final void checkReviewStatus() {
        RetrofitManager.getInstance().getApi().getCertificationReview()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NonNull ResponseBody data) {
                        IdCardViewModel viewModel = IdCardViewModel.this;
                        try {
                            // The body must be a JSON object with a boolean "review" field.
                            // Otherwise the parse throws and is swallowed below.
                            boolean review = new JSONObject(data.string()).getBoolean("review");
                            viewModel.getReviewResult().postValue(review);
                        } catch (Throwable e) {
                            // A malformed response leaves the review result untouched
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) throws IOException {
                        super.onFailure(exception);
                        // FALSE here means the request failed. Observers cannot tell that apart
                        // from a server reply whose review flag is false.
                        IdCardViewModel.this.getReviewResult().postValue(java.lang.Boolean.FALSE);
                    }
                });
    }

    // Lets checked exceptions pass through without being declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. The RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
