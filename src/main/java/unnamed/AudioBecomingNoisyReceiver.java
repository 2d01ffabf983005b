/*
 * Reacts to the platform's audio-becoming-noisy broadcast by posting a ReceiverTask, built from
 * this receiver with 18, to the scheduler. The work therefore runs there rather than inside
 * onReceive. The session and output manager are only stored here.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AudioBecomingNoisyReceiver extends BroadcastReceiver {

    public final Session listener;
    public final TaskHandler scheduler;
    public final OutputManager manager;

    public AudioBecomingNoisyReceiver(
            Session listener,
            TaskHandler scheduler,
            OutputManager manager
    ) {
        this.listener = listener;
        this.scheduler = scheduler;
        this.manager = manager;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored. Comparing from the constant side keeps a null action from
        // throwing.
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            scheduler.post(new ReceiverTask(this, 18));
        }

    }
}
