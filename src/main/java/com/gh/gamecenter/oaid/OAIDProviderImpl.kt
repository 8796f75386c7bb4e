/*
 * Obtains the device OAID through MdidSdkHelper and reports it through a callback taking the OAID
 * and a success flag. requestOaid first applies a certificate cached in SPUtils; without one, it
 * downloads a certificate, caches it and then initializes the SDK. Below Android M nothing runs
 * and the callback is never called.
 */
package com.gh.gamecenter.oaid

import com.gh.common.util.SPUtils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build

import com.alibaba.android.arouter.facade.annotation.Route
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IdSupplier
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.core.provider.IOAIDProvider
import com.gh.gamecenter.oaid.network.CertEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import app.oaid.CertManager

@Route(name = "OAID 暴露服务", path = "/oaid/oaid")
class OAIDProviderImpl : IOAIDProvider {
    companion object {
        const val OAID_KEY = "oaid"
        const val CERT_KEY = "oaid_cert"
    }

    private fun Context.initOaid(retryWhenUnauthorized: Boolean, callback: (String, Boolean) -> Unit) {
        try {
            // The SDK hands the OAID to this listener; if the supplier or its oaid is null, no
            // callback is made. The code the call returns selects the fallback below.
            val code = MdidSdkHelper.InitSdk(this, false, true, false, false) { supplier: IdSupplier? ->
                supplier?.oaid?.let {
                    callback(it, true)
                }
            }
            // The retry flag lets this branch fetch a certificate at most once per request.
            if (retryWhenUnauthorized && code == 1008616) {
                // Fetch a certificate and try once more
                requestCert(callback)
            } else if (code == 1008611 || code == 1008612 || code == 1008613 || code == 1008615) {
                // These codes report failure with an empty OAID; for any other code the outcome
                // rests on the listener alone.
                callback("", false)
            }
        } catch (e: Throwable) {
        }
    }

    override fun requestOaid(context: Context, callback: (String, Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val cert = SPUtils.getString(CERT_KEY)
        if (cert.isNotEmpty()) {
            try {
                MdidSdkHelper.InitCert(context, cert)
            } catch (e: Throwable) {

            }
            context.initOaid(true, callback)
        } else {
            context.requestCert(callback)
        }
    }


    override fun refreshOaid() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        // Loads the native library named msaoaidsec into the process; no OAID is requested here.
        System.loadLibrary("msaoaidsec")
    }

    @SuppressLint("CheckResult")
    private fun Context.requestCert(callback: (String, Boolean) -> Unit) {
        CertManager.Companion.instance.certApi.fetchCert().singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BiResponse<CertEntity>() {
                override fun onSuccess(entity: CertEntity) {
                    try {
                        MdidSdkHelper.InitCert(this@requestCert, entity.cert)
                    } catch (e: Throwable) {
                    }
                    // The certificate is cached even if InitCert threw, so the next requestOaid
                    // applies it from SPUtils.
                    SPUtils.putString(CERT_KEY, entity.cert)
                    // Passing false means that if this attempt returns the retry code again, no
                    // further certificate is fetched.
                    this@requestCert.initOaid(false, callback)
                }

                @Throws(IOException::class)
                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                }

            })
    }

    override fun init(context: Context?) {
    }
}
