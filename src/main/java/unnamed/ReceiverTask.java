/*
 * Work that a broadcast receiver hands to its handler, picked by kind. Kind 18 tells an
 * AudioBecomingNoisyReceiver's session that audio is becoming noisy.
 */
package unnamed;

public final class ReceiverTask implements Runnable {
    public final Object target;
    public final int kind;

    public ReceiverTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                ((AudioBecomingNoisyReceiver) target).listener.onAudioBecomingNoisy();
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
