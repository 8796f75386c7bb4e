/*
 * Hands out a fresh GameDetailCoverSnapHelper on every invocation.
 */
package com.gh.gamecenter.gamedetail.detail

internal object CoverSnapHelperFactory : () -> GameDetailCoverSnapHelper {
    override fun invoke(): GameDetailCoverSnapHelper {
        return GameDetailCoverSnapHelper()
    }
}
