/*
 * Supplies a new, empty mutable list of ad configs on every call.
 */
package com.gh.ad

import com.gh.gamecenter.entity.AdConfig

class AdConfigListSupplier: Function0<ArrayList<AdConfig>> {

    override fun invoke(): ArrayList<AdConfig> {
        return arrayListOf()
    }
}
