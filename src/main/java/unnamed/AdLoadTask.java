package unnamed;

/** An ad load for one placement: running it runs its body. */
public class AdLoadTask implements Runnable {
    public final String placementId;
    public final Runnable body;

    public AdLoadTask(String placementId, Runnable body) {
        this.placementId = placementId;
        this.body = body;
    }

    @Override
    public void run() {
        body.run();
    }
}
