package unnamed;

/** Tells whether a codec can decode a format: 1 when it can, 0 when it cannot. */
public interface CodecScorer {
    int matches(Object codecInfo);
}
