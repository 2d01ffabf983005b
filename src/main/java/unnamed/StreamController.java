/*
 * The Firestore remote store: the watch and write streams, the online state and the pipeline of
 * batches handed to the write stream.
 */
package unnamed;

import java.util.ArrayList;

public class StreamController {
    public boolean networkEnabled;
    public OnlineState onlineState = new OnlineState();
    public Stream writeStream = new Stream();
    public Stream watchStream = new Stream();
    public UserLocalStore localStore;
    // Batches sent or waiting on the write stream, oldest first.
    public ArrayList<Object> writePipeline = new ArrayList<>();

    public StreamController(UserLocalStore localStore) {
        this.localStore = localStore;
    }

    /** Stops both streams, drops the pipeline and goes offline. */
    public void disableNetwork() {
        writeStream.stop();
        watchStream.stop();
        writePipeline.clear();
        onlineState.setState(3);
    }

    /** Starts the streams again and refills the write pipeline. */
    public void enableNetwork() {
        networkEnabled = true;
        watchStream.start();
        flush();
    }

    /** Fills the write pipeline with the queued batches not in it yet; the write stream starts when it has any. */
    public void flush() {
        if (!networkEnabled) {
            return;
        }
        for (Object batch : ((UserMutationQueue) localStore.mutationQueue).allBatches()) {
            if (!writePipeline.contains(batch)) {
                writePipeline.add(batch);
            }
        }
        if (!writePipeline.isEmpty()) {
            writeStream.start();
        }
    }

    /** 1 unknown, 2 online, 3 offline. */
    public static class OnlineState {
        public int state = 1;

        public void setState(int state) {
            this.state = state;
        }
    }

    /** A remote stream: open or not, and how many times it was opened. */
    public static class Stream {
        public boolean open;
        public int starts;

        public void start() {
            if (!open) {
                open = true;
                starts++;
            }
        }

        public void stop() {
            open = false;
        }
    }
}
