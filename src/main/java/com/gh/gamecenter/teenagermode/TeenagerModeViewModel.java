/*
 * Sends this device's teen-mode password requests: set, verify, clear and change. Each method
 * builds a JSON request body from a map that always includes the app's Android id. It sends the
 * body through the shared Retrofit API on the IO scheduler and delivers the outcome on the main
 * thread to a response object that forwards to the caller's callbacks. Only setPassword takes no
 * failure callback.
 */
package com.gh.gamecenter.teenagermode;

import kotlin.jvm.functions.Function0;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.MapsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public final class TeenagerModeViewModel extends AndroidViewModel {
    public TeenagerModeViewModel(@NotNull Application app) {
        super(app);
    }

    @SuppressLint({"CheckResult"})
    public final void setPassword(@NotNull String pwd, @NotNull Function0<Unit> successCb) {
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(successCb, "successCb");
        RequestBody jsonRequestBody = ExtensionsKt.toRequestBody(MapsKt.mapOf(new Pair<>("android_id", HaloApp.getInstance().getAndroidId()), new Pair<>("password", pwd), new Pair<>("password_again", pwd)));
        RetrofitManager.getInstance().getApi().lockTeenMode(jsonRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SetPasswordResponse(successCb));
    }

    @SuppressLint({"CheckResult"})
    public final void verifyPassword(@NotNull String pwd, @NotNull Function0<Unit> successCb, @NotNull Function0<Unit> failureCb) {
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(successCb, "successCb");
        Intrinsics.checkNotNullParameter(failureCb, "failureCb");
        RequestBody jsonRequestBody = ExtensionsKt.toRequestBody(MapsKt.mapOf(new Pair<>("android_id", HaloApp.getInstance().getAndroidId()), new Pair<>("password", pwd)));
        RetrofitManager.getInstance().getApi().teenModeLogout(jsonRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VerifyPasswordResponse(successCb, failureCb));
    }

    @SuppressLint({"CheckResult"})
    public final void clearPassword(@NotNull String pwd, @NotNull Function0<Unit> successCb, @NotNull Function0<Unit> failureCb) {
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(successCb, "successCb");
        Intrinsics.checkNotNullParameter(failureCb, "failureCb");
        RequestBody jsonRequestBody = ExtensionsKt.toRequestBody(MapsKt.mapOf(new Pair<>("android_id", HaloApp.getInstance().getAndroidId()), new Pair<>("password", pwd)));
        // ClearPasswordResponse runs the base failure handling before failureCb.
        RetrofitManager.getInstance().getApi().unlockTeenMode(jsonRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ClearPasswordResponse(successCb, failureCb));
    }

    @SuppressLint({"CheckResult"})
    public final void changePassword(@NotNull String pwd, @NotNull String newPwd, @NotNull Function0<Unit> successCb, @NotNull Function0<Unit> failureCb) {
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(newPwd, "newPwd");
        Intrinsics.checkNotNullParameter(successCb, "successCb");
        Intrinsics.checkNotNullParameter(failureCb, "failureCb");
        RequestBody jsonRequestBody = ExtensionsKt.toRequestBody(MapsKt.mapOf(new Pair<>("last_password", pwd), new Pair<>("android_id", HaloApp.getInstance().getAndroidId()), new Pair<>("password", newPwd), new Pair<>("password_again", newPwd)));
        RetrofitManager.getInstance().getApi().changeTeenModePassword(jsonRequestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChangePasswordResponse(successCb, failureCb));
    }
}
