package unnamed;

/** Hands queued payloads on. */
public final class QueueHandler {
    private QueueHandler() {
    }

    /** A queue entry: how many payloads it handed on. */
    public static class Item {
        public int delivered;

        /** Hands the payload to the target. */
        public static void deliver(Item item, DeliveryPayload payload, DeliveryTarget target) {
            target.receive(payload);
            item.delivered++;
        }
    }
}
