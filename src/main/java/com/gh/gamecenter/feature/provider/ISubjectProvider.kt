/*
 * Declares a service contract that opens a subject page from a Context, a nullable subject id,
 * path and entrance, plus a flag.
 */
package com.gh.gamecenter.feature.provider

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 专题 Provider 接口
 */
interface ISubjectProvider : IProvider {

    fun openSubject(context: Context, subjectId: String?, path: String?, isFlag: Boolean, entrance: String?)
}
