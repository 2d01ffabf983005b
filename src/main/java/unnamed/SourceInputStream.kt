/*
 * The stream a parser reads a manifest or playlist from.
 */
package unnamed

import java.io.FilterInputStream
import java.io.InputStream

class SourceInputStream(input: InputStream) : FilterInputStream(input)
