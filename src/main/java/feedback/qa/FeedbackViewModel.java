/*
 * Sends a QA feedback message for one content id and reports the outcome through a Boolean
 * LiveData. submitFeedback collects the message together with app version, channel, device and OS
 * details and the source name into a map. It then sends that map as a JSON body, with contentId,
 * to the qaSuggestions endpoint. The response arrives on the main thread through the transformer
 * and ends in posting true or false. The nested factory is needed because the view model takes
 * contentId in its constructor, which the default factory cannot supply.
 */
package feedback.qa;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feedback.retrofit.RetrofitManager;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import app.config3.AppHolder;
import app.config3.ResourceIds;

import app.tracking.ExtensionsKt;

import app.bridge2.AppVersionInfo;
import app.bridge2.ChannelInfo;

import device.DeviceInfo;

public final class FeedbackViewModel extends AndroidViewModel {
    @NotNull
    public final String contentId;

    @NotNull
    public final MutableLiveData<Boolean> getResult() {
        return resultLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> resultLiveData;

    public FeedbackViewModel(@NotNull Application application, @NotNull String contentId) {
        super(application);
        this.contentId = contentId;
        // Starts with no value; observers get nothing until a submission finishes.
        this.resultLiveData = new MutableLiveData<>();
    }

    @SuppressLint({"CheckResult"})
    public final void submitFeedback(@NotNull String message) {
        // Either service may be missing from TheRouter; the null checks below then send empty
        // strings for ghversion and channel instead of leaving those keys out.
        AppVersionInfo appVersionInfo = TheRouter.get(AppVersionInfo.class);
        ChannelInfo channelInfo = TheRouter.get(ChannelInfo.class);
        Map map = new HashMap();
        map.put("message", message);
        String version = appVersionInfo != null ? appVersionInfo.getVersion() : null;
        if (version == null) {
            version = "";
        }
        map.put("ghversion", version);
        String channel = channelInfo != null ? channelInfo.getChannel() : null;
        if (channel == null) {
            channel = "";
        }
        map.put("channel", channel);
        String MODEL = Build.MODEL;
        // "type" carries the device model, while "version" below carries the Android release
        // string and "ghversion" above the app version.
        map.put("type", MODEL);
        map.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        String RELEASE = Build.VERSION.RELEASE;
        map.put("version", RELEASE);
        String pack = AppHolder.getApplication().getString(ResourceIds.string.source_name);
        map.put("source", pack);
        map.put("jnfj", DeviceInfo.INSTANCE.getJnfj());

        String MANUFACTURER = Build.MANUFACTURER;
        map.put("manufacturer", MANUFACTURER);
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        // Built as ROM name, a space, then version name: a ROM "X" with version "1.0" gives "X
        // 1.0".
        map.put("rom", deviceInfo.getRom().getName() + " " + deviceInfo.getRom().getVersionName());
        RequestBody json = ExtensionsKt.toJsonBody(map);
        // Nothing blocks repeated calls, so submitting twice sends two requests and posts two
        // results.
        RetrofitManager.Companion.getInstance().getApi().qaSuggestions(this.contentId, json).compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                FeedbackViewModel.this.getResult().postValue(Boolean.TRUE);
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                // The base class handles the error first; false is posted after that.
                super.onFailure(exception);
                FeedbackViewModel.this.getResult().postValue(Boolean.FALSE);
            }
        });
    }

    /**
     * 工厂类，用于构建ViewModel实例。
     *
     */
    public static final class FeedbackViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String contentId;

        public FeedbackViewModelFactory(@NotNull String contentId) {
            super();
            this.contentId = contentId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // modelClass is ignored and a FeedbackViewModel is always built, so this factory only
            // serves that class; asking for another type fails with a ClassCastException where the
            // result is used.
            return (T) new FeedbackViewModel(AppHolder.getApplication(), this.contentId);
        }
    }
}
