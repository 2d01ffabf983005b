/*
 * A legacy audio sink built from its builder's settings.
 */
package unnamed

class LegacyAudioSink(builder: LegacyAudioSinkBuilder) {
    @JvmField
    val processorChain: ProcessorChain? = builder.processorChain

    @JvmField
    val capabilities: AudioCapabilitiesSource? = builder.capabilities
}
