/*
 * Serves as the list of JobNode handlers and also as an active Incomplete job state. describe
 * renders it for debugging, e.g. "List{Active}[node1, node2]".
 */
package kotlinx.coroutines

import kotlinx.coroutines.internal.LockFreeLinkedListHead

internal class NodeList : LockFreeLinkedListHead(), Incomplete {
    override val isActive: Boolean get() = true
    override val list: NodeList get() = this

    fun describe(state: String): String = buildString {
        append("List{")
        append(state)
        append("}[")
        var first = true
        // Separators go before every node except the first, so there is no trailing comma.
        this@NodeList.forEach<JobNode> { node ->
            if (first) first = false else append(", ")
            append(node)
        }
        append("]")
    }

    // for debug toString
    override fun toString(): String = if (DEBUG) describe("Active") else super.toString()
}
