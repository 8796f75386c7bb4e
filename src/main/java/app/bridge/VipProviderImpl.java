package app.bridge;

import android.annotation.SuppressLint;

import accelerator2.AcceleratorDataHolder;
import app.analytics.PackageUtils;
import app.bridge2.VipProvider;
import app.tracking.ExtensionsKt;
import com.gh.gamecenter.feature.entity.VipEntity;
import com.gh.gamecenter.login.retrofit.RetrofitManager;
import account.UserSession;
import za0.m2_2;

import zb0.r1_2;

@s60.j_2
@r1_2("SMAP\nIAcceleratorDataHolderProviderImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IAcceleratorDataHolderProviderImpl.kt\ncom/gh/common/provider/IAcceleratorDataHolderProviderImpl\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,59:1\n1#2:60\n*E\n")
public final class VipProviderImpl implements VipProvider {
    @sj0.l_2
    @Override
    public String getAppVersion() {
        String versionName = PackageUtils.getAppVersionName();
        zb0.l0_2.o(versionName, "getGhVersionName(...)");
        return versionName;
    }

    @Override
    public void saveVipEntity(@sj0.l_2 Object data) {
        zb0.l0_2.p(data, "data");
        // Anything other than a VipEntity is ignored silently.
        if (data instanceof VipEntity) {
            AcceleratorDataHolder.Companion.getInstance().updateVip((VipEntity) data);
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void requestVipInfo(@sj0.l_2 String userId, @sj0.l_2 yb0.l_2<Object, m2_2> callBack) {
        zb0.l0_2.p(userId, "userId");
        zb0.l0_2.p(callBack, "callBack");

        // A blank user id falls back to the signed-in user's id
        String userIdParam = nc0.e0.S1(userId) ? UserSession.getInstance().getUserId() : userId;

        // callBack receives the VipEntity on success or null on failure, as set out in
        // VipStatusCallback.
        RetrofitManager.getInstance()
                .getNewApi()
                .getVipStatus(userIdParam, "gjonline_vip", true)
                .l(ExtensionsKt.toMainThreadTransformer())
                .Y0(new VipStatusCallback(callBack));
    }


    @Override
    public void clear() {
        // Resets the same shared holder that saveVip writes and isVipActive reads.
        AcceleratorDataHolder.Companion.getInstance().reset();
    }

    @Override
    public boolean isVipActive() {
        return AcceleratorDataHolder.Companion.getInstance().isSubscribedNotFree();
    }
}
