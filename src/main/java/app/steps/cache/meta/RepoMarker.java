/*
 * Declares an empty interface, so implementing it adds no members.
 */
package app.steps.cache.meta;

public interface RepoMarker {
}
