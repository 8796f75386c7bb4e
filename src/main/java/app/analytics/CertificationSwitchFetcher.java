/*
 * Fetches a certification display switch from the API and caches it as a boolean preference. The
 * shared transformer delivers the callback on the main thread.
 */
package app.analytics;

import android.annotation.SuppressLint;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.annotation.NonNull;
import app.tracking.ExtensionsKt;
import app.utils.SharedPrefsHelper;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class CertificationSwitchFetcher {
    @NonNull
    public static final CertificationSwitchFetcher INSTANCE = new CertificationSwitchFetcher();

    @JvmStatic
    @SuppressLint("CheckResult")
    public static final void fetchCertificationSwitch() {
        RetrofitManager.getInstance().getApi().getCertificationSwitch()
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<JsonObject>() {
                    @Override
                    public void onSuccess(@NonNull JsonObject data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // Only the exact string "on" stores true. Any other value, such as "off"
                        // or "ON", stores false under certification_switch.
                        JsonElement element = data.get("authentication_display_switch");
                        String switchStatus = element.getAsString();
                        SharedPrefsHelper.putBoolean2("certification_switch", Intrinsics.areEqual(switchStatus, "on"));
                    }
                });
    }
}
