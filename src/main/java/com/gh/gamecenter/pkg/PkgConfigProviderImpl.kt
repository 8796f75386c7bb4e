/*
 * Builds a list of display strings for the package configuration and appends them in this order on
 * each call: a source label, the channel, the PkgManager percent, a type label and the link entity
 * as JSON.
 */
package com.gh.gamecenter.pkg

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IPkgConfigProvider
import com.fenrovio.assistant.HaloApp
import com.lg.common.extensions.toJson
import pkgconfig.PkgManager

@Route(path = "/pkgConfig/pkgConfig", name = "PkgConfig暴露服务")
class PkgConfigProviderImpl : IPkgConfigProvider {

    override fun init(context: Context?) {
    }

    override fun getConfigPackages(): ArrayList<String> {
        val result = ArrayList<String>()
        // Substrings are tested in order and the first match picks the label; the literal
        // "publishCn" matches none of them, so the fallback label is used.
        val source = if ("publishCn".contains("tea")) "头条" else if ("publishCn".contains("kuaishou")) "快手" else if ("publishCn".contains("gdt")) "广点通" else "普通包"
        result.add("$source  (仅头条有效)")
        if ("publishCn".contains("kuaishou")) {
            val appId = if ("".isEmpty()) "KUAISHOU_APP_ID" else ""
            result.add("appid: $appId")
            val appName = if ("".isEmpty()) "KUAISHOU_APP_NAME" else ""
            result.add("appname: $appName")
        }
        result.add(HaloApp.getInstance().getChannel())
        result.add("${PkgManager.getPercent()}%")
        val status = if (PkgManager.getPkgType() == "online") "网游" else "普通"
        result.add(status)
        val pkgLinkEntity = PkgManager.getPkgLinkEntity()
        // A null link entity adds an empty string, so the list has the same number of entries
        // either way.
        result.add(pkgLinkEntity?.toJson() ?: "")
        return result
    }
}
