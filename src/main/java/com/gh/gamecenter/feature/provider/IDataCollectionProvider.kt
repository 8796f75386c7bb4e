/*
 * Declares tracking and upload calls that each take a Context and any number of string arguments.
 */
package com.gh.gamecenter.feature.provider

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 数据收集 Provider 接口
 */
interface IDataCollectionProvider : IProvider {

    fun trackData(context: Context, vararg args: String)
    fun uploadData(context: Context, vararg args: String)
}
