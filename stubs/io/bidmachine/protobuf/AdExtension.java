// Stand-in for the BidMachine SDK's io.bidmachine.protobuf.AdExtension.
package io.bidmachine.protobuf;

import com.explorestack.protobuf.Struct;

import java.util.Collections;
import java.util.List;

public final class AdExtension {
    private AdExtension() {
    }

    /** Where to send ad events, for which actions, with what context. */
    public static final class EventConfiguration {
        private static final EventConfiguration DEFAULT_INSTANCE =
                new EventConfiguration(Collections.<Integer>emptyList(), "", null);

        private final List<Integer> actions;
        private final String url;
        private final Struct context;

        public EventConfiguration(List<Integer> actions, String url, Struct context) {
            this.actions = Collections.unmodifiableList(actions);
            this.url = url;
            this.context = context;
        }

        public static EventConfiguration getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public List<Integer> getActionsList() {
            return actions;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Context can be null in this stub, while a generated protobuf getter returns the default
         * Struct when the field is unset.
         */
        public Struct getContext() {
            return context;
        }
    }
}
