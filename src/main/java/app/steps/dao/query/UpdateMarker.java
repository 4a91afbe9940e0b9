/*
 * Declares an empty interface, so implementing it adds no members.
 */
package app.steps.dao.query;

public interface UpdateMarker {
}
