/*
 * ARouter service contract for installing an APK, either from a DownloadEntity, optionally as
 * split APKs, or from a String.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.download.DownloadEntity

interface IPackageInstallerProvider : IProvider {
    fun installApkWithListener(context: Context, listener: DownloadEntity, useSplitApk: Boolean)

    fun installApk(context: Context, entity: String)
}
