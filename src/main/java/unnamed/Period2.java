package unnamed;

/** A period of a timeline: its uid and where it starts in its window. */
public class Period2 {
    public Object uid;
    public long positionInWindow;

    public Period2() {
    }

    public Period2(Object uid, long positionInWindow) {
        this.uid = uid;
        this.positionInWindow = positionInWindow;
    }
}
