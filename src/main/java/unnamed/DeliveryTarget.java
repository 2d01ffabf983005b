package unnamed;

/** Receives the payloads a queue hands on. */
public interface DeliveryTarget {
    void receive(DeliveryPayload payload);
}
