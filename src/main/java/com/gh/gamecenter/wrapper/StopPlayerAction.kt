/*
 * Resumes the fragment's pending chain when invoked. It does nothing if no chain is pending.
 */
package com.gh.gamecenter.wrapper

import kotlin.jvm.internal.Lambda

class StopPlayerAction(
    private val fragment: SearchToolbarTabWrapperFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.pendingChain?.proceed()
    }
}
