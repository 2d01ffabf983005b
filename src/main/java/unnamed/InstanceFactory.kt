package unnamed

/** Creates one instance. */
interface InstanceFactory {
    fun construct(): Any?
}
