/*
 * Declares an empty interface that classes implement without adding members.
 */
package app.steps.dao;

public interface DaoMarker {
}
