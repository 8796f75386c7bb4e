/*
 * Sends password requests for the current device to the backend API and reports the outcome
 * through caller-supplied callbacks. Each of the four methods builds a form body from a map that
 * always carries android_id, taken from HaloApp's push id, plus the password fields. It then
 * subscribes to the matching API call on the io scheduler and delivers results on the main thread.
 * No state is kept between calls, and results reach the caller only through the callbacks, which
 * therefore run on the main thread.
 */
package app.account.password;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.collections.MapsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.tracking.ExtensionsKt;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class PasswordViewModel extends AndroidViewModel {
    public PasswordViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Sets a password without asking for a previous one. The Disposable returned by subscribe is
     * not kept (hence the CheckResult suppression), so nothing here cancels the request once it
     * has started.
     */
    @SuppressLint("CheckResult")
    public final void setPassword(@NotNull String pwd, @NotNull Function0<Unit> successCb) {
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(successCb, "successCb");

        // password_again is filled with the same pwd, so the two fields the server receives always
        // match; any confirmation check has to happen before this is called.
        final RequestBody requestBody = ExtensionsKt.toRequestBody(MapsKt.mapOf(
                new Pair<>("android_id", HaloApp.getInstance().getPushId()),
                new Pair<>("password", pwd),
                new Pair<>("password_again", pwd)));
        // subscribeOn moves the request off the caller's thread, and observeOn brings onSuccess
        // back to the main thread, so successCb runs there.
        RetrofitManager.getInstance().getApi()
                .setPassword(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    // Only success is overridden, so the caller gets no signal when this request
                    // fails; failures are left to BiResponse.
                    @Override
                    public void onSuccess(@NotNull ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        successCb.invoke();
                    }
                });
    }

    /**
     * Sends pwd for checking and calls successCb or failureCb. Unlike setPassword, the body has no
     * password_again field.
     */
    @SuppressLint("CheckResult")
    public final void verifyPassword(@NotNull String pwd, @NotNull Function0<Unit> successCb, @NotNull Function0<Unit> failureCb) {
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(successCb, "successCb");
        Intrinsics.checkNotNullParameter(failureCb, "failureCb");

        final RequestBody requestBody = ExtensionsKt.toRequestBody(MapsKt.mapOf(
                new Pair<>("android_id", HaloApp.getInstance().getPushId()),
                new Pair<>("password", pwd)));
        RetrofitManager.getInstance().getApi()
                .verifyPassword(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NotNull ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        successCb.invoke();
                    }

                    // super.onFailure runs before failureCb, so BiResponse's shared failure
                    // handling happens first; if it throws, failureCb is not invoked.
                    @Override
                    public void onFailure(@NotNull Exception exception) throws IOException {
                        Intrinsics.checkNotNullParameter(exception, "exception");
                        super.onFailure(exception);
                        failureCb.invoke();
                    }
                });
    }

    /**
     * Builds the same body and wires the same callbacks as verifyPassword; the two differ only in
     * the API method they call.
     */
    @SuppressLint("CheckResult")
    public final void comparePassword(@NotNull String pwd, @NotNull Function0<Unit> successCb, @NotNull Function0<Unit> failureCb) {
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(successCb, "successCb");
        Intrinsics.checkNotNullParameter(failureCb, "failureCb");

        final RequestBody requestBody = ExtensionsKt.toRequestBody(MapsKt.mapOf(
                new Pair<>("android_id", HaloApp.getInstance().getPushId()),
                new Pair<>("password", pwd)));
        RetrofitManager.getInstance().getApi()
                .comparePassword(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NotNull ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        successCb.invoke();
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) throws IOException {
                        Intrinsics.checkNotNullParameter(exception, "exception");
                        super.onFailure(exception);
                        failureCb.invoke();
                    }
                });
    }

    /**
     * pwd is the current password and newPwd the replacement. The body sends pwd as last_password
     * and sends newPwd as both password and password_again.
     */
    @SuppressLint("CheckResult")
    public final void changePassword(@NotNull String pwd, @NotNull String newPwd, @NotNull Function0<Unit> successCb, @NotNull Function0<Unit> failureCb) {
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(newPwd, "newPwd");
        Intrinsics.checkNotNullParameter(successCb, "successCb");
        Intrinsics.checkNotNullParameter(failureCb, "failureCb");

        final RequestBody requestBody = ExtensionsKt.toRequestBody(MapsKt.mapOf(
                new Pair<>("last_password", pwd),
                new Pair<>("android_id", HaloApp.getInstance().getPushId()),
                new Pair<>("password", newPwd),
                new Pair<>("password_again", newPwd)));
        // Results are observed on the main thread, so successCb and failureCb can work with UI
        // state directly.
        RetrofitManager.getInstance().getApi()
                .changePassword(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NotNull ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        successCb.invoke();
                    }

                    // Same order as the other failure handlers: BiResponse's handling runs first,
                    // then failureCb.
                    @Override
                    public void onFailure(@NotNull Exception exception) throws IOException {
                        Intrinsics.checkNotNullParameter(exception, "exception");
                        super.onFailure(exception);
                        failureCb.invoke();
                    }
                });
    }
}
