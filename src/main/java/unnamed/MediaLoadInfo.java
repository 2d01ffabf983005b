/*
 * Describes one media load; a media-source listener receives it as it is.
 */
package unnamed;

public final class MediaLoadInfo {
}
