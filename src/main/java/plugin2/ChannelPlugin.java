/*
 * Implements AppInfoProvider by reading the install channel with VasDolly's ChannelReaderUtil and
 * returning it from getDeviceId. The other methods only check their arguments for null or return a
 * constant, and the class keeps no state.
 */
package plugin2;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.bridge2.AppInfoProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelPlugin implements AppInfoProvider {


    @NotNull
    @Override
    public String getDeviceId(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // May be null, which the check below handles together with a blank value.
        String channel = ChannelReaderUtil.getChannel(application);
        // A missing or blank channel is reported with a fixed marker
        return channel == null || TextUtils.isEmpty(StringsKt.trim((CharSequence) channel).toString()) ? "GH_LOST" : channel;
    }

    @Override
    public void onActivityRequest(@NotNull Application application, @NotNull Activity activity, int code) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(activity, "activity");

    }


    @NotNull
    @Override
    public String getChannel() {
        // Always returns a constant. The channel read from the package is exposed through
        // getDeviceId, not here.
        return "";
    }

    @Override
    public void setToken(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
    }

    @Override
    public void clearSession() {

    }


}
