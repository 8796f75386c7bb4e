/*
 * A Deferred that is completed by hand and built on JobSupport's state machine. complete stores
 * the value, and completeExceptionally stores a wrapped exception, both through makeCompleting.
 * getCompleted and await cast the stored result back to T.
 */
package kotlinx.coroutines

import kotlinx.coroutines.selects.SelectClause1

private class CompletableDeferredImpl<T>(parent: Job?) : JobSupport(active = true), CompletableDeferred<T> {
    init { initParentJob(parent) }

    override val handlesException: Boolean get() = true

    override val onCancelComplete: Boolean get() = true

    /**
     * makeCompleting returns false once the job is already completing or completed, so only the
     * first completion takes effect.
     */
    override fun complete(value: T): Boolean = makeCompleting(value)
    override fun completeExceptionally(exception: Throwable): Boolean = makeCompleting(CompletedExceptionally(exception))

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = getCompletedInternal() as T
    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = awaitInternal() as T

    @Suppress("UNCHECKED_CAST")
    override val onAwait: SelectClause1<T>
        get() = onAwaitInternal as SelectClause1<T>
}
