package unnamed;

/** CodecScorer for the embedded media3 copy; one matches serves both names. */
public interface EmbeddedCodecScorer extends CodecScorer {
}
