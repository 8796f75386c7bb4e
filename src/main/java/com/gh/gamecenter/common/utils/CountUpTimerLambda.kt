/*
 * Each call ignores its argument and adds period to the shared startTime, so with period 1000
 * block receives 1000, then 2000.
 */
package com.gh.gamecenter.common.utils

import kotlin.jvm.internal.Ref

internal class CountUpTimerLambda(
    private val startTime: Ref.LongRef,
    private val period: Long,
    private val block: (duration: Long) -> Unit
) : (Long?) -> Unit {

    override fun invoke(value: Long?) {
        startTime.element += period
        block(startTime.element)
    }
}
