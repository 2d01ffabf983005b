package unnamed;

/** Steps that fill a payload builder. */
public final class PayloadSteps {
    private PayloadSteps() {
    }

    /** Sets one named value. */
    public static class Step {
        public final String name;
        public final Object value;

        public Step(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        /** Applies the step to the builder and returns the payload built from it. */
        public static Payload applyStep(Step step, Payload.Builder builder) {
            return builder.set(step.name, step.value).build();
        }
    }
}
