/*
 * Acts as a no-argument function that builds a GuideHelper with a fixed binary argument.
 */
package com.gh.gamecenter.wrapper

import guide.GuideHelper

object TabChainInitializer : () -> GuideHelper {
    override fun invoke(): GuideHelper {
        return GuideHelper(0b11000)
    }
}
