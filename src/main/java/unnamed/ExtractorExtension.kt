/*
 * An optional extractor loaded by class name.
 */
package unnamed

interface ExtractorExtension
