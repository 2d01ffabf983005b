package unnamed;

/** Hears an ad controller's load events. */
public interface AdControllerCallback {
    void onLoadEvent(AdController controller, AdLoadRequest request, AdResponse response);
}
