package unnamed;

/** Gives the location of the segment at an index. */
public interface SegmentSource {
    SegmentUri getSegmentUri(long index);
}
