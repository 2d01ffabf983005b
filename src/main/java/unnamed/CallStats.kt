/*
 * Per-call statistics: the tracer's counters of succeeded and failed calls.
 */
package unnamed

class CallStats {
    @JvmField
    val tracer = Tracer()

    class Tracer {
        @JvmField
        val counters = Counters()
    }

    class Counters {
        @JvmField
        val succeeded = Counter()

        @JvmField
        val failed = Counter()
    }
}
