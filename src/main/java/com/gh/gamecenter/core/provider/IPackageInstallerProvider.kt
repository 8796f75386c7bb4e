package com.gh.gamecenter.core.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import tw.f_2

interface IPackageInstallerProvider : IProvider {
    /**
     * The listener is passed through to the implementation. useSplitApk selects split-APK
     * installation.
     */
    fun installApkWithListener(context: Context, listener: f_2, useSplitApk: Boolean)

    fun installApk(context: Context, entity: String)
}
