package unnamed;

/** The state a constraint tracker reports to a constraint-tracking worker. */
public class TrackerState {
}
