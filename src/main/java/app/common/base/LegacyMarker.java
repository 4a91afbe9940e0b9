/*
 * Declares an empty interface, so implementing it adds no members.
 */
package app.common.base;

public interface LegacyMarker {
}
