/*
 * Tells trackPageDashboard which of the two dashboard tabs is being viewed.
 */
package tv.browse.label

enum class TvPageType {
    MY_COURSE,
    EXPLORE_COURSE
}
