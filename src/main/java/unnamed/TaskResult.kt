package unnamed

/** The outcome a task hands on. */
class TaskResult(@JvmField val value: Any?)
