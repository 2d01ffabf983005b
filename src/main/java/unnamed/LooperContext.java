/*
 * A value bound to a context and the looper it runs on; Builder builds it:
 * new LooperContext.Builder(context).setLooper(looper).build().
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public class LooperContext {
    public final Context context;
    public final Looper looper;

    LooperContext(Builder builder) {
        this.context = builder.context;
        this.looper = builder.looper;
    }

    public static class Builder {
        public final Context context;
        public Looper looper;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLooper(Looper looper) {
            this.looper = looper;
            return this;
        }

        public LooperContext build() {
            return new LooperContext(this);
        }
    }
}
