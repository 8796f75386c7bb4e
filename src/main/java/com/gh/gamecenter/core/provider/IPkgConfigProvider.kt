/*
 * ARouter service contract returning a mutable list of configured package strings.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IPkgConfigProvider : IProvider {
    fun getConfigPackages(): ArrayList<String>
}
