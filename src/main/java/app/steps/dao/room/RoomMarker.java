/*
 * Declares an empty interface, so implementing it adds no members.
 */
package app.steps.dao.room;

public interface RoomMarker {
}
