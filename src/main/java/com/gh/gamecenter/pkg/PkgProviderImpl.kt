package com.gh.gamecenter.pkg

import android.annotation.SuppressLint
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.common.entity.PkgConfigEntity
import com.gh.gamecenter.core.provider.IPkgProvider
import pkgapi.PkgApiManager
import w50.a_2
import w60.b_2

@Route(path = "/pkg/pkg", name = "PKG 暴露服务")
class PkgProviderImpl : IPkgProvider<PkgConfigEntity> {

    override fun init(context: Context?) {
    }

    /**
     * a1's return value is discarded, hence the suppression.
     */
    @SuppressLint("CheckResult")
    override fun fetchPackage(configId: String, onConfigReceived: (PkgConfigEntity) -> Unit) {
        val api = PkgApiManager.getInstance().getApi()
        // Only the first lambda calls onConfigReceived; the second ignores its input.
        api.getPkgConfig(configId).c1(b_2.d()).H0(a_2.c()).a1({
            onConfigReceived(it)
        }, { })
    }
}
