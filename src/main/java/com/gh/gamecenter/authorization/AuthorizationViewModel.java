/*
 * Sends a list of content strings to the grant endpoint as a JSON body of the form {"content":
 * [...]} and reports the outcome through two callbacks. The request is subscribed on the io
 * scheduler, and its result is observed on the main thread. A success is routed through
 * TokenSuccessCallback, which passes onSuccess the returned token entity serialized back to a JSON
 * string. A failure is routed through TokenFailureCallback, which calls onFail without the error.
 */
package com.gh.gamecenter.authorization;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.Unit;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.login.retrofit.ApiService;
import com.gh.gamecenter.login.retrofit.RetrofitManager;

import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import io.reactivex.functions.Consumer;

@kotlin.jvm.internal.SourceDebugExtension({"SMAP\nAuthorizationViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AuthorizationViewModel.kt\ncom/gh/gamecenter/authorization/AuthorizationViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,43:1\n1855#2,2:44\n*S KotlinDebug\n*F\n+ 1 AuthorizationViewModel.kt\ncom/gh/gamecenter/authorization/AuthorizationViewModel\n*L\n27#1:44,2\n*E\n"})
public final class AuthorizationViewModel extends AndroidViewModel {
    // One API handle per view model, taken from the RetrofitManager singleton when the view model
    // is constructed.
    public final ApiService apiService = RetrofitManager.getInstance().getNewApi();

    public AuthorizationViewModel(@org.jetbrains.annotations.NotNull Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }

    // The Disposable returned by subscribe is discarded, which is what the suppressed lint check
    // reports.
    @SuppressLint({"CheckResult"})
    public final void getAccessToken(@org.jetbrains.annotations.NotNull List<String> contentList, @org.jetbrains.annotations.NotNull Function1<? super String, Unit> onSuccess, @org.jetbrains.annotations.NotNull Function0<Unit> onFail) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentList, "contentList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFail, "onFail");
        // Example: ["a", "b"] becomes {"content":["a","b"]}. An empty list still sends
        // {"content":[]}.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        Iterator iterator = contentList.iterator();
        while (iterator.hasNext()) {
            jsonArray.put((String) iterator.next());
        }
        try {
            jsonObject.put("content", jsonArray);
        } catch (JSONException e) {
            throw AuthorizationViewModel.<RuntimeException>sneakyThrow(e);
        }
        RequestBody requestBody = ExtensionsKt.toRequestBody(jsonObject);
        // Because of the observeOn call, both callbacks run on the main thread.
        Observable require = this.apiService.grant(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Function1 successCallback = new TokenSuccessCallback(onSuccess);
        Function1 failureCallback = new TokenFailureCallback(onFail);
        // The lambdas adapt each Function1 to an Rx Consumer. The error consumer receives the
        // Throwable, and TokenFailureCallback then drops it.
        require.subscribe((Consumer) o -> successCallback.invoke(o), (Consumer) o -> failureCallback.invoke(o));
    }

    // Rethrows a checked exception unchanged, without declaring it
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
