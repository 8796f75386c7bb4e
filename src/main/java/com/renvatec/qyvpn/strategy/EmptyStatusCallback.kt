/*
 * Shared no-op status callback; ignores both success flag and message.
 */
package com.renvatec.qyvpn.strategy

import kotlin.jvm.functions.Function2

object EmptyStatusCallback : Function2<Boolean, String?, Unit> {

    override fun invoke(success: Boolean, message: String?) = Unit
}
