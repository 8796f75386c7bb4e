/*
 * Singleton that creates a fresh PageSnapHelper each time it is invoked.
 */
package alvoza

import gamedetail.PageSnapHelper

object ModelFactory : () -> PageSnapHelper {

    override fun invoke(): PageSnapHelper {
        return PageSnapHelper()
    }
}
