package unnamed;

/** An ad load's controller: its callback (may be null) hears the load events. */
public class AdController {
    public AdControllerCallback callback;
}
