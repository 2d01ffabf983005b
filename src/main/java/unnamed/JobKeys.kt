/*
 * The context key of a coroutine's job.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object JobKeys {
    @JvmField
    val key: CoroutineContext.Key<Job> = Job
}
