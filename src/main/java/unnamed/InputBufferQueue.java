package unnamed;

/** Enqueues codec input buffers, plain or encrypted, and is shut down or flushed with the codec. */
public interface InputBufferQueue {
    void queueInput(int index, int size, int flags, long presentationTimeUs);

    void queueSecureInput(int index, CryptoData info, long presentationTimeUs, int flags);

    void shutdown();

    void flush();
}
