/*
 * Each invoke runs the wrapped no-argument action once.
 */
package com.gh.gamecenter.common.utils

internal class ActionLambda(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }
}
