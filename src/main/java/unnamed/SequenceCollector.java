/*
 * Feeds sequence numbers into a SequenceBuffer: kind 0 takes target data, any other kind a Long.
 */
package unnamed;

public final class SequenceCollector implements ValueConsumer {
    public final int kind;
    public final SequenceBuffer buffer;

    public SequenceCollector(int kind, SequenceBuffer buffer) {
        this.kind = kind;
        this.buffer = buffer;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                buffer.add(((TargetData) value).sequenceNumber);
                break;
            default:
                buffer.add((Long) value);
        }
    }
}
