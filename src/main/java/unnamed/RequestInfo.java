/*
 * What a request handler creates to describe a request (AbstractRequestHandler.createRequest).
 */
package unnamed;

public class RequestInfo {
}
