package unnamed;

import io.bidmachine.AdsFormat;

import java.util.HashMap;
import java.util.Map;

/** The ad loads in flight, by ad format and then placement id; changed under lock. */
public class AdLoadManager {
    public final Object lock = new Object();
    public final HashMap<AdsFormat, Map<String, AdLoadTask>> tasksByFormat = new HashMap<>();
}
