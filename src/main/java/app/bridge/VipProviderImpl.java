/*
 * Serves VIP state for the accelerator feature. Saved and cleared VIP data lives in the shared
 * AcceleratorDataHolder instance, which saveVipEntity writes, clear resets and isVipActive reads.
 * requestVipInfo fetches the status over the network and reports it through VipStatusCallback.
 */
package app.bridge;

import android.annotation.SuppressLint;

import accelerator2.AcceleratorDataHolder;
import app.analytics.PackageUtils;
import app.bridge2.VipProvider;
import app.tracking.ExtensionsKt;
import com.gh.gamecenter.feature.entity.VipEntity;
import com.gh.gamecenter.login.retrofit.RetrofitManager;
import account.UserSession;
import kotlin.Unit;

import kotlin.jvm.internal.SourceDebugExtension;

@com.therouter.inject.ServiceProvider
@SourceDebugExtension("SMAP\nIAcceleratorDataHolderProviderImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IAcceleratorDataHolderProviderImpl.kt\ncom/gh/common/provider/IAcceleratorDataHolderProviderImpl\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,59:1\n1#2:60\n*E\n")
public final class VipProviderImpl implements VipProvider {
    @org.jetbrains.annotations.NotNull
    @Override
    public String getAppVersion() {
        String versionName = PackageUtils.getAppVersionName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(versionName, "getGhVersionName(...)");
        return versionName;
    }

    @Override
    public void saveVipEntity(@org.jetbrains.annotations.NotNull Object data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // Any object that is not a VipEntity is ignored without an error.
        if (data instanceof VipEntity) {
            AcceleratorDataHolder.Companion.getInstance().updateVip((VipEntity) data);
        }
    }


    /**
     * This annotation silences the lint warning about the ignored return value of subscribe.
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestVipInfo(@org.jetbrains.annotations.NotNull String userId, @org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function1<Object, Unit> callBack) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callBack, "callBack");

        // A blank user id falls back to the signed-in user's id
        String userIdParam = kotlin.text.StringsKt.isBlank(userId) ? UserSession.getInstance().getUserId() : userId;

        // The request sends a fixed string and true along with the user id. The response goes
        // through toMainThreadTransformer before VipStatusCallback invokes callBack, with the
        // VipEntity on success or null on failure.
        RetrofitManager.getInstance()
                .getNewApi()
                .getVipStatus(userIdParam, "gjonline_vip", true)
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new VipStatusCallback(callBack));
    }


    @Override
    public void clear() {
        AcceleratorDataHolder.Companion.getInstance().reset();
    }

    @Override
    public boolean isVipActive() {
        return AcceleratorDataHolder.Companion.getInstance().isSubscribedNotFree();
    }
}
