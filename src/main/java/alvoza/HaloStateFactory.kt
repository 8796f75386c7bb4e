/*
 * Singleton factory that returns a new PriorityChain on each call.
 */
package alvoza

import app.floating.PriorityChain

object HaloStateFactory : () -> PriorityChain {

    override fun invoke(): PriorityChain {
        return PriorityChain()
    }
}
