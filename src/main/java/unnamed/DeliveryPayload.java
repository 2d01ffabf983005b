package unnamed;

/** What a queue entry carries. */
public class DeliveryPayload {
}
