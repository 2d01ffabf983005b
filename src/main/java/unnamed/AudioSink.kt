/*
 * An audio sink built from its builder's settings.
 */
package unnamed

class AudioSink(builder: AudioSinkBuilder) {
    @JvmField
    val processorChain: ProcessorChain? = builder.processorChain

    @JvmField
    val capabilities: AudioCapabilitiesSource? = builder.capabilities
}
