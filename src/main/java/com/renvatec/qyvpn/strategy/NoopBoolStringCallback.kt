/*
 * Provides a shared callback that takes a flag and an optional string and ignores both.
 */
package com.renvatec.qyvpn.strategy

internal val NoopBoolStringCallback = { _: Boolean, _: String? ->
    // 什么都不做
}
