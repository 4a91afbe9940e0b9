/*
 * Declares an empty interface with no methods to implement.
 */
package app.steps.dao;

public interface StepInfoDao {
}
