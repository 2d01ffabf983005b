package unnamed;

/** Subscribes to the remote config component once its provider is available. */
public interface ConfigSubscriber {
    void subscribe(Object remoteConfig);
}
