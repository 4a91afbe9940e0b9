/*
 * Declares an empty interface with no methods to implement.
 */
package app.steps.dao.query;

public interface QueryDao {
}
