/*
 * Wraps an (Int) -> Unit closure and passes each call's value to it unchanged.
 */
package com.gh.gamecenter.game

/**
 * 曝光闭包的中间人，把调用转发给原闭包
 */
class ExposureClosureForwarder(private val exposureClosure: (Int) -> Unit): (Int) -> Unit {

    override fun invoke(value: Int) {
        exposureClosure.invoke(value)
    }

}
