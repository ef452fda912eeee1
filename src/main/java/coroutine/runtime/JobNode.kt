/*
 * Base for handler nodes held by a job: each reports itself active with no list of its own, and
 * disposing one removes it from its job.
 */
@file:Suppress("INVISIBLE_REFERENCE", "TYPEALIAS_EXPANSION_DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR")
package coroutine.runtime

internal abstract class JobNode<J: Job>(
        @JvmField
        val job: J
): CompletionHandlerBase(), DisposableHandle, Incomplete {
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
    override fun dispose() {
        (job as JobSupport).removeNode(this)
    }
}
