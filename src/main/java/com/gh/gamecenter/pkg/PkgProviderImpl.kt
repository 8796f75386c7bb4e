/*
 * Fetches a package config by id through PkgApiManager's API. The request runs on the RxJava io
 * scheduler, and the result is passed to the caller's callback on the Android main thread.
 */
package com.gh.gamecenter.pkg

import android.annotation.SuppressLint
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.common.entity.PkgConfigEntity
import com.gh.gamecenter.core.provider.IPkgProvider
import pkgapi.PkgApiManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/pkg/pkg", name = "PKG 暴露服务")
class PkgProviderImpl : IPkgProvider<PkgConfigEntity> {

    override fun init(context: Context?) {
    }

    /**
     * subscribe's return value is discarded, hence the suppression.
     */
    @SuppressLint("CheckResult")
    override fun fetchPackage(configId: String, onConfigReceived: (PkgConfigEntity) -> Unit) {
        val api = PkgApiManager.getInstance().getApi()
        // Only success reaches onConfigReceived; the error handler is empty, so on failure the
        // callback is never called.
        api.getPkgConfig(configId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            onConfigReceived(it)
        }, { })
    }
}
