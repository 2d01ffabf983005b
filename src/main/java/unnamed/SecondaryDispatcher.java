package unnamed;

import android.os.Handler;

/** Sends the secondary channel's events to listener on handler's thread; with no handler they are dropped. */
public class SecondaryDispatcher {
    public final Handler handler;
    public final RendererListener listener;

    public SecondaryDispatcher(Handler handler, RendererListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
