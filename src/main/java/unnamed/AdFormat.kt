/*
 * Proto enum of the ad format an operative event names (not the Google Mobile Ads AdFormat).
 */
package unnamed

enum class AdFormat {
    AD_FORMAT_BANNER,
}
