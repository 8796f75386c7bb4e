/*
 * ARouter service contract to set a visit source and record a visit by ID.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IVisitManagerProvider : IProvider {
    fun setVisitSource(source: String)

    fun recordVisit(context: Context, id: String)
}
