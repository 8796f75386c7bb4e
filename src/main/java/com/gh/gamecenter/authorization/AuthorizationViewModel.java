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

import n20.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q20.AndroidSchedulers;

import q30.Schedulers;

import ua0.RequestBody;

import v20.Consumer;

@b50.SourceDebugExtension({"SMAP\nAuthorizationViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AuthorizationViewModel.kt\ncom/gh/gamecenter/authorization/AuthorizationViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,43:1\n1855#2,2:44\n*S KotlinDebug\n*F\n+ 1 AuthorizationViewModel.kt\ncom/gh/gamecenter/authorization/AuthorizationViewModel\n*L\n27#1:44,2\n*E\n"})
public final class AuthorizationViewModel extends AndroidViewModel {
    public final ApiService apiService = RetrofitManager.getInstance().getNewApi();

    public AuthorizationViewModel(@dd0.NotNull Application application) {
        super(application);
        b50.Intrinsics.p(application, "application");
    }

    // Sends the strings as {"content": [...]} to grant. onSuccess receives the returned token
    // entity as JSON text. Any error calls onFail with no details.
    @SuppressLint({"CheckResult"})
    public final void getAccessToken(@dd0.NotNull List<String> contentList, @dd0.NotNull Function1<? super String, Unit> onSuccess, @dd0.NotNull Function0<Unit> onFail) {
        b50.Intrinsics.p(contentList, "contentList");
        b50.Intrinsics.p(onSuccess, "onSuccess");
        b50.Intrinsics.p(onFail, "onFail");
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // An empty list still sends an empty "content" array.
        Iterator iterator = contentList.iterator();
        while (iterator.hasNext()) {
            jsonArray.put((String) iterator.next());
        }
        // JSONObject.put only throws for a null name or a non-finite number, and neither occurs
        // here. The rethrow keeps the checked exception out of this method's signature.
        try {
            jsonObject.put("content", jsonArray);
        } catch (JSONException e) {
            throw AuthorizationViewModel.<RuntimeException>sneakyThrow(e);
        }
        RequestBody requestBody = ExtensionsKt.toRequestBody(jsonObject);
        Observable require = this.apiService.grant(requestBody).H5(Schedulers.d()).Z3(AndroidSchedulers.c());
        Function1 successCallback = new TokenSuccessCallback(onSuccess);
        Function1 failureCallback = new TokenFailureCallback(onFail);
        require.D5((Consumer) o -> successCallback.invoke(o), (Consumer) o -> failureCallback.invoke(o));
    }

    // Rethrows a checked exception unchanged, without declaring it
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
