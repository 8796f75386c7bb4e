/*
 * Fetches a server switch that decides whether the real-name verification entry is shown and
 * exposes it as LiveData. The request starts in the constructor and runs on an IO thread; the
 * callbacks deliver on the main thread. A failure posts false and a success posts whether the
 * switch value is exactly "on".
 */
package com.fenrovio.assistant.fragment.user;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.Objects;

public final class UserInfoViewModel extends AndroidViewModel {

    /**
     * 实名认证展示开关，true展示，false不展示
     */
    @NotNull
    public MutableLiveData<Boolean> authenticationDisplay = new MutableLiveData<>();

    public UserInfoViewModel(@NotNull Application application) {
        super(application);
        // Started here so the flag loads as soon as the view model is created, without a separate
        // call from the screen.
        loadAuthenticationDisplaySwitch();
    }

    /**
     * 实名认证展示开关，true展示，false不展示
     */
    @NotNull
    public final MutableLiveData<Boolean> getAuthenticationDisplay() {
        return authenticationDisplay;
    }

    /**
     * Replacing the LiveData leaves observers on the old object; callbacks post through the
     * getter, so results go to whichever object is current when they arrive.
     */
    public final void setAuthenticationDisplay(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        this.authenticationDisplay = mutableLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void loadAuthenticationDisplaySwitch() {
        RetrofitManager.getInstance().getApi().getCertificationSwitch().compose(ExtensionsKt.ioToMainSingleTransformer()).subscribe(new BiResponse<JsonObject>() {

            @Override
            public void onFailure(@NotNull Exception exc) throws IOException {
                super.onFailure(exc);
                // A failed request hides the entry instead of leaving the value unset.
                UserInfoViewModel.this.getAuthenticationDisplay().postValue(false);
            }

            @Override
            public void onSuccess(@NotNull JsonObject data) {
                // The match is exact and case-sensitive, so "on" gives true while "ON" or "off"
                // gives false.
                UserInfoViewModel.this.getAuthenticationDisplay().postValue(Objects.equals(data.get("authentication_display_switch").getAsString(), "on"));
            }
        });
    }
}
