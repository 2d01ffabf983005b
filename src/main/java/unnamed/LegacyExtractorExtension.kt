/*
 * An optional legacy extractor loaded by class name.
 */
package unnamed

interface LegacyExtractorExtension
