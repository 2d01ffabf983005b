/*
 * A reserved ad slot of a network ad unit; rendered into log messages.
 */
package unnamed;

public final class AdReservation {
    public final String id;
    public final double price;

    public AdReservation(String id, double price) {
        this.id = id;
        this.price = price;
    }

    @Override
    public String toString() {
        return "AdReservation{id=" + id + ", price=" + price + "}";
    }
}
