/*
 * A value bound to a context and the looper it runs on; c is its builder:
 * new aw1.c(context).d0(looper).w().
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public class aw1 {
    public final Context context;
    public final Looper looper;

    aw1(c builder) {
        this.context = builder.context;
        this.looper = builder.looper;
    }

    public static class c {
        public final Context context;
        public Looper looper;

        public c(Context context) {
            this.context = context;
        }

        // Sets the looper.
        public c d0(Looper looper) {
            this.looper = looper;
            return this;
        }

        // Builds.
        public aw1 w() {
            return new aw1(this);
        }
    }
}
