// Stand-in for AndroidX Fragment's animation effect info (minified as androidx.fragment.app.c).
package androidx.fragment.app;

/** An animation's effect info: c.a is the operation it belongs to, which c(info) tells that it ended. */
public class c {
    public final Holder c;

    public c(c0 operation) {
        this.c = new Holder(operation);
    }

    public static class Holder {
        public final Finisher a;

        public Holder(c0 operation) {
            this.a = new Finisher(operation);
        }
    }

    public static class Finisher {
        public final c0 operation;

        public Finisher(c0 operation) {
            this.operation = operation;
        }

        public void c(c info) {
            operation.c(info);
        }
    }
}
