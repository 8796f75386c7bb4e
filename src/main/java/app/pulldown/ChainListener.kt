package app.pulldown

import app.floating.PriorityChain

/**
 * A host page that runs the dialog chain of a child page: the child hands its chain up when it
 * becomes visible and takes it back when it is hidden.
 */
interface ChainListener {
    fun attachChain(chain: PriorityChain)

    fun detachChain(chain: PriorityChain)
}
