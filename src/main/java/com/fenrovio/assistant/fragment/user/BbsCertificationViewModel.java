/*
 * Chooses which certification route applies to the signed-in user and sends the forum
 * certification request. Every check reads the user info from UserManager again when called, so
 * results follow the current user rather than the state at construction. getCertType checks in a
 * fixed order: an ID card first, then a bound mobile, and otherwise the forum certificate. certify
 * reports success by posting TRUE to the certified LiveData.
 */
package com.fenrovio.assistant.fragment.user;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.login.entity.MobileAuthEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import text.StringsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import user.UserManager;

import okhttp.ResponseBody;

import apiservice.ApiService2;

public final class BbsCertificationViewModel extends AndroidViewModel {

    /**
     * The three constants are the only values getCertType returns.
     */
    @NotNull
    public static final String REAL_NAME_CERT = "real_name_cert";

    @NotNull
    public static final String BIND_PHONE = "bind_phone";

    @NotNull
    public static final String BBS_CERT = "bbs_cert";

    @NotNull
    public static final Companion Companion = new Companion();

    public final ApiService2 api;

    @NotNull
    public MutableLiveData<Boolean> certified;

    public static final class Companion {
        public Companion() {
        }
    }

    public BbsCertificationViewModel(@NotNull Application application) {
        super(application);
        this.api = RetrofitManager.getInstance().getApi();
        // Stays unset until a certify call succeeds.
        this.certified = new MutableLiveData<>();
        getMobileAuth();
    }

    @NotNull
    public final String getCertType() {
        // A user with both an ID card and a mobile gets REAL_NAME_CERT. A user with no ID card but
        // a mobile that passes isBindPhone gets BIND_PHONE. No user info gets BBS_CERT, since both
        // checks return false.
        return hasRealName() ? REAL_NAME_CERT : isBindPhone() ? BIND_PHONE : BBS_CERT;
    }

    @Nullable
    public final MobileAuthEntity getMobileAuth() {
        // Returns null when no user info is loaded.
        UserInfoEntity userInfo = UserManager.getInstance().getUserInfoEntity();
        if (userInfo != null) {
            return userInfo.getMobileAuth();
        }
        return null;
    }

    @NotNull
    public final MutableLiveData<Boolean> getCertified() {
        return this.certified;
    }

    public final boolean isBindPhone() {
        UserInfoEntity userInfo = UserManager.getInstance().getUserInfoEntity();
        if (userInfo != null) {
            String mobile = userInfo.getMobile();
            if (mobile != null) {
                // The result is the negation of StringsKt.S1 applied to the mobile, and a null
                // mobile returns false.
                return !StringsKt.S1(mobile);
            }
        }
        return false;
    }

    public final boolean hasRealName() {
        UserInfoEntity userInfo = UserManager.getInstance().getUserInfoEntity();
        // Only whether an ID card object exists is checked, not its contents.
        return (userInfo != null ? userInfo.getIdCard() : null) != null;
    }

    public final void setCertified(@NotNull MutableLiveData<Boolean> certified) {
        // Observers attached to the previous LiveData do not receive posts made to the new one.
        this.certified = certified;
    }

    @SuppressLint({"CheckResult"})
    public final void certify() {
        // Only success is handled, so a failure leaves certified unchanged.
        this.api.certifyBbs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                BbsCertificationViewModel.this.getCertified().postValue(Boolean.TRUE);
            }
        });
    }
}
