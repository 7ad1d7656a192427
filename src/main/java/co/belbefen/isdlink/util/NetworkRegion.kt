/*
 * Regions NetworkRegionDetector reports; it yields only mainlandChina or overseas, never unknown.
 */
package co.belbefen.isdlink.util

enum class NetworkRegion {
    mainlandChina,
    overseas,
    unknown,
}
