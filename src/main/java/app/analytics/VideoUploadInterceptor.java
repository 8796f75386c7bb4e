/*
 * Gates a media upload on network state. With no connection it shows a toast and never continues.
 * On mobile data it asks for confirmation in a dialog whose confirm button calls proceed through
 * ContinueUploadAction. On Wi-Fi it proceeds at once.
 */
package app.analytics;

import android.content.Context;

import app.tracking.DialogHelper;
import app.tracking.NetworkUtils2;

import com.zhihu.matisse.filter.SelectionInterceptor;
import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.utils.ToastUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class VideoUploadInterceptor extends SelectionInterceptor {
    @Override
    public void intercept(@NotNull Context context, @NotNull List<Item> itemList, @NotNull SelectionInterceptor.Callback callBack) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        if (!NetworkUtils2.isNetworkConnected(context)) {
            ToastUtils2.showToast(context, "网络异常，请检查手机网络状态");
        } else if (!NetworkUtils2.isWifiConnected(context)) {
            // Only the confirm action is supplied, so the other button and a dismissal leave the
            // callback uncalled and the selection does not proceed.
            DialogHelper.INSTANCE.buildAlertDialog(context, "提示", "您当前正在使用移动网络上传视频，确定继续上传吗？", "继续上传", "暂时不了", new ContinueUploadAction(callBack), null, null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
        } else {
            callBack.proceed();
        }
    }
}
