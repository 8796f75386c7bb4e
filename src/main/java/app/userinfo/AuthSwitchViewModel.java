/*
 * Fetches a remote display switch once, when the view model is constructed, and exposes it as a
 * Boolean LiveData. The value is true only when the response's "authentication_display_switch"
 * field is the string "on". It is false for any other value and for a failed request, so observers
 * always get a definite answer once the call ends. setAuthSwitch swaps the LiveData object itself,
 * so observers of the old instance miss later posts.
 */
package app.userinfo;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;

public final class AuthSwitchViewModel extends AndroidViewModel {
    @NonNull()
    public MutableLiveData<java.lang.Boolean> authSwitch = new MutableLiveData<>();
    
    public AuthSwitchViewModel(@NonNull()
    android.app.Application application) {
        super(application);
        // The request starts here, so the value arrives asynchronously some time after
        // construction.
        fetchAuthSwitch();
    }
    
    @NonNull()
    public final MutableLiveData<java.lang.Boolean> getAuthSwitch() {
        return authSwitch;
    }
    
    public final void setAuthSwitch(@NonNull()
    MutableLiveData<java.lang.Boolean> authSwitch) {
        this.authSwitch = authSwitch;
    }
    
    @SuppressLint(value = {"CheckResult"})
    public final void fetchAuthSwitch() {
        RetrofitManager.getInstance().getApi().getCertificationSwitch()
                .compose(ExtensionsKt.singleToMain())
                .subscribe(new BiResponse<JsonObject>() {
                    @Override
                    public void onSuccess(@NonNull JsonObject data) {
                        // The comparison is exact and case-sensitive: "on" yields true, while "On"
                        // or "off" yields false.
                        AuthSwitchViewModel.this.getAuthSwitch().postValue(
                                Intrinsics.areEqual(data.get("authentication_display_switch").getAsString(), "on"));
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) throws IOException {
                        // The base failure handling runs first. The false value is posted after
                        // it.
                        super.onFailure(exception);
                        AuthSwitchViewModel.this.getAuthSwitch().postValue(java.lang.Boolean.FALSE);
                    }
                });
    }
}
