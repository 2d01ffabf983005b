/*
 * A request that a request handler submits or cancels (AbstractRequestHandler). Not the same class
 * as io.bidmachine.ApiRequest.
 */
package unnamed;

public class ApiRequest {
}
