/*
 * Sends one user feedback message for the content item given by contentId and reports success or
 * failure through resultLiveData. submitFeedback gathers the message together with app version,
 * channel, device model, OS and ROM details into a map. That map becomes a JSON request body for
 * the qaSuggestions API call. The callbacks post TRUE or FALSE, so a caller observes
 * resultLiveData and then calls submitFeedback. Factory builds the model from the process-wide
 * application and a fixed contentId.
 */
package com.gh.gamecenter.feedback.view.qa;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import core.ApplicationDelegate;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feedback.retrofit.RetrofitManager;

import device.DeviceInfoHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import provider.ChannelProvider;
import provider.VersionProvider;

import com.therouter.TheRouter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class QaFeedbackViewModel extends AndroidViewModel {

    public final String contentId;

    public final MutableLiveData<Boolean> resultLiveData;

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final String contentId;

        public Factory(String contentId) {
            this.contentId = contentId;
        }

        /**
         * Ignores modelClass and always builds a QaFeedbackViewModel, so the unchecked cast only
         * holds when that class is requested.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new QaFeedbackViewModel(ApplicationDelegate.getApplication(), this.contentId);
        }
    }

    public QaFeedbackViewModel(Application application, String contentId) {
        super(application);
        this.contentId = contentId;
        // Starts with no value, so observers receive nothing until a submission finishes.
        this.resultLiveData = new MutableLiveData<>();
    }

    public final MutableLiveData<Boolean> getResultLiveData() {
        return this.resultLiveData;
    }

    @SuppressLint({"CheckResult"})
    public final void submitFeedback(String message) {
        // Either provider may be null; each missing value falls back to an empty string, so the
        // "ghversion" and "channel" keys are always present.
        VersionProvider versionProvider = TheRouter.get(VersionProvider.class);
        ChannelProvider channelProvider = TheRouter.get(ChannelProvider.class);
        Map params = new HashMap<>();
        params.put("message", message);
        String versionName = versionProvider != null ? versionProvider.getVersionName() : null;
        if (versionName == null) {
            versionName = "";
        }
        params.put("ghversion", versionName);
        String channel = channelProvider != null ? channelProvider.getChannel() : null;
        params.put("channel", channel != null ? channel : "");
        String MODEL = Build.MODEL;
        // Device model goes under "type" and the OS release under "version", separate from the app
        // version sent as "ghversion".
        params.put("type", MODEL);
        params.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        String RELEASE = Build.VERSION.RELEASE;
        params.put("version", RELEASE);
        params.put("source", ApplicationDelegate.getApplication().getString(R.string.app_name));
        params.put("jnfj", DeviceInfoHelper.getDeviceCode());
        String MANUFACTURER = Build.MANUFACTURER;
        params.put("manufacturer", MANUFACTURER);
        // Joins ROM name and version with one space, e.g. name "ABC" and version "5.1" give "ABC
        // 5.1".
        params.put("rom", DeviceInfoHelper.INSTANCE.getRom().name() + " " + DeviceInfoHelper.INSTANCE.getRom().getVersionName());
        RequestBody requestBody = ExtensionsKt.toJsonRequestBodyObject(params);
        // contentId selects the item the feedback is attached to; the map is only serialized here,
        // so later edits to params have no effect.
        RetrofitManager.Companion.getInstance().getApi().qaSuggestions(this.contentId, requestBody).l(ExtensionsKt.ioToMainSingleTransformer()).Y0(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data) {
                // postValue delivers on the main thread later; several posts before it runs
                // collapse into the last one.
                QaFeedbackViewModel.this.getResultLiveData().postValue(Boolean.TRUE);
            }

            @Override
            public void onFailure(Exception exception) throws IOException {
                // The base handling runs first, then FALSE is posted so the screen can still react
                // to the failure.
                super.onFailure(exception);
                QaFeedbackViewModel.this.getResultLiveData().postValue(Boolean.FALSE);
            }
        });
    }
}
