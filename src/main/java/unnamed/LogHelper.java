package unnamed;

/** The Firestore logger under another name: log is Logging.log. */
public class LogHelper extends Logging {
}
