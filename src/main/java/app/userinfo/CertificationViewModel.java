/*
 * Tracks certification state for the signed-in user. checkCertification asks the server for the
 * certification status and posts true to certifiedLiveData when the call succeeds. The other
 * methods read the current UserSession user info on every call, so they reflect whoever is signed
 * in at that moment. With no user info, hasRealName and hasBindPhone return false and
 * getMobileAuth returns null. getCertType combines the two checks into one of three type
 * constants.
 */
package app.userinfo;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import account.UserSession;

import apiservice.ApiService2;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.login.entity.MobileAuthEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

public final class CertificationViewModel extends AndroidViewModel {
    /**
     * The API instance is taken once, when the view model is created, and reused by
     * checkCertification.
     */
    public final ApiService2 api = RetrofitManager.getInstance().getApi();
    @NonNull
    public MutableLiveData<java.lang.Boolean> certifiedLiveData = new MutableLiveData<>();
    @NonNull
    public static final String REAL_NAME_CERT = "real_name_cert";
    @NonNull
    public static final String BIND_PHONE = "bind_phone";
    @NonNull
    public static final String BBS_CERT = "bbs_cert";
    @NonNull
    public static final app.userinfo.CertificationViewModel.Companion Companion = new app.userinfo.CertificationViewModel.Companion();
    
    public CertificationViewModel(@NonNull()
    android.app.Application application) {
        super(application);
        getMobileAuth();
    }
    
    @NonNull()
    public final MutableLiveData<java.lang.Boolean> getCertifiedLiveData() {
        return certifiedLiveData;
    }
    
    public final void setCertifiedLiveData(@NonNull()
    MutableLiveData<java.lang.Boolean> p0) {
        this.certifiedLiveData = p0;
    }
    
    @SuppressLint(value = {"CheckResult"})
    public final void checkCertification() {
        api.getCertificationStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NonNull ResponseBody data) {
                        // Any successful response posts TRUE, whatever its body holds. There is no
                        // failure override, so on error the LiveData keeps its previous value and
                        // observers see no new post.
                        CertificationViewModel.this.getCertifiedLiveData().postValue(java.lang.Boolean.TRUE);
                    }
                });
    }
    
    @NonNull()
    public final String getCertType() {
        // Real name takes priority. A user with an id card gets real_name_cert even with a bound
        // phone. A user with no id card and mobile "  " counts as having no bound phone and gets
        // bbs_cert.
        return hasRealName() ? REAL_NAME_CERT : hasBindPhone() ? BIND_PHONE : BBS_CERT;
    }
    
    public final boolean hasRealName() {
        UserInfoEntity entity = UserSession.getInstance().getUserInfo();
        // Only the presence of an id card object counts; its fields are not inspected.
        return (entity != null ? entity.getIdCard() : null) != null;
    }
    
    public final boolean hasBindPhone() {
        UserInfoEntity entity = UserSession.getInstance().getUserInfo();
        if (entity != null) {
            String mobile = entity.getMobile();
            if (mobile != null) {
                // A whitespace-only number counts as not bound, just like a null mobile.
                return !StringsKt.isBlank(mobile);
            }
        }
        return false;
    }
    
    @Nullable()
    public final MobileAuthEntity getMobileAuth() {
        UserInfoEntity entity = UserSession.getInstance().getUserInfo();
        return entity != null ? entity.getMobileAuth() : null;
    }
    
    public static final class Companion {
        
        public Companion() {
        }
    }
}
