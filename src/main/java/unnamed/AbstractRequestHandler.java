/*
 * Base for request handlers: subclasses create RequestInfo and submit or cancel ApiRequest
 * objects, sharing one atomic pending reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractRequestHandler {

    public final AtomicReference pending = new AtomicReference<>();

    public abstract RequestInfo createRequest();

    public abstract void submit(ApiRequest apiRequest);

    public abstract void cancel(ApiRequest apiRequest);
}
