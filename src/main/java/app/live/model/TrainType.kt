/*
 * Lists the three kinds of training a plan can belong to.
 */
package app.live.model

enum class TrainType {
    LIVE,
    LONG_VIDEO,
    NORMAL
}
