/*
 * Defines three access states: NORMAL, DISABLE and NEED_AUTH.
 */
package app.tv.training.tracking

enum class AccessStatus {
    NORMAL, DISABLE, NEED_AUTH
}
