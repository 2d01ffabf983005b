/*
 * The audio processors a sink runs, in order; serves the current and the legacy sink.
 */
package unnamed

class ProcessorChain private constructor(@JvmField val processors: List<Any>) {
    constructor(processors: Array<AudioProcessor>) : this(processors.toList<Any>())

    constructor(processors: Array<LegacyAudioProcessor>) : this(processors.toList<Any>())
}
