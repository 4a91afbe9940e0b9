/*
 * Styles for the heart-rate widget; LONG_VIDEO and LIVE get a translucent dark look.
 */
package tv.obvetor.model

enum class TrainingStyle {
    NORMAL,
    LONG_VIDEO,
    LIVE
}
