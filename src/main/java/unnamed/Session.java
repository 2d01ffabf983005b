/*
 * A session over a store: store and entry are the store and the key of the session's entry, and
 * active tells whether the session is in use. When audio is about to become noisy (the output
 * moved to the loudspeaker) the session stops being active.
 */
package unnamed;

public class Session {
    public Object store;
    public Object entry;
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void onAudioBecomingNoisy() {
        setActive(false);
    }
}
