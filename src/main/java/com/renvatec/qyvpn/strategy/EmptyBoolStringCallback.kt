/*
 * A no-op (Boolean, String?) callback that ignores both arguments.
 */
package com.renvatec.qyvpn.strategy

/**
 * (Boolean, String?) 回调的空实现
 */
object EmptyBoolStringCallback : (Boolean, String?) -> Unit {
    override fun invoke(isRefresh: Boolean, statusMsg: String?) {
    }
}
