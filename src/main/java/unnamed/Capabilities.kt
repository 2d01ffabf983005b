/*
 * Proto message `Capabilities { repeated Capability capabilities = 1; }`, written by hand in the
 * shape protoc gives for Java lite (newBuilder, clear/addAll, build); the list is what it holds.
 */
package unnamed

class Capabilities private constructor(val capabilitiesList: List<Capability>) {
    class Builder internal constructor() {
        private val capabilities = ArrayList<Capability>()

        fun clearCapabilities(): Builder = apply { capabilities.clear() }

        fun addAllCapabilities(values: Iterable<Capability>): Builder = apply { capabilities.addAll(values) }

        fun build(): Capabilities = Capabilities(capabilities.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
