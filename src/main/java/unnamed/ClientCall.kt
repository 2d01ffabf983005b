/*
 * One executed request and its response.
 */
package unnamed

class ClientCall(private val response: ClientResponse) {
    fun response(): ClientResponse = response
}
