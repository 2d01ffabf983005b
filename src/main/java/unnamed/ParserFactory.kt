/*
 * Makes manifest parsers.
 */
package unnamed

/**
 * createSubsource gets a request and possibly null options and returns its parser.
 */
interface ParserFactory {
    fun createParser(): Parser

    fun createSubsource(request: Request, options: Options?): Parser
}
