package unnamed;

/** A payload pipeline; each Stage turns a builder into the finished payload. */
public interface Pipeline {
    interface Stage {
        Payload transform(Payload.Builder builder);
    }
}
