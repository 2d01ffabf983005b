package unnamed

/** An HTTP request method. */
enum class HttpMethod { Post }
