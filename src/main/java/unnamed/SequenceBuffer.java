/*
 * Keeps the capacity smallest sequence numbers it is given, largest first, so the head of queue
 * is the highest number to collect.
 */
package unnamed;

import java.util.Collections;
import java.util.PriorityQueue;

public final class SequenceBuffer {
    public final int capacity;
    // 0: keep the smallest numbers.
    public final int kind;
    public final PriorityQueue<Long> queue;

    public SequenceBuffer(int capacity, int kind) {
        this.capacity = capacity;
        this.kind = kind;
        this.queue = new PriorityQueue<>(capacity, Collections.reverseOrder());
    }

    public void add(long sequenceNumber) {
        if (queue.size() < capacity) {
            queue.add(sequenceNumber);
        } else if (sequenceNumber < queue.peek()) {
            queue.poll();
            queue.add(sequenceNumber);
        }
    }
}
